/*
 * Checks two date-dimension CSV writers against fixed rows and against each other. LoadDateDim
 * runs in this JVM through its main method, and DateDimLoad runs in a child JVM started by
 * runJava. writeYear has both write the leap year 2020 once, before any test. The parsed rows go
 * into static lists that the column tests only read. Column indexes in the assertions follow the
 * order of HEADER.
 */
package com.zenvafen.date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DateDimTest {
	/**
	 * Both programs must write exactly this first line, because rows() fails on any other.
	 */
	static final String HEADER = "DateKey,DateAK,DateString,DayNumberOfWeek,WeekEndingDate,WeekEndingString,LastDayOfMonthDate,LastDayOfMonthName,DayNumberOfMonth,DayNumberOfYear,CalendarWeek,CalendarMonth,CalendarQuarter,CalendarYear";

	@TempDir
	static Path dir;

	/** Rows of both programs for the leap year 2020, each split into its 14 values. */
	static List<String[]> loadDateDimYear;
	static List<String[]> dateDimLoadYear;

	@BeforeAll
	static void writeYear() throws Exception {
		loadDateDimYear = rows(loadDateDim("year.csv", "2020/01/01", "2020/12/31"));
		// The two programs take different date formats: LoadDateDim takes slashes and DateDimLoad
		// takes ISO dashes.
		assertEquals(0, runJava("com.zenvafen.date.DateDimLoad", dir.resolve("year2.csv").toString(), "2020-01-01", "2020-12-31")[0]);
		dateDimLoadYear = rows(Files.readAllLines(dir.resolve("year2.csv")));
		// There are 366 rows because 2020 is a leap year and rows() has already dropped the
		// header.
		assertEquals(366, loadDateDimYear.size());
		assertEquals(366, dateDimLoadYear.size());
	}

	static List<String> loadDateDim(String file, String start, String end) throws Exception {
		LoadDateDim.main(new String[] { dir.resolve(file).toString(), start, end });
		return Files.readAllLines(dir.resolve(file));
	}

	/** Runs the main class in a child JVM, killed after 30 seconds; returns its exit code and output. */
	static Object[] runJava(String mainClass, String... args) throws Exception {
		// The child uses the running JVM's own java binary and class path, so it sees the same
		// compiled classes.
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), mainClass));
		command.addAll(List.of(args));
		Path output = Files.createTempFile(dir, "output", ".txt");
		// Stderr goes into the same file, so the returned text also holds usage messages and stack
		// traces.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output.toFile()).start();
		// A child still running after the timeout is killed and awaited, so exitValue below
		// returns a code instead of throwing.
		if (!p.waitFor(30, TimeUnit.SECONDS))
			p.destroyForcibly().waitFor();
		return new Object[] { p.exitValue(), Files.readString(output) };
	}

	static List<String[]> rows(List<String> lines) {
		assertEquals(HEADER, lines.get(0));
		List<String[]> rows = new ArrayList<>();
		for (String line : lines.subList(1, lines.size()))
			rows.add(line.split(",", -1));
		return rows;
	}

	static LocalDate day(String[] row) {
		// Column 0 is the yyyyMMdd key: 20200229 parses to 29 February 2020.
		return LocalDate.parse(row[0], DateTimeFormatter.BASIC_ISO_DATE);
	}

	@Test
	void loadDateDimWritesOneRowPerDayAcrossMonthEnd() throws Exception {
		assertEquals(List.of(HEADER,
				"20210130,2021-01-30 00:00:00,2021/01/30,7,2021-01-30 00:00:00,2021/01/30,2021-01-31 00:00:00,2021/01/31,30,30,5,1,1,2021",
				"20210131,2021-01-31 00:00:00,2021/01/31,1,2021-02-06 00:00:00,2021/02/06,2021-01-31 00:00:00,2021/01/31,31,31,6,1,1,2021",
				"20210201,2021-02-01 00:00:00,2021/02/01,2,2021-02-06 00:00:00,2021/02/06,2021-02-28 00:00:00,2021/02/28,1,32,6,2,1,2021"),
				loadDateDim("job.csv", "2021/01/30", "2021/02/01"));
	}

	@Test
	void dateDimLoadWritesOneRowPerDayAcrossMonthEnd() throws Exception {
		Path out = dir.resolve("job2.csv");
		Object[] run = runJava("com.zenvafen.date.DateDimLoad", out.toString(), "2021-01-30", "2021-02-01");
		assertEquals(0, run[0], (String) run[1]);
		// readString compares exactly, so the last row must have no trailing newline, while the
		// header-only case below expects one.
		assertEquals(HEADER + "\n"
				+ "20210130,2021-01-30,01/30/2021,7,2021-01-30,01/30/2021,2021-01-31,Jan 31 2021,30,30,5,1,1,2021\n"
				+ "20210131,2021-01-31,01/31/2021,1,2021-02-06,02/06/2021,2021-01-31,Jan 31 2021,31,31,6,1,1,2021\n"
				+ "20210201,2021-02-01,02/01/2021,2,2021-02-06,02/06/2021,2021-02-28,Feb 28 2021,1,32,6,2,1,2021",
				Files.readString(out));
	}

	@Test
	void wrongArgumentCountPrintsUsageAndExitsOne() throws Exception {
		for (String mainClass : List.of("com.zenvafen.date.DateDimLoad", "com.zenvafen.date.LoadDateDim")) {
			Object[] run = runJava(mainClass);
			assertEquals(1, run[0], mainClass);
			// With no arguments, both programs must print the same usage prefix and exit with 1.
			assertTrue(((String) run[1]).startsWith("Please re-run job by providing 3 valid arguments"), mainClass);
		}
	}

	@Test
	void dateDimLoadWritesOnlyTheHeaderWhenEndIsBeforeStart() throws Exception {
		Path out = dir.resolve("backwards.csv");
		Object[] run = runJava("com.zenvafen.date.DateDimLoad", out.toString(), "2021-02-01", "2021-01-30");
		assertEquals(0, run[0], (String) run[1]);
		assertEquals(HEADER + "\n", Files.readString(out));
	}

	@Test
	void loadDateDimExitsOneOnABadDateOrAFailedWrite() throws Exception {
		// The dashed start date must make LoadDateDim exit with 1, not fail with an uncaught
		// NullPointerException.
		Object[] run = runJava("com.zenvafen.date.LoadDateDim", dir.resolve("bad.csv").toString(), "2021-01-30", "2021/02/01");
		assertEquals(1, run[0]);
		assertFalse(((String) run[1]).contains("NullPointerException"), (String) run[1]);
		// On Linux, /dev/full opens but every write fails for lack of space, which drives the
		// failed-write path.
		assertEquals(1, runJava("com.zenvafen.date.LoadDateDim", "/dev/full", "2021/01/30", "2021/02/01")[0]);
	}

	@Test
	void yearEndWeekContinuesTheCountInDateDimLoad() {
		// Index 360 is Saturday 26 December 2020, the end of week 52. Indexes 361 to 365 are
		// Sunday 27 to Thursday 31 December, which stay in week 53 instead of restarting at 1.
		assertEquals("52", dateDimLoadYear.get(360)[10]);
		for (String[] row : dateDimLoadYear.subList(361, 366))
			assertEquals("53", row[10], row[0]);
	}

	@Test
	void monthAndQuarterFollowTheDay() {
		for (List<String[]> year : List.of(loadDateDimYear, dateDimLoadYear))
			for (String[] row : year) {
				int month = day(row).getMonthValue();
				assertEquals(month, Integer.parseInt(row[11]), row[0]);
				// The quarter comes from the month: November gives (11 - 1) / 3 + 1 = 4.
				assertEquals((month - 1) / 3 + 1, Integer.parseInt(row[12]), row[0]);
			}
	}

	@Test
	void lastDayOfMonthFollowsLeapYears() {
		for (List<String[]> year : List.of(loadDateDimYear, dateDimLoadYear))
			for (String[] row : year)
				assertEquals(YearMonth.from(day(row)).atEndOfMonth().toString(), row[6].substring(0, 10), row[0]);
		// Index 40 is 10 February 2020, with the 31 days of January before it, so its month ends
		// on the leap day.
		assertEquals("2020/02/29", loadDateDimYear.get(40)[7]);
		assertEquals("Feb 29 2020", dateDimLoadYear.get(40)[7]);
	}

	@Test
	void weekEndsOnTheComingSaturday() {
		for (List<String[]> year : List.of(loadDateDimYear, dateDimLoadYear))
			for (String[] row : year) {
				// nextOrSame keeps a Saturday as its own week end, as with 2021-01-30 above.
				LocalDate saturday = day(row).with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));
				assertEquals(saturday.toString(), row[4].substring(0, 10), row[0]);
				// Maps ISO Monday=1..Sunday=7 to Sunday=1..Saturday=7: Sunday gives 7 % 7 + 1 = 1
				// and Saturday gives 6 % 7 + 1 = 7.
				assertEquals(day(row).getDayOfWeek().getValue() % 7 + 1, Integer.parseInt(row[3]), row[0]);
			}
	}
}
