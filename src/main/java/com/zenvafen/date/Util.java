/*
 * Reads an output path and a date range from command-line arguments, then writes a date dimension
 * CSV with one line per day. initCmdLineArguments opens the writer and parses the dates.
 * loadDateDim starts calendar on startDate and, for each day, hands this object to a new
 * PopulateDateDim, which reads calendar and the two formatters to fill a DateDim that becomes one
 * line. calendar is the one cursor both classes share, and it moves only after its line is
 * written.
 */
package com.zenvafen.date;

import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Util {
	Date startDate;
	Date endDate;
	Calendar calendar;
	FileWriter fw;
	SimpleDateFormat fullFormatter;
	SimpleDateFormat halfFormatter;

	/**
	 * Exits with status 1 unless exactly three arguments are given. Dates must be yyyy/MM/dd; a
	 * parse error, or a file that cannot be opened, prints the trace and exits with status 1.
	 */
	public void initCmdLineArguments(String[] args){
		if (args == null || (args != null && args.length != 3)) {
			System.out.println("Please re-run job by providing 3 valid arguments as in following order in property file:");
			System.out.println("1) file name parameter");
			System.out.println("2) start date in YYYY-MM-DD format");
			System.out.println("3) end date in YYYY-MM-DD format");
			System.exit(1);
		}
		
		if (args != null && args.length == 3) {
			for (int i = 0; i < args.length; i++) {
				
				
				System.out.println(i + " " + args[i]);
				
			}
			try {
				// The file is opened, and so created or emptied, before the dates are parsed, so a
				// bad date still leaves it behind.
				fw = new FileWriter(args[0]);
			} catch (IOException e1) {
				e1.printStackTrace();
				System.exit(1);
			}
			
			try {
				halfFormatter = new SimpleDateFormat("yyyy/MM/dd");
				fullFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				startDate = halfFormatter.parse(args[1]);
				endDate = halfFormatter.parse(args[2]);
			} catch (ParseException e) {
				e.printStackTrace();
				System.exit(1);
			}

		}

	}
	
	public void setCalendar(){
		calendar = Calendar.getInstance();
		calendar.setTime(startDate);
	}
	
	/**
	 * Writes the header and one line a day from startDate to endDate inclusive to fw, then closes
	 * it. Call after initCmdLineArguments.
	 */
	public void loadDateDim() throws IOException {
		setCalendar();
		fw.write("DateKey,DateAK,DateString,DayNumberOfWeek,WeekEndingDate,WeekEndingString,LastDayOfMonthDate,LastDayOfMonthName,DayNumberOfMonth,DayNumberOfYear,CalendarWeek,CalendarMonth,CalendarQuarter,CalendarYear\n");
		// Inclusive test: an end date before the start writes only the header.
		while (calendar.getTime().compareTo(endDate) <= 0) {
			PopulateDateDim populateDateDim = new PopulateDateDim();
			populateDateDim.dt = calendar.getTime();
			// Shares this object so PopulateDateDim reads the same calendar and formatters.
			populateDateDim.util = this;
			populateDateDim.setDateDim(new DateDim());
			populateDateDim.deriveDateDimFields();
			DateDim d = populateDateDim.getDateDim();
			fw.write(d.getDateKey() + "," + d.getDateAK() + "," + d.getDateString() + ","
					+ d.getDayNumberOfWeek() + "," + d.getWeekEndingDate() + "," + d.getWeekEndingString() + ","
					+ d.getLastDayOfMonthDate() + "," + d.getLastDayOfMonthName() + ","
					+ d.getDayNumberOfMonth() + "," + d.getDayNumberOfYear() + "," + d.getCalendarWeek() + ","
					+ d.getCalendarMonth() + "," + d.getCalendarQuarter() + "," + d.getCalendarYear() + "\n");
			// Adding DATE keeps the time of day, so days stay at the midnight the dates were
			// parsed with.
			calendar.add(Calendar.DATE, 1);
		}
		fw.close();
	}

	/**
	 * Gives text such as 2024-03-05 00:00:00 for a date parsed by initCmdLineArguments.
	 */
	public String getFullFormattedStringDate(Date dt){
		return fullFormatter.format(dt);
	}
	
	public String getPartialFormattedStringDate(Date dt){
		return halfFormatter.format(dt);
	}
}
