package week;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.oblazo.zenefleet.view.trips.TripSummary;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.util.DateTimeUtils;

/**
 * One week page of the trips week pager: for each of its seven days (Monday first) the day number
 * shown, whether it is the selected day, whether it can be picked (not in the future), whether it
 * holds driving scores and whether it is today. Property ids are the ones DrivingDaysBinding maps
 * to its dirty bits.
 */
public class DrivingDay extends BaseObservable {

    private static final int MONDAY = 0, TUESDAY = 1, WEDNESDAY = 2, THURSDAY = 3, FRIDAY = 4, SATURDAY = 5, SUNDAY = 6;

    // Change ids per day (Monday..Sunday), as DrivingDaysBinding.updateFieldFlag reads them.
    private static final int[] CHECKED_IDS = {92, 156, 165, 148, 121, 187, 55};
    private static final int[] ENABLED_IDS = {90, 154, 163, 146, 119, 185, 53};
    private static final int[] TEXT_IDS = {91, 155, 164, 147, 120, 186, 54};
    private static final int[] DRIVING_IDS = {32, 35, 36, 34, 33, 37, 31};
    private static final int[] TODAY_IDS = {93, 157, 166, 149, 122, 188, 56};

    private long weekStartMillis;
    private long selectedTime;
    private final long[] dayMillis = new long[7];
    private final boolean[] checked = new boolean[7];
    private final boolean[] enabled = new boolean[7];
    private final String[] text = new String[7];
    private final boolean[] driving = new boolean[7];
    private final boolean[] today = new boolean[7];

    /**
     * Fills the week that lies weekOffset weeks from the week starting at currentWeekStart (0 is
     * that week, -1 the week before), marking selectedDay as checked.
     */
    public void setup(Long selectedDay, int weekOffset, Long currentWeekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(currentWeekStart);
        calendar.add(Calendar.WEEK_OF_YEAR, weekOffset);
        weekStartMillis = DateTimeUtils.getStartOfDayMillis(calendar);

        long now = System.currentTimeMillis();
        long todayStart = DateTimeUtils.getStartOfDayMillis(now, TimeZone.getDefault());
        for (int ii = 0; ii < 7; ++ii) {
            // Same keys the week pager uses to look up each day's scores.
            dayMillis[ii] = weekStartMillis + TimeUnit.DAYS.toMillis(ii);
            calendar.setTimeInMillis(dayMillis[ii]);
            text[ii] = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            long dayStart = DateTimeUtils.getStartOfDayMillis(dayMillis[ii], TimeZone.getDefault());
            enabled[ii] = dayStart <= todayStart;
            today[ii] = dayStart == todayStart;
        }
        setSelectedTime(selectedDay == null ? -1 : selectedDay);
        notifyChange();
    }

    /** Marks the days that have scores in the map as driving; true when any day of this week has one. */
    public boolean hasScores(Map<Long, TripSummary> scores) {
        boolean any = false;
        for (int ii = 0; ii < 7; ++ii) {
            boolean hasScore = scores != null && scores.get(dayMillis[ii]) != null;
            if (driving[ii] != hasScore) {
                driving[ii] = hasScore;
                notifyPropertyChanged(DRIVING_IDS[ii]);
            }
            any |= hasScore;
        }
        return any;
    }

    /** Start of this page's week. */
    public long getMillis() {
        return weekStartMillis;
    }

    /** Checks the day holding the given start-of-day millis and unchecks the others. */
    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
        for (int ii = 0; ii < 7; ++ii) {
            setChecked(ii, DateTimeUtils.getStartOfDayMillis(dayMillis[ii], TimeZone.getDefault()) == selectedTime);
        }
    }

    private void setChecked(int day, boolean value) {
        if (checked[day] != value) {
            checked[day] = value;
            notifyPropertyChanged(CHECKED_IDS[day]);
        }
    }

    @Bindable public boolean isMondayChecked() { return checked[MONDAY]; }
    @Bindable public boolean isTuesdayChecked() { return checked[TUESDAY]; }
    @Bindable public boolean isWednesdayChecked() { return checked[WEDNESDAY]; }
    @Bindable public boolean isThursdayChecked() { return checked[THURSDAY]; }
    @Bindable public boolean isFridayChecked() { return checked[FRIDAY]; }
    @Bindable public boolean isSaturdayChecked() { return checked[SATURDAY]; }
    @Bindable public boolean isSundayChecked() { return checked[SUNDAY]; }

    public void setMondayChecked(boolean value) { setChecked(MONDAY, value); }
    public void setTuesdayChecked(boolean value) { setChecked(TUESDAY, value); }
    public void setWednesdayChecked(boolean value) { setChecked(WEDNESDAY, value); }
    public void setThursdayChecked(boolean value) { setChecked(THURSDAY, value); }
    public void setFridayChecked(boolean value) { setChecked(FRIDAY, value); }
    public void setSaturdayChecked(boolean value) { setChecked(SATURDAY, value); }
    public void setSundayChecked(boolean value) { setChecked(SUNDAY, value); }

    @Bindable public boolean isMondayEnabled() { return enabled[MONDAY]; }
    @Bindable public boolean isTuesdayEnabled() { return enabled[TUESDAY]; }
    @Bindable public boolean isWednesdayEnabled() { return enabled[WEDNESDAY]; }
    @Bindable public boolean isThursdayEnabled() { return enabled[THURSDAY]; }
    @Bindable public boolean isFridayEnabled() { return enabled[FRIDAY]; }
    @Bindable public boolean isSaturdayEnabled() { return enabled[SATURDAY]; }
    @Bindable public boolean isSundayEnabled() { return enabled[SUNDAY]; }

    @Bindable public String getMondayText() { return text[MONDAY]; }
    @Bindable public String getTuesdayText() { return text[TUESDAY]; }
    @Bindable public String getWednesdayText() { return text[WEDNESDAY]; }
    @Bindable public String getThursdayText() { return text[THURSDAY]; }
    @Bindable public String getFridayText() { return text[FRIDAY]; }
    @Bindable public String getSaturdayText() { return text[SATURDAY]; }
    @Bindable public String getSundayText() { return text[SUNDAY]; }

    @Bindable public boolean isMondayDriving() { return driving[MONDAY]; }
    @Bindable public boolean isTuesdayDriving() { return driving[TUESDAY]; }
    @Bindable public boolean isWednesdayDriving() { return driving[WEDNESDAY]; }
    @Bindable public boolean isThursdayDriving() { return driving[THURSDAY]; }
    @Bindable public boolean isFridayDriving() { return driving[FRIDAY]; }
    @Bindable public boolean isSaturdayDriving() { return driving[SATURDAY]; }
    @Bindable public boolean isSundayDriving() { return driving[SUNDAY]; }

    @Bindable public boolean isMondayToday() { return today[MONDAY]; }
    @Bindable public boolean isTuesdayToday() { return today[TUESDAY]; }
    @Bindable public boolean isWednesdayToday() { return today[WEDNESDAY]; }
    @Bindable public boolean isThursdayToday() { return today[THURSDAY]; }
    @Bindable public boolean isFridayToday() { return today[FRIDAY]; }
    @Bindable public boolean isSaturdayToday() { return today[SATURDAY]; }
    @Bindable public boolean isSundayToday() { return today[SUNDAY]; }
}
