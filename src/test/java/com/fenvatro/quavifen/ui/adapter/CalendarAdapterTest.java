/*
 * Checks the sign-in calendar. MonthCalendar's daysInMonth and firstWeekday are tested on fixed
 * months, and CalendarAdapter's 42 cells are tested against the current month computed with
 * java.util.Calendar. The adapter test reads each cell's day text through getView to find where
 * this month starts and ends and where the months on either side begin.
 */
package com.fenvatro.quavifen.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.util.MonthCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The sign-in calendar: month lengths, the weekday of the first, and the 42 cells built from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarAdapterTest {

	@Test
	public void monthLengths() {
		MonthCalendar calendar = new MonthCalendar();
		// The first argument is the leap-year flag; it only affects month 2.
		assertEquals(29, calendar.daysInMonth(true, 2));
		assertEquals(28, calendar.daysInMonth(false, 2));
		assertEquals(30, calendar.daysInMonth(false, 4));
		assertEquals(30, calendar.daysInMonth(false, 11));
		assertEquals(31, calendar.daysInMonth(false, 12));
		// month 0 is the December before January
		assertEquals(31, calendar.daysInMonth(false, 0));
	}

	@Test
	public void firstWeekdayCountsFromSunday() {
		MonthCalendar calendar = new MonthCalendar();
		// 1 February 2026 is a Sunday, which counts as 0; 1 December 2026 is a Tuesday, which
		// gives 2.
		assertEquals(0, calendar.firstWeekday(2026, 2));
		assertEquals(2, calendar.firstWeekday(2026, 12));
		// 1 January 2000 is a Saturday, which gives 6.
		assertEquals(6, calendar.firstWeekday(2000, 1));
	}

	private static String cell(CalendarAdapter adapter, int position) {
		// getView needs a parent to inflate the cell into.
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		return ((TextView) adapter.getView(position, null, parent).findViewById(R.id.text_calendar_day)).getText()
				.toString();
	}

	@Test
	public void cellsRunFromThePreviousMonthThroughThisOneIntoTheNext() {
		Calendar today = Calendar.getInstance();
		Calendar first = (Calendar) today.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// DAY_OF_WEEK gives Sunday as 1, so subtracting 1 gives the count of leading
		// previous-month cells; a month starting on a Wednesday gives offset 3.
		int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
		int days = today.getActualMaximum(Calendar.DAY_OF_MONTH);
		Calendar before = (Calendar) first.clone();
		before.add(Calendar.DAY_OF_MONTH, -1);

		CalendarAdapter adapter = new CalendarAdapter(RuntimeEnvironment.getApplication(), new ArrayList<Integer>());
		// 42 cells make six weeks of seven days.
		assertEquals(42, adapter.getCount());
		assertEquals("1", cell(adapter, offset));
		// With offset 3 and 31 days, day 31 is in cell 33 and the next month's 1 is in cell 34.
		assertEquals(String.valueOf(days), cell(adapter, offset + days - 1));
		assertEquals("1", cell(adapter, offset + days));
		// When the month starts on a Sunday, there is no previous-month cell to check.
		if (offset > 0) {
			assertEquals(String.valueOf(before.get(Calendar.DAY_OF_MONTH)), cell(adapter, offset - 1));
		}
	}
}
