/*
 * Builds three month choices, oldest first, ending with the current month. getLastThreeMonths puts
 * one Calendar on day 1 of the month two back and steps it forward one month at a time. For each
 * step, createMonthOption works on a clone: it moves the clone to that month's first Monday and
 * labels it "MMM yyyy" in the default locale.
 */
package com.oblazo.zenefleet.view.trips;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MonthOptionsHelper {

    public static MonthOption[] getLastThreeMonths() {
        MonthOption[] months = new MonthOption[3];
        Calendar cal = Calendar.getInstance();
        int currYear = cal.get(Calendar.YEAR);
        int currMonth = cal.get(Calendar.MONTH);

        // MONTH is zero-based, so January (0) gives November (10) of last year, and March (2)
        // gives January (0) of this year.
        int firstMonth = (currMonth < 2) ? currMonth + 10 : currMonth - 2;
        int firstYear = (currMonth < 2) ? currYear - 1 : currYear;

        // Day 1 exists in every month, so changing the month cannot roll over
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, firstYear);
        cal.set(Calendar.MONTH, firstMonth);

        for (int i = 0; i < 3; i++) {
            months[i] = createMonthOption(cal);
            cal.add(Calendar.MONTH, 1);
        }

        return months;
    }

    public static MonthOption createMonthOption(Calendar monthCal) {
        // The clone keeps the caller's stepping calendar on day 1.
        Calendar displayCal = (Calendar) monthCal.clone();

        int year = displayCal.get(Calendar.YEAR);

        // Set to first day of month
        displayCal.set(Calendar.DAY_OF_MONTH, 1);

        // Move forward to the first Monday on or after the first day of the month
        int dayOfWeek = displayCal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. A month starting on Sunday adds
        // (2-1+7)%7=1 day, a Tuesday start adds 6 and a Monday start adds 0, so the date never
        // leaves the month.
        int daysToAdd = (Calendar.MONDAY - dayOfWeek + 7) % 7;
        displayCal.add(Calendar.DAY_OF_MONTH, daysToAdd);

        String monthLabel = new SimpleDateFormat("MMM yyyy", Locale.getDefault())
                .format(displayCal.getTime());

        return new MonthOption(monthLabel, year, displayCal);
    }

    public static class MonthOption {
        private final String label;
        private final int year;
        private final Calendar calendar;

        public MonthOption(String label, int year, Calendar calendar) {
            this.label = label;
            this.year = year;
            this.calendar = calendar;
        }

        public String getLabel() {return label;}

    }
}
