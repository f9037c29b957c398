package com.fenvatro.quavifen.util;

import java.util.Calendar;

/**
 * Month arithmetic for the sign-in calendar. Months are 1-12; month 0 is the December before.
 */
public class MonthCalendar {

	public int daysInMonth(boolean leapYear, int month) {
		switch (month) {
			case 2:
				return leapYear ? 29 : 28;
			case 4:
			case 6:
			case 9:
			case 11:
				return 30;
			default:
				return 31;
		}
	}

	/**
	 * The weekday of the month's first day, 0 for Sunday to 6 for Saturday.
	 */
	public int firstWeekday(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.get(Calendar.DAY_OF_WEEK) - 1;
	}
}
