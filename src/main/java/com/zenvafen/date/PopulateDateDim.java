/*
 * Fills one DateDim from the day in dt, taking the formatters and the Calendar from the Util it is
 * given. Before deriveDateDimFields runs, dt, util and dateDim must all be set, and util.calendar
 * must hold the same day as dt. String columns format dt or copies of util.calendar, while numeric
 * columns read util.calendar directly.
 */
package com.zenvafen.date;

import java.util.Calendar;
import java.util.Date;

public class PopulateDateDim {
	Date dt;
	DateDim dateDim;
	Util util;
	
	
	public void deriveDateDimFields(){
		// Formats dt as yyyy/MM/dd and drops the slashes, so 2024/03/05 becomes 20240305.
		String dateKey=util.getPartialFormattedStringDate(dt);
		dateKey=dateKey.replace("/", "");
		dateDim.setDateKey(dateKey);

		String dateAK = util.getFullFormattedStringDate(dt);	
		dateDim.setDateAK(dateAK);
		
			
		String dateString= util.getPartialFormattedStringDate(dt);
		dateDim.setDateString(dateString);
		
		Integer dayNumberOfWeek = util.calendar.get(Calendar.DAY_OF_WEEK);
		dateDim.setDayNumberOfWeek(dayNumberOfWeek);
		
		// move forward to the Saturday of the current week
		Calendar otherCalendar = (Calendar)util.calendar.clone();
		// A Wednesday (4) moves by 3 days to Saturday, and a Saturday (7) stays put.
		otherCalendar.add(Calendar.DAY_OF_WEEK, Calendar.SATURDAY - otherCalendar.get(Calendar.DAY_OF_WEEK));
		String weekEndingDate = util.getFullFormattedStringDate(otherCalendar.getTime());	
		
		dateDim.setWeekEndingDate(weekEndingDate);
		String weekEndingString = util.getPartialFormattedStringDate(otherCalendar.getTime());
		
		dateDim.setWeekEndingString(weekEndingString);
		// Starts again from the row's own day, so this is the last day of its month.
		otherCalendar = (Calendar)util.calendar.clone();
		otherCalendar.set(Calendar.DAY_OF_MONTH, otherCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		String lastDayOfMonthDate = util.getFullFormattedStringDate(otherCalendar.getTime());
		dateDim.setLastDayOfMonthDate(lastDayOfMonthDate);
		// The month's last day as yyyy/MM/dd, such as 2024/02/29.
		String lastDayOfMonthName = util.getPartialFormattedStringDate(otherCalendar.getTime());
		dateDim.setLastDayOfMonthName(lastDayOfMonthName);
		Integer dayNumberOfMonth = util.calendar.get(Calendar.DAY_OF_MONTH);
		dateDim.setDayNumberOfMonth(dayNumberOfMonth);
		
		
		Integer dayNumberOfYear = util.calendar.get(Calendar.DAY_OF_YEAR);
		dateDim.setDayNumberOfYear(dayNumberOfYear);
		Integer calendarWeek = util.calendar.get(Calendar.WEEK_OF_YEAR);
		dateDim.setCalendarWeek(calendarWeek);
		
		Integer calendarMonth = util.calendar.get(Calendar.MONTH);
		dateDim.setCalendarMonth(calendarMonth + 1);
		
		// calendarMonth is zero-based here
		Integer calendarQuarter=0;
		// Month 4 (May) falls in the second range and gives quarter 2; the quarter starts at 0
		// before the ranges are checked.
		if (calendarMonth >= 0 && calendarMonth <= 2)
			calendarQuarter = 1;
		else if (calendarMonth > 2 && calendarMonth <= 5)
			calendarQuarter = 2;
		else if (calendarMonth > 5 && calendarMonth <= 8)
			calendarQuarter = 3;
		else if (calendarMonth > 8 && calendarMonth <= 11)
			calendarQuarter = 4;
		dateDim.setCalendarQuarter(calendarQuarter);
		
		Integer calendarYear = util.calendar.get(Calendar.YEAR);
		dateDim.setCalendarYear(calendarYear);
	}


	public DateDim getDateDim() {
		return dateDim;
	}


	public void setDateDim(DateDim dateDim) {
		this.dateDim = dateDim;
	}
	
	
	
}
