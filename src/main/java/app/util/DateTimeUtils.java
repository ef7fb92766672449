/*
 * Formats and parses dates, times and elapsed durations for display, and computes day boundaries
 * in a given time zone. Most methods lazily build a SimpleDateFormat once and keep it in a static
 * field, and some rebuild it when configurationChanged() finds a different system configuration,
 * so the locale follows the device settings. Many methods reuse the one static utcCalendar as
 * scratch space: they set its time, and some briefly switch its time zone and restore it before
 * returning. Elapsed-time methods share one StringBuilder that is cleared at the start of each
 * call.
 */
package app.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils
{
	private static final String logTag = AppLog.tagFor(DateTimeUtils.class);

	/**
	 * Shared scratch calendar, created in UTC; methods that switch its time zone put the previous
	 * zone back, but its time stays at whatever the last caller set.
	 */
	private static Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

	private static SimpleDateFormat shortDateFormat = null;
	private static SimpleDateFormat weekdayFormat = null;
	private static SimpleDateFormat monthYearFormat = null;
	private static SimpleDateFormat fullDateFormat = null;
	private static SimpleDateFormat dateTimeFormat = null;
	private static SimpleDateFormat time12hFormat = null;
	private static SimpleDateFormat time24hFormat = null;
	private static SimpleDateFormat longDateFormat = null;
	private static SimpleDateFormat extraDateFormat = null;
	private static SimpleDateFormat fileTimestampFormat = null;
	private static SimpleDateFormat dayMonthYearFormat = null;

	private static SimpleDateFormat deepLinkDateFormat = null;
	private static SimpleDateFormat fullTimestampFormat = null;

	private static String elapsedTimeFormat = null;
	private static String cachedString = null;

	private static StringBuilder formatBuilder = null;
	/**
	 * Copy of the last system configuration seen; configurationChanged() and getLocale() compare
	 * against it and refresh it.
	 */
	public static Configuration cachedConfiguration;

	/**
	 * Returns true and stores a copy of the current system configuration when none is cached yet
	 * or the cached copy differs from it; otherwise returns false. Callers test it with ||, so a
	 * formatter that is still null is built without making this check.
	 */
	private static boolean configurationChanged()
	{
		boolean changed = false;
		Resources resources = Resources.getSystem();
		if (resources != null)
		{
			Configuration config = resources.getConfiguration();
			if (DateTimeUtils.cachedConfiguration == null || !DateTimeUtils.cachedConfiguration.equals(config))
			{
				DateTimeUtils.cachedConfiguration = new Configuration(config);
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Sets the caller's calendar to the requested weekday (this changes the calendar passed in)
	 * and formats it as an abbreviated name, with every period removed from the result.
	 * setCalendar makes the formatter use that calendar's time zone.
	 */
	public static String getWeekdayName(Calendar calendar, int dayOfWeek)
	{
		if (weekdayFormat == null || DateTimeUtils.configurationChanged())
		{
			weekdayFormat = new SimpleDateFormat("E", getLocale());
		}

		calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		weekdayFormat.setCalendar(calendar);
		return weekdayFormat.format(calendar.getTime()).
				replace(".", "");
	}

	public static String getWeekdayNameUpper(Calendar calendar, int dayOfWeek)
	{
		return getWeekdayName(calendar, dayOfWeek).
				toUpperCase();
	}

	/**
	 * Get the day of the week for the date and time specified in the time zone provided.
	 *
	 * @param utcTimeMillis The date and time to determine the day of the week for, in UTC milliseconds.
	 * @param timeZone      The time zone in which to determine the day of the week.
	 * @return The Calendar day of the week, one of Calendar.SUNDAY, Calendar.MONDAY, etc.
	 */
	public static int getDayOfWeek(long utcTimeMillis, TimeZone timeZone)
	{
		TimeZone currentTimeZone = DateTimeUtils.utcCalendar.getTimeZone();

		DateTimeUtils.utcCalendar.setTimeZone(timeZone);
		DateTimeUtils.utcCalendar.setTimeInMillis(utcTimeMillis);

		int dayOfWeek = DateTimeUtils.utcCalendar.get(Calendar.DAY_OF_WEEK);

		DateTimeUtils.utcCalendar.setTimeZone(currentTimeZone);

		return dayOfWeek;
	}

	/**
	 * Takes the first locale of the cached configuration, copying the system configuration first
	 * if nothing is cached, and falls back to Locale.US when that first entry is null.
	 */
	private static Locale getLocale()
	{
		if (DateTimeUtils.cachedConfiguration == null)
		{
			DateTimeUtils.cachedConfiguration = new Configuration(Resources.getSystem().getConfiguration());
		}

		Locale locale = DateTimeUtils.cachedConfiguration.getLocales().
				get(0);
		locale = locale != null ? locale : Locale.US;

		return locale;
	}

	public static String formatLongDate(long timeMillis)
	{
		if (longDateFormat == null || DateTimeUtils.configurationChanged())
		{
			longDateFormat = new SimpleDateFormat("EEEE d, MMMM yyyy", getLocale());
		}

		return longDateFormat.format(new Date(timeMillis));
	}


	/**
	 * Loads the shared calendar only to get its instant; the formatter applies its own default
	 * time zone, so the UTC zone of the calendar does not affect the output.
	 */
	public static String formatShortDate(long timeMillis)
	{
		DateTimeUtils.utcCalendar.setTimeInMillis(timeMillis);
		return DateTimeUtils.formatShortDate(DateTimeUtils.utcCalendar);
	}

	public static String formatShortDate(Calendar date)
	{
		if (DateTimeUtils.shortDateFormat == null || DateTimeUtils.configurationChanged())
		{
			DateTimeUtils.shortDateFormat = new SimpleDateFormat("dd/MM/yyyy", getLocale());
		}

		return DateTimeUtils.shortDateFormat.format(date.getTime());
	}

	/**
	 * Sets the hour to 0 and clears the lower fields, so when the calendar recomputes, the time is
	 * midnight of the same day in the calendar's own zone.
	 */
	public static void setStartOfDay(Calendar date)
	{
		date.set(Calendar.HOUR_OF_DAY, 0);
		date.clear(Calendar.MINUTE);
		date.clear(Calendar.SECOND);
		date.clear(Calendar.MILLISECOND);
	}

	/**
	 * Computes the value in the shared calendar after switching it to tz, then restores the
	 * previous zone.
	 */
	public static long getStartOfDayMillis(long millis, TimeZone tz)
	{
		TimeZone currentTz = DateTimeUtils.utcCalendar.getTimeZone();

		DateTimeUtils.utcCalendar.setTimeZone(tz);
		DateTimeUtils.utcCalendar.setTimeInMillis(millis);
		long wsms = DateTimeUtils.getStartOfDayMillis(DateTimeUtils.utcCalendar);
		DateTimeUtils.utcCalendar.setTimeZone(currentTz);

		return wsms;
	}

	/**
	 * Saves the calendar's instant, truncates it to midnight, reads the result and restores the
	 * instant, so the caller's calendar is unchanged afterward. For example, 14:30 gives 00:00 of
	 * that day in the calendar's zone.
	 */
	public static long getStartOfDayMillis(Calendar calendar)
	{
		long millis = calendar.getTimeInMillis();
		DateTimeUtils.setStartOfDay(calendar);
		long startMillis = calendar.getTimeInMillis();
		calendar.setTimeInMillis(millis);

		return startMillis;
	}

	/**
	 * Returns the cached "HH:mm" or "hh:mm a" formatter, building it on first use or after a
	 * configuration change.
	 */
	private static DateFormat getTimeFormat(boolean is24h)
	{
		if (is24h)
		{
			if (time24hFormat == null || DateTimeUtils.configurationChanged())
			{
				time24hFormat = new SimpleDateFormat("HH:mm", getLocale());
			}

			return time24hFormat;
		}
		else
		{
			if (time12hFormat == null || DateTimeUtils.configurationChanged())
			{
				time12hFormat = new SimpleDateFormat("hh:mm a", getLocale());
			}

			return time12hFormat;
		}
	}

	/**
	 * Takes today's date on the shared calendar and replaces the hour and minute with the given
	 * values, with seconds set to 0.
	 */
	public static String formatTimeOfDay(int hour, int minute)
	{
		utcCalendar.setTimeInMillis(System.currentTimeMillis());
		utcCalendar.set(Calendar.HOUR_OF_DAY, hour);
		utcCalendar.set(Calendar.MINUTE, minute);
		utcCalendar.set(Calendar.SECOND, 0);

		return formatTime(utcCalendar, TimeZone.getDefault());
	}

	public static String formatTime(long millis)
	{
		utcCalendar.setTimeInMillis(millis);
		return formatTime(utcCalendar, TimeZone.getDefault());
	}

	/**
	 * Format the time for display.
	 *
	 * @param time The time to display.
	 * @param tz   The time zone to display the time in.
	 */
	private static String formatTime(Calendar time, TimeZone tz)
	{
		TimeZone currentTz = time.getTimeZone();

		time.setTimeZone(tz);

		// Reads the device's 12/24-hour preference on every call, so a change to that setting
		// takes effect on the next call.
		boolean is24h = is24HourFormat();
		DateFormat timeFormat = getTimeFormat(is24h);
		String formatted = timeFormat.format(time.getTime());

		// Puts the calendar's previous zone back so callers see it unchanged.
		time.setTimeZone(currentTz);

		return formatted;
	}

	public static long getEndOfDayMillis(long millis, TimeZone tz)
	{
		TimeZone currentTz = DateTimeUtils.utcCalendar.getTimeZone();

		DateTimeUtils.utcCalendar.setTimeZone(tz);
		DateTimeUtils.utcCalendar.setTimeInMillis(millis);
		long wems = DateTimeUtils.getEndOfDayMillis(DateTimeUtils.utcCalendar);
		DateTimeUtils.utcCalendar.setTimeZone(currentTz);

		return wems;
	}

	/**
	 * Same save, adjust and restore pattern as getStartOfDayMillis, but returns the last
	 * millisecond of the day.
	 */
	public static long getEndOfDayMillis(Calendar calendar)
	{
		long millis = calendar.getTimeInMillis();
		DateTimeUtils.setToEndOfDay(calendar);
		long endMillis = calendar.getTimeInMillis();
		calendar.setTimeInMillis(millis);

		return endMillis;
	}

	/**
	 * Uses each field's actual maximum, which for a normal calendar gives 23:59:59.999.
	 */
	public static void setToEndOfDay(Calendar date)
	{
		date.set(Calendar.HOUR_OF_DAY, date.getActualMaximum(Calendar.HOUR_OF_DAY));
		date.set(Calendar.MINUTE, date.getActualMaximum(Calendar.MINUTE));
		date.set(Calendar.SECOND, date.getActualMaximum(Calendar.SECOND));
		date.set(Calendar.MILLISECOND, date.getActualMaximum(Calendar.MILLISECOND));
	}

	private static boolean is24HourFormat()
	{
		return android.text.format.DateFormat.is24HourFormat(ZeneFleetApplication.getInstance());
	}

	/**
	 * Both dates are read in the default time zone, and only year, month and day of month are
	 * compared, so any two times on the same local calendar day match.
	 */
	public static boolean isSameDay(Date date1, Date date2)
	{
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);

		boolean sameDay = (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
				cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
				cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH));

		return sameDay;
	}

	/**
	 * Parses "yyyyMMdd" in English and returns midnight of that day in the default zone as epoch
	 * millis. It returns null when parsing fails or the parser gives null, and logs a failure.
	 * Parsing reads only a valid leading part, and the parser is lenient by default, so
	 * out-of-range fields roll over into later dates.
	 */
	public static Long parseDeepLinkDate(String date)
	{
		if (deepLinkDateFormat == null)
		{
			deepLinkDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
		}

		try
		{
			Date result = deepLinkDateFormat.parse(date);
			if (result != null) return result.getTime();
		}
		catch (ParseException e)
		{
			AppLog.logErrorSilently(DateTimeUtils.logTag, "parseDeepLinkDate: unparseable date " + date, e);
		}

		return null;
	}

	public static String formatDateDotted(long currentDateMs)
	{
		String dateFormat;
		Locale locale = Locale.getDefault();
		// Only a default locale equal to Locale.US gets month-first order; every other
		// locale gets day-first.
		if (Locale.US.equals(locale))
		{
			dateFormat = "MM.dd.yy";
		}
		else
		{
			dateFormat = "dd.MM.yy";
		}

		// Builds a new calendar and formatter on every call rather than caching them, because the
		// pattern depends on the default locale at the time of the call.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(currentDateMs);

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
		return simpleDateFormat.format(calendar.getTime()
		                                        .getTime());
	}

	/**
	 * Formats as abbreviated month and year, then passes the text to
	 * TextFormatUtils.capitalizeWords.
	 */
	public static String formatMonthYear(Calendar calendar)
	{
		if (monthYearFormat == null)
		{
			monthYearFormat = new SimpleDateFormat("MMM yyyy", DateTimeUtils.getLocale());
		}

		return TextFormatUtils.capitalizeWords(monthYearFormat.format(calendar.getTime()));
	}

	public static String formatDayMonthYear(long timeMillis)
	{
		DateTimeUtils.utcCalendar.setTimeInMillis(timeMillis);

		if (dayMonthYearFormat == null || DateTimeUtils.configurationChanged())
		{
			dayMonthYearFormat = new SimpleDateFormat("dd MMM yyyy", DateTimeUtils.getLocale());
		}

		return dayMonthYearFormat.format(DateTimeUtils.utcCalendar.getTime());
	}

	/**
	 * Splits the duration into whole hours, minutes and seconds and picks a resource pattern:
	 * hours and minutes when there is at least an hour, dropping seconds; minutes and seconds;
	 * minutes alone when the seconds are zero; or seconds alone. Examples: 3,725,000 ms gives 1 h
	 * 2 min, 125,000 ms gives 2 min 5 s, 120,000 ms gives 2 min only, and anything under 60 s,
	 * including under 1 s (0), uses the seconds pattern.
	 */
	public static String formatElapsedTime(long millis)
	{
		long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
		String result;
		long hours = 0;
		long minutes = 0;

		if (seconds >= 3600L)
		{
			hours = TimeUnit.SECONDS.toHours(seconds);
			seconds -= (hours * 3600L);
		}

		if (seconds >= 60L)
		{
			minutes = TimeUnit.SECONDS.toMinutes(seconds);
			seconds -= (60L * minutes);
		}

		// The one shared builder is reused and cleared, so each result is read into a String
		// before the next call.
		if (formatBuilder == null)
		{
			formatBuilder = new StringBuilder(8);
		}
		else
		{
			formatBuilder.setLength(0);
		}

		Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

		if (hours > 0)
		{
			result = formatter.format(ZeneFleetApplication.getInstance().getString(R.string.elapsed_time_format_h_mm), hours, minutes).
					toString();
		}
		else if (minutes > 0)
		{
			if (seconds > 0)
			{
				result = formatter.format(ZeneFleetApplication.getInstance().getString(R.string.elapsed_time_format_mm_ss), minutes, seconds).
						toString();
			}
			else
			{
				result = formatter.format(ZeneFleetApplication.getInstance().getString(R.string.elapsed_time_format_mm), minutes).
						toString();
			}
		}
		else
		{
			result = formatter.format(ZeneFleetApplication.getInstance().getString(R.string.elapsed_time_format_ss), seconds).
					toString();
		}

		return result;
	}

	/**
	 * Always uses the hours-and-minutes pattern, and seconds are dropped. For example, 5,400,000
	 * ms is 5,400 s, giving 1 hour and 1,800 s left, or 30 minutes. The pattern string is cached
	 * and reloaded after a configuration change.
	 */
	public static String formatElapsedHoursMinutes(long millis)
	{
		long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

		long hours = 0;
		long minutes = 0;

		if (seconds >= 3600L)
		{
			hours = TimeUnit.SECONDS.toHours(seconds);
			seconds -= (hours * 3600L);
		}

		if (seconds >= 60L)
		{
			minutes = TimeUnit.SECONDS.toMinutes(seconds);
		}

		if (formatBuilder == null)
		{
			formatBuilder = new StringBuilder(8);
		}
		else
		{
			formatBuilder.setLength(0);
		}

		Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

		if (DateTimeUtils.elapsedTimeFormat == null || DateTimeUtils.configurationChanged())
		{
			DateTimeUtils.elapsedTimeFormat = ZeneFleetApplication.getInstance()
			                                                   .getString(R.string.elapsed_time_format_h_mm);
		}
		String result = formatter.format(DateTimeUtils.elapsedTimeFormat, hours, minutes)
		                         .toString();

		return result;
	}

	/**
	 * Orders fields from year down to second, separated by underscores, so names sort by time; the
	 * formatter uses the default time zone.
	 */
	public static String formatFileTimestamp(long millis)
	{
		if (fileTimestampFormat == null || DateTimeUtils.configurationChanged())
		{
			fileTimestampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", DateTimeUtils.getLocale());
		}

		DateTimeUtils.utcCalendar.setTimeInMillis(millis);

		return fileTimestampFormat.format(DateTimeUtils.utcCalendar.getTime());
	}

	/**
	 * Uses a fixed English locale and never rebuilds this formatter, so the output does not follow
	 * locale changes.
	 */
	public static String formatFullTimestamp(long timestampMillis)
	{
		DateTimeUtils.utcCalendar.setTimeInMillis(timestampMillis);

		if (fullTimestampFormat == null)
		{
			fullTimestampFormat = new SimpleDateFormat("dd MM yyyy HH:mm:ss", Locale.ENGLISH);
		}

		return fullTimestampFormat.format(DateTimeUtils.utcCalendar.getTime());
	}
}
