/*
 * Generates a date dimension CSV from the command line by itself: main calls initialize to check
 * three arguments and parse the start and end dates, then writes a header and one line per day
 * from start to end inclusive. The column getters compute their values from shared state for the
 * current day, some formatting startDate and others reading calendar, so the two must stay on the
 * same day; main advances calendar and copies its time back into startDate. initialize must run
 * first, since startDate, formatter1 and calendar are only set there.
 */
package com.zenvafen.date;

import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateDimLoad {
	SimpleDateFormat formatter = null; 
	SimpleDateFormat formatter2 = null; 
	SimpleDateFormat formatter1 = null; 
	SimpleDateFormat trun_formatter=null;
	String[] args;
	String strt_dt;
	String end_dt;
	String formatted_dt;
	
	
	 Date startDate;
	 Date endDate;
	 Calendar calendar;
	 Calendar calendar2;
	
	 String key;
	 String currentDate;
	 String dateString;
	Integer dayNumberOfWeek;
	 String weekEndingDate;
	 String weekEndingString;
	 String lastDayOfMonthDate;
	 String lastDayOfMonthName;
	Integer dayNumberOfMonth;
	Integer dayNumberOfYear;
	Integer calendarWeek;
	Integer calendarMonth;
	Integer calendarQuarter;
	Integer calendarYear;
	String holidayFlag;
	
	
	
	/**
	 * Formats startDate as yyyy/MM/dd and strips the slashes, so 2024/03/05 becomes 20240305.
	 */
	public String getKey() {
		formatter2 = new SimpleDateFormat("yyyy/MM/dd");
		formatted_dt= formatter2.format(startDate);
		key=formatted_dt.replace("/", "");
		
		return key;
	}


	
	/**
	 * Uses formatter1, which is null until initialize has run.
	 */
	public String getCurrentDate() {
		formatted_dt= formatter1.format(startDate);
		return formatted_dt;
	} 
	
	
	/**
	 * Month-first form, such as 03/05/2024.
	 */
	public String getDateString() {
		formatter2 = new SimpleDateFormat("MM/dd/yyyy");
		formatted_dt= formatter2.format(startDate);
		
		return formatted_dt;
	}
	
	
	public Integer getDayNumberOfWeek() {
		dayNumberOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

				
		return dayNumberOfWeek;
	}
	
	
	
	public String getWeekEndingDate() {
		
		// move forward to the Saturday of the current week
		Calendar weekEnd = (Calendar) calendar.clone();
		// The clone keeps the shared calendar on the current day. Adding SATURDAY minus DAY_OF_WEEK
		// moves Sunday (1) by 6 days and leaves Saturday (7) in place.
		weekEnd.add(Calendar.DAY_OF_WEEK, Calendar.SATURDAY - weekEnd.get(Calendar.DAY_OF_WEEK));
		
		weekEndingDate= formatter1.format(weekEnd.getTime());
		return weekEndingDate;
	}
	
	
	
	
	/**
	 * Same Saturday as getWeekEndingDate, in MM/dd/yyyy: Wednesday 2024-03-06 has DAY_OF_WEEK 4,
	 * moves 3 days and gives 03/09/2024.
	 */
	public String getWeekEndingString() {
		
		formatter2 = new SimpleDateFormat("MM/dd/yyyy");
		
		
		Calendar weekEnd = (Calendar) calendar.clone();
		weekEnd.add(Calendar.DAY_OF_WEEK, Calendar.SATURDAY - weekEnd.get(Calendar.DAY_OF_WEEK));
		weekEndingString = formatter2.format(weekEnd.getTime());
		
		return weekEndingString;
	}
	
	
	
	/**
	 * getActualMaximum follows the month's real length, so any day in February 2024 gives
	 * 2024-02-29.
	 */
	public String getLastDayOfMonthDate() {
		
		Calendar otherCal = (Calendar)calendar.clone();
	    otherCal.set(Calendar.DAY_OF_MONTH, otherCal.getActualMaximum(Calendar.DAY_OF_MONTH));

		
		lastDayOfMonthDate= formatter1.format(otherCal.getTime());
		return lastDayOfMonthDate;
		
	}
	
	
	
	
	/**
	 * Same last day in MMM dd yyyy form, such as Feb 29 2024 under an English default locale; this
	 * local formatter hides the field of the same name.
	 */
	public String getLastDayOfMonthName() {
		
		 SimpleDateFormat formatter = new SimpleDateFormat("MMM dd yyyy");
		 Calendar otherCal = (Calendar)calendar.clone();
		    otherCal.set(Calendar.DAY_OF_MONTH, otherCal.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			lastDayOfMonthName = formatter.format(otherCal.getTime());
			return lastDayOfMonthName;
	
	}
	
	
	public Integer getDayNumberOfMonth() {
		
		dayNumberOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		 
		return dayNumberOfMonth;
	}
	
	
	
    public Integer getDayNumberOfYear() {
		
		dayNumberOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		 
		return dayNumberOfYear;
	}
    
    /**
     * When a December day falls in week 1 of the coming year, it takes the week of the day seven
     * days earlier plus one. With Sunday-first weeks, 2024-12-31 is in week 1 and 2024-12-24 is in
     * week 52, giving 53.
     */
    public Integer getCalendarWeek() {
		
		calendarWeek = calendar.get(Calendar.WEEK_OF_YEAR);
		// late-December days that fall into week 1 are counted as the week after the previous one
		if (getCalendarMonth() == 12 && calendarWeek == 1) {
			Calendar otherCal = (Calendar) calendar.clone();
			otherCal.setTime(startDate);
			otherCal.add(Calendar.DAY_OF_MONTH, -7);
			calendarWeek = otherCal.get(Calendar.WEEK_OF_YEAR) + 1;
		}
		
		 
		return calendarWeek;
	}
    
    
    /**
     * The field keeps the zero-based Calendar.MONTH value while the return adds one, so January
     * gives 1.
     */
    public Integer getCalendarMonth() {

		calendarMonth = calendar.get(Calendar.MONTH);
		return calendarMonth+1;
				
	}
    
  
    /**
     * Uses the one-based month, so month 5 gives quarter 2 and month 10 gives 4.
     */
    public Integer getCalendarQuarter() {
    
		Integer month = getCalendarMonth();
		if (month >= 1 && month <= 3)
			calendarQuarter = 1;
		else if (month > 3 && month <= 6)
			calendarQuarter = 2;
		else if (month > 6 && month <= 9)
			calendarQuarter = 3;
		else if (month > 9 && month <= 12)
			calendarQuarter = 4;
		
		return calendarQuarter;

	}
    
    public Integer getCalendarYear() {

		calendarYear = calendar.get(Calendar.YEAR);
		
		 
		return calendarYear;
	}
    
    public String getHolidayFlag(){
		return holidayFlag;
	}
    
    
    /**
     * Exits with status 1 unless exactly three arguments are given. A parse error prints the stack
     * trace and exits with status 1.
     */
    public void initialize(String[] args, String format){
    	 
    	 
    	
 			if ((args == null) || (args != null && args.length != 3)) {
						System.out
								.println("Please re-run job by providing 3 valid arguments as in following order in property file:");
						System.out.println("1) file name parameter");
						System.out.println("2) start date in YYYY-MM-DD format");
						System.out.println("3) end date in YYYY-MM-DD format");
						System.exit(1);
			} if (args != null && args.length == 3) {

				// formatter parses the two dates in the caller's format, while formatter1 fixes
				// the yyyy-MM-dd output of the date getters.
				formatter = new SimpleDateFormat(format);
				formatter1 = new SimpleDateFormat("yyyy-MM-dd");
				trun_formatter = new SimpleDateFormat("yyyy-MM-dd");
				
				try {
					startDate = formatter.parse(args[1]);
					endDate = formatter.parse(args[2]);
				}

				catch (ParseException e) {
					e.printStackTrace();
					System.exit(1);
				}

				
			} 
    	
    	
       	
    	
    	    	calendar = Calendar.getInstance();
		calendar.setTime(startDate);
		
}
    
	
    
	public static void main(String[] args) throws java.text.ParseException,
	java.io.IOException {
		
		// One slot per header column; every slot but the last carries its own trailing comma.
		String[] fieldsArray=new String[14];
		DateDimLoad dateDimObj= new DateDimLoad();
		 dateDimObj.initialize(args,"yyyy-MM-dd");
		FileWriter fw=null;
		try {
			// args[0] is the output path; failing to open it prints the trace and exits with
			// status 1.
			fw = new FileWriter(args[0]);
		} catch (IOException e1) {
			e1.printStackTrace();
			System.exit(1);
		}
		fw.write("DateKey,DateAK,DateString,DayNumberOfWeek,WeekEndingDate,WeekEndingString,LastDayOfMonthDate,LastDayOfMonthName,DayNumberOfMonth,DayNumberOfYear,CalendarWeek,CalendarMonth,CalendarQuarter,CalendarYear\n");
		
		 Boolean  flag=false;
		while(!flag){
			// The loop ends after the row where the two dates are equal, or at once, leaving only
			// the header, when the end date is before the start.
			int temp= (dateDimObj.endDate).compareTo(dateDimObj.startDate); 
			if(temp<0){
				break;
			}
			if(temp==0){
				flag=true;
			}

			fieldsArray[0]= dateDimObj.getKey()+","; 
			
			fieldsArray[1]=dateDimObj.getCurrentDate()+",";
			fieldsArray[2]= dateDimObj.getDateString()+",";
			
			fieldsArray[3]=dateDimObj.getDayNumberOfWeek()+",";
			
			fieldsArray[4]=dateDimObj.getWeekEndingDate()+",";
			fieldsArray[5]= dateDimObj.getWeekEndingString()+",";
			fieldsArray[6]= dateDimObj.getLastDayOfMonthDate()+",";
			fieldsArray[7]=dateDimObj.getLastDayOfMonthName()+",";
			fieldsArray[8]= dateDimObj.getDayNumberOfMonth()+",";
			fieldsArray[9]= dateDimObj.getDayNumberOfYear()+",";
			fieldsArray[10]=dateDimObj.getCalendarWeek()+",";
			fieldsArray[11]=dateDimObj.getCalendarMonth()+",";
			dateDimObj.getCalendarQuarter();
			fieldsArray[12]=dateDimObj.getCalendarQuarter()+",";
			fieldsArray[13]=dateDimObj.getCalendarYear()+"";
				
			
		  // A failed write is only printed, and the loop goes on.
		  try{
		  for(int i=0;i<fieldsArray.length;i++){
			fw.write(fieldsArray[i]);
		 }
		  }
		  catch(Exception e){
			  System.out.println(e);
		  }
		  
		  // The last row gets no newline; the process flushes, closes and exits with status 0, so
		  // the close after the loop runs only when the loop breaks on an end date before the
		  // start.
		  if(flag){
		  fw.flush();
		  fw.close();
		  System.out.println("csv file for Date dimension generated succesfully");
		  System.exit(0);}
		  
		  fw.write("\n");
		  
		  // calendar moves one day and startDate copies it, because getKey, getCurrentDate,
		  // getDateString, getCalendarWeek and the loop test read startDate.
		  dateDimObj.calendar.add(Calendar.DATE, 1);
		  dateDimObj.startDate = dateDimObj.calendar.getTime();
		  
		 }
		fw.close();
	}
	
	
	
}
