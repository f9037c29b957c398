/*
 * Grid adapter for a calendar of the current month. The constructor splits today's date into year,
 * month and day strings, works out the leap year, month length, first-weekday offset and previous
 * month length, and fills a fixed 42-cell array. getView colours each cell by whether it is in
 * this month and falls on a weekend, and badges this month's days that are in markedDays.
 * markToday adds today to that list and redraws.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.util.MonthCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** 日历控件适配器 */
@SuppressLint("SimpleDateFormat")
public final class CalendarAdapter extends BaseAdapter {
	private Context context;
	private boolean leapYear = false;
	/** 每月的天数 */
	private int daysInMonth = 0; 
	/**
	 * Count of leading cells before day 1; those cells show the last days of the previous month.
	 */
	private int firstDayOffset = 0;
	private int previousMonthDays = 0;
	/**
	 * Six rows of seven cells, so every month fits whatever weekday it starts on.
	 */
	private int[] dayNumbers = new int[42];
	private MonthCalendar calendarHelper = null;
	private Resources resources = null;
	private int backgroundColor = 0;
    private ArrayList<Integer> markedDays; //获取本月需要标注的日期
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
	private String today = "";
	/** 年 */
	private String year = "";
	/** 月 */
	private String month = "";
	/** 日 */
	private String day = "";

	private CalendarAdapter() {
		super();
		// The "yyyy-M-d" pattern has no zero padding, so the split gives three parts and month and
		// day parse as plain numbers.
		this.today = dateFormat.format(new Date());
		String[] time = today.split("-");
		this.year = time[0];
		this.month = time[1];
		this.day = time[2];
	}

	public CalendarAdapter(Context context,ArrayList<Integer> markedDays) {
		this();
		this.context = context;
		calendarHelper = new MonthCalendar();
		resources = context.getResources();
		this.markedDays = markedDays;
		int yearNumber = Integer.parseInt(year);
		int monthNumber = Integer.parseInt(month);
		// Gregorian rule: a year is a leap year when divisible by 400, or when divisible by 4 but
		// not by 100.
		leapYear = (yearNumber % 100 == 0 && yearNumber % 400 == 0)
				|| (yearNumber % 100 != 0 && yearNumber % 4 == 0);
		/** 当月天数 */
		daysInMonth = calendarHelper.daysInMonth(leapYear, monthNumber);
		/** 一号星期 */
		firstDayOffset = calendarHelper.firstWeekday(yearNumber, monthNumber);
		previousMonthDays = calendarHelper.daysInMonth(leapYear,monthNumber - 1);
		Log.d("DAY", leapYear + " ======  " + daysInMonth + "  ============  "
				+ firstDayOffset + "  =========   " + previousMonthDays);
		fillDayNumbers();
	}
	
	/** 填充日期数字 */
	private void fillDayNumbers() {
		int day = 1;
		for (int row = 0; row < dayNumbers.length; row++) {
			if (row < firstDayOffset) {
				// Counts back from the previous month's end, e.g. previousMonthDays 30 and offset
				// 3 give cells 0, 1 and 2 the values 28, 29 and 30.
				dayNumbers[row] = previousMonthDays - firstDayOffset + 1 + row;
			} else if (row < (daysInMonth + firstDayOffset)) {
				// The cell at index firstDayOffset becomes 1, and the count runs up to
				// daysInMonth.
				dayNumbers[row] = row - firstDayOffset + 1;
			} else {
				// Cells after the month's end restart at 1 for the next month.
				dayNumbers[row] = day;
				day++;
			}
		}
	}

	/** 标记当天 */
	public final void markToday() {
		int daynumber = Integer.parseInt(day);
		// markedDays comes from the constructor and must be non-null; a duplicate entry is
		// harmless because getView only checks contains.
		markedDays.add(daynumber);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dayNumbers.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_calendar, null);
		}
		// 获取每一个日期的文本控件
		TextView dayTextView = convertView
				.findViewById(R.id.text_calendar_day);
		int day = dayNumbers[position];
		dayTextView.setText(String.valueOf(day));
		dayTextView.setTextColor(Color.GRAY);
		// Only cells inside this month get the normal colour, and weekend days among them are
		// overridden below.
		if (position < daysInMonth + firstDayOffset && position >= firstDayOffset) {
			dayTextView.setTextColor(resources.getColor(R.color.calendar_text_day));
			int year = Integer.parseInt(this.year);
			int month = Integer.parseInt(this.month);
			Calendar c = Calendar.getInstance();
			c.set(year, month - 1, day);
			// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so after subtracting 1, 0 is Sunday and
			// 6 is Saturday.
			int weekDay = c.get(Calendar.DAY_OF_WEEK) - 1;
			if (weekDay == 0 || weekDay == 6) { //周六周日
				dayTextView.setTextColor(resources.getColor(R.color.calendar_text_weekend));
			}
		} else {
			dayTextView.setTextColor(resources.getColor(R.color.calendar_text_weekend));
		}
		// The background is reset on every bind because a recycled cell may still carry a badge
		// drawable.
		backgroundColor = resources.getColor(R.color.calendar_background_day);
		dayTextView.setBackgroundColor(backgroundColor);
		/** 标注需要标记的日子 */
		if (firstDayOffset <= position && position < daysInMonth + firstDayOffset && markedDays.contains(day)) {
			dayTextView.setBackgroundResource(R.drawable.ic_done);
			dayTextView.setTextColor(Color.WHITE);
		}
		return convertView;
	}
}
