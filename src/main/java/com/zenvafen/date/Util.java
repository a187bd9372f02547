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
	 * parse error only prints the trace and leaves the unparsed date null.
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
				fw = new FileWriter(args[0]);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			try {
				halfFormatter = new SimpleDateFormat("yyyy/MM/dd");
				// hh is the 12-hour clock, so midnight formats as 12:00:00.
				fullFormatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				startDate = halfFormatter.parse(args[1]);
				endDate = halfFormatter.parse(args[2]);
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

	}
	
	/**
	 * Call after initCmdLineArguments; the calendar starts at startDate.
	 */
	public void setCalendar(){
		calendar = Calendar.getInstance();
		calendar.setTime(startDate);
	}
	
	public String getFullFormattedSringDate(Date dt){
		String fullFormattedDate = fullFormatter.format(dt);	
		return fullFormattedDate;
	}
	
	public String getPartialFormattedStringDate(Date dt){
		String halfFormattedDate=  halfFormatter.format(dt);
		return halfFormattedDate;
	}
}
