/*
 * Holds the fourteen values of one date dimension row as package-visible fields with plain getters
 * and setters, and no setter checks or converts its input. Util.loadDateDim hands a fresh instance
 * to PopulateDateDim for each day, then reads the getters back in header order to build one CSV
 * line.
 */
package com.zenvafen.date;

public class DateDim {
	 /**
	  * PopulateDateDim fills this with the yyyy/MM/dd text with its slashes removed, so 2024/03/05
	  * becomes 20240305.
	  */
	 String dateKey;
	 /**
	  * The yyyy-MM-dd HH:mm:ss text of the day, which is midnight for dates parsed by Util.
	  */
	 String dateAK;
	 String dateString;
	 /**
	  * Calendar.DAY_OF_WEEK value, from 1 for Sunday to 7 for Saturday.
	  */
	 Integer dayNumberOfWeek;
	 /**
	  * The Saturday that ends the row's week, in the same date-time form as dateAK;
	  * weekEndingString holds that Saturday as yyyy/MM/dd.
	  */
	 String weekEndingDate;
	 String weekEndingString;
	 String lastDayOfMonthDate;
	 /**
	  * PopulateDateDim stores the month's last day here as yyyy/MM/dd text, such as 2024/02/29 for
	  * any day in February 2024.
	  */
	 String lastDayOfMonthName;
	 Integer dayNumberOfMonth;
	 Integer dayNumberOfYear;
	 /**
	  * PopulateDateDim stores Calendar.WEEK_OF_YEAR here, the week within the year.
	  */
	 Integer calendarWeek;
	 /**
	  * PopulateDateDim stores Calendar.MONTH plus one here, so January is 1 and December is 12.
	  */
	 Integer calendarMonth;
	 /**
	  * From 1 to 4, derived from the zero-based month, so May (4) gives 2.
	  */
	 Integer calendarQuarter;
	 Integer calendarYear;
	 
	 
	 
	 

	
	
	public String getDateKey() {
		return dateKey;
	}

	public void setDateKey(String dateKey){
		this.dateKey =	dateKey;
	}

	public String getDateAK() {
		return dateAK;
	}


	public void setDateAK(String dateAK) {
		this.dateAK = dateAK;
	}


	public String getDateString() {
		return dateString;
	}


	public void setDateString(String dateString) {
		this.dateString = dateString;
	}


	public Integer getDayNumberOfWeek() {
		return dayNumberOfWeek;
	}


	public void setDayNumberOfWeek(Integer dayNumberOfWeek) {
		this.dayNumberOfWeek = dayNumberOfWeek;
	}


	public String getWeekEndingDate() {
		return weekEndingDate;
	}


	public void setWeekEndingDate(String weekEndingDate) {
		this.weekEndingDate = weekEndingDate;
	}


	public String getWeekEndingString() {
		return weekEndingString;
	}


	public void setWeekEndingString(String weekEndingString) {
		this.weekEndingString = weekEndingString;
	}


	public String getLastDayOfMonthDate() {
		return lastDayOfMonthDate;
	}


	public void setLastDayOfMonthDate(String lastDayOfMonthDate) {
		this.lastDayOfMonthDate = lastDayOfMonthDate;
	}


	public String getLastDayOfMonthName() {
		return lastDayOfMonthName;
	}


	public void setLastDayOfMonthName(String lastDayOfMonthName) {
		this.lastDayOfMonthName = lastDayOfMonthName;
	}


	public Integer getDayNumberOfMonth() {
		return dayNumberOfMonth;
	}


	public void setDayNumberOfMonth(Integer dayNumberOfMonth) {
		this.dayNumberOfMonth = dayNumberOfMonth;
	}


	public Integer getDayNumberOfYear() {
		return dayNumberOfYear;
	}


	public void setDayNumberOfYear(Integer dayNumberOfYear) {
		this.dayNumberOfYear = dayNumberOfYear;
	}


	public Integer getCalendarWeek() {
		return calendarWeek;
	}


	public void setCalendarWeek(Integer calendarWeek) {
		this.calendarWeek = calendarWeek;
	}


	public Integer getCalendarMonth() {
		return calendarMonth;
	}


	public void setCalendarMonth(Integer calendarMonth) {
		this.calendarMonth = calendarMonth;
	}


	public Integer getCalendarQuarter() {
		return calendarQuarter;
	}


	public void setCalendarQuarter(Integer calendarQuarter) {
		this.calendarQuarter = calendarQuarter;
	}


	public Integer getCalendarYear() {
		return calendarYear;
	}


	public void setCalendarYear(Integer calendarYear) {
		this.calendarYear = calendarYear;
	}


}
