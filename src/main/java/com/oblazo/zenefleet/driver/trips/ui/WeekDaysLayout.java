/*
 * Shows a strip of weeks: a fixed header of weekday names above a ViewPager whose pages each hold
 * seven day buttons bound to a WeekModel. The page count is the journey summary retention window
 * in whole weeks. In left-to-right layouts the current week is the last page; in right-to-left
 * layouts it is page 0 and higher positions go back in time. Checking a day on the visible page
 * updates selectedDay, the bold header label and the other pages, then notifies the day listener,
 * while moving to a page recomputes pageCalendar and notifies the week listener. Driving scores,
 * missed trips and blocked or disabled timelines are held by the adapter and drawn on each day
 * button as a score and a red dot.
 */
package com.oblazo.zenefleet.driver.trips.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.BlockedDisabledTimelineData;
import com.oblazo.zenefleet.ui.views.LayoutRadioGroup;

import databinding.WeekPageBinding;

import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ci.AnalyticsEvents;
import app.AppContainer;
import styleable.StyleableAttributes;
import com.oblazo.zenefleet.model.DrivingScore;
import utils.DateUtil;
import app.util.AppLog;
import week.WeekModel;

public class WeekDaysLayout extends ConstraintLayout {
    private static final String TAG = AppLog.tagFor(WeekDaysLayout.class);
    /**
     * Day names keyed by Calendar day-of-week modulo 8, filled by buildDayNames and read by
     * updateDayNameLabels with the same key formula.
     */
    private SparseArray<String> dayNames;
    private RadioGroup dayNameGroup;
    private ViewPager valuesPager;
    private LayoutRadioGroup selectedWeekGroup;
    /**
     * Start of the week on the visible page, at day start; onCheckedChanged and
     * updateDayNameLabels move its day field temporarily and put it back. The same instance is
     * handed to WeekChangedListener.
     */
    private Calendar pageCalendar;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    /**
     * Number of pages; stays 0 when readAttributes gets no attributes.
     */
    private int weekCount;
    /**
     * Today at day start with Monday as first day; every week offset is counted from its week.
     */
    private Calendar currentWeekCalendar;
    /**
     * Pager position last selected or to be shown; weekCount - 1 or 0 is the current week
     * depending on rtl.
     */
    private int weekPosition;
    /**
     * Day-start millis whose button is checked once the pager reaches the target page; 0 means
     * nothing is pending.
     */
    private long pendingWeekStart;
    private WeekPagerAdapter weekAdapter;
    private DaySelectedListener daySelectedListener;
    private WeekChangedListener weekChangedListener;
    /**
     * Day-start millis of the checked day; -1 only until initCalendars sets it to today.
     */
    private long selectedDay = -1L;
    /**
     * Read in init before initCalendars, which unboxes it.
     */
    private Boolean rtl;
    private ColorStateList dayNameColors;
    private PageChangeListener pagerListener;

    public WeekDaysLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekDaysLayout(Context context,
                          AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Pushes selectedDay into the WeekModel of every other page and clears their checked button,
     * so only the visible page shows a checked day. The primary page is skipped, and a null or
     * non-LayoutRadioGroup child fails the instanceof test and is skipped too.
     */
    private void updatePageSelection() {
        for (int i = 0; i <= valuesPager.getChildCount(); i++) {
            View childView = valuesPager.getChildAt(i);
            if ((childView == selectedWeekGroup) || !(childView instanceof LayoutRadioGroup)) {
                continue;
            }
            LayoutRadioGroup weekGroup = (LayoutRadioGroup) childView;
            WeekPageBinding binding = (WeekPageBinding) DataBindingUtil.getBinding(childView);
            if (binding != null) {
                if (binding.getWeekModel() != null) {
                    binding.getWeekModel().setSelectedDay(selectedDay);
                }
            }
            weekGroup.clearSelection();
        }
    }

    /**
     * Moves cal back to the first day of its week, takes that day's start, then restores cal so
     * the caller's Calendar is unchanged. With Monday first, a Wednesday gives an offset of 2 and
     * maps to that week's Monday at 00:00.
     */
    private long getWeekStart(Calendar cal) {
        long timeSave = cal.getTimeInMillis();
        int dayOffsetInWeek = getDayOffsetInWeek(cal);
        cal.add(Calendar.DAY_OF_WEEK, -dayOffsetInWeek);
        long weekStart = DateUtil.toDayStartMillis(cal);
        cal.setTimeInMillis(timeSave);
        return weekStart;
    }

    /**
     * Days between cal's day and the first day of its week, wrapping past the week end. With
     * Monday (2) first, Wednesday (4) gives 2; Sunday (1) is below 2, so it gives 1 + 7 - 2 = 6.
     */
    private int getDayOffsetInWeek(Calendar cal) {
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (cal.getFirstDayOfWeek() <= dayOfWeek) {
            return dayOfWeek - cal.getFirstDayOfWeek();
        } else {
            return dayOfWeek + cal.getActualMaximum(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek();
        }
    }

    /**
     * Maps the weekday of dayMillis in the default time zone to its number button on a page,
     * Monday first; any other value falls back to the first button.
     */
    private int getWeekDayButtonId(long dayMillis) {
        int dayOfWeek = DateUtil.dayOfWeek(dayMillis, TimeZone.getDefault());
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return R.id.first_week_day_number_button;
            case Calendar.TUESDAY:
                return R.id.second_week_day_number_button;
            case Calendar.WEDNESDAY:
                return R.id.third_week_day_number_button;
            case Calendar.THURSDAY:
                return R.id.fourth_week_day_number_button;
            case Calendar.FRIDAY:
                return R.id.fifth_week_day_number_button;
            case Calendar.SATURDAY:
                return R.id.sixth_week_day_number_button;
            case Calendar.SUNDAY:
                return R.id.seventh_week_day_number_button;
            default:
                return R.id.first_week_day_number_button;
        }
    }

    /**
     * Edit mode returns early, so layout previews skip settings, fonts and calendars.
     * readAttributes sets weekCount and rtl is read before initCalendars, because both decide the
     * starting weekPosition; the child layout is inflated last.
     */
    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        readAttributes(context, attrs);
        rtl = context.getResources().getBoolean(R.bool.rtl);

        initCalendars();
        regularTypeface = ResourcesCompat.getFont(getContext(), R.font.barlow_regular);
        boldTypeface = ResourcesCompat.getFont(getContext(), R.font.barlow_bold);
        // Lets onDraw run for this ViewGroup.
        setWillNotDraw(false);
        inflate(context, R.layout.week_days_layout, this);
    }

    /**
     * Resets currentWeekCalendar and selectedDay to today and pageCalendar to the current week's
     * start, then puts weekPosition on the current week's page.
     */
    private void initCalendars() {
        currentWeekCalendar = Calendar.getInstance();
        currentWeekCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        currentWeekCalendar.setTimeInMillis(System.currentTimeMillis());
        DateUtil.truncateToDayStart(currentWeekCalendar);
        selectedDay = DateUtil.toDayStartMillis(currentWeekCalendar);
        pageCalendar = Calendar.getInstance();
        pageCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        pageCalendar.setTimeInMillis(getWeekStart(currentWeekCalendar));
        if (!rtl) {
            weekPosition = weekCount - 1;
        } else {
            weekPosition = 0;
        }

        buildDayNames();
    }

    /**
     * Turns the header radio buttons into plain text labels with no radio circle or background,
     * dayNameColors for text and wrap-content height. The layout params cast expects each button
     * to sit directly in the RadioGroup.
     */
    private void styleDayNameButtons() {
        for (int i = 0; i < dayNameGroup.getChildCount(); i++) {
            View name = dayNameGroup.getChildAt(i);
            if (name instanceof RadioButton) {
                RadioButton nameDay = ((RadioButton) name);
                nameDay.setButtonDrawable(null);
                nameDay.setBackground(null);
                nameDay.setTextColor(dayNameColors);
                RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) nameDay.getLayoutParams();
                lp.height = LayoutParams.WRAP_CONTENT;
                nameDay.setLayoutParams(lp);
            }
        }
    }

    /**
     * Starting at the first day of week, the seven keys are i % 8; with Monday (2) first they run
     * 2 to 7 and then 8 % 8 = 0 for the last one. pageCalendar's time is restored afterwards.
     */
    private void buildDayNames() {
        long saveTime = pageCalendar.getTimeInMillis();
        int day = pageCalendar.getFirstDayOfWeek();
        dayNames = new SparseArray<>();
        for (int i = day; i < day + 7; i++) {
            dayNames.append(i % 8, DateUtil.dayNameFor(pageCalendar, i));
        }
        pageCalendar.setTimeInMillis(saveTime);
    }

    /**
     * The week count is the retention window over 7, e.g. a window of 28 gives 4 pages. Colors
     * come from index 1 of the styled attributes, and the TypedArray is recycled after reading.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.WEEK_DAYS_LAYOUT);
            weekCount = Math.round(AppContainer.getInstance().getSettings().getJourneySummaryRetentionWindow() / 7);
            dayNameColors = a.getColorStateList(1);
            a.recycle();
        }
    }

    /**
     * Walks the header buttons from the first day of week, setting pageCalendar to each day in
     * turn to label it and to bold it when it equals selectedDay. The match works because
     * pageCalendar sits at a day start. The page's original day of week is put back at the end.
     */
    private void updateDayNameLabels() {
        int childCount = dayNameGroup.getChildCount();
        int selectedWeekDay = pageCalendar.get(Calendar.DAY_OF_WEEK);
        int day = pageCalendar.getFirstDayOfWeek();
        for (int i = 0; i < childCount; i++) {
            View child = dayNameGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton dayNameView = ((RadioButton) child);
                pageCalendar.set(Calendar.DAY_OF_WEEK, day);
                dayNameView.setText(dayNames.get(day % 8));
                boolean isCurrentDay = pageCalendar.getTimeInMillis() == selectedDay;
                if (isCurrentDay) {
                    dayNameView.setTypeface(boldTypeface);
                } else {
                    dayNameView.setTypeface(regularTypeface);
                }
                day++;
            }
        }
        pageCalendar.set(Calendar.DAY_OF_WEEK, selectedWeekDay);
    }

    public long getSelectedDay() {
        return selectedDay;
    }

    /**
     * Brings the pager to the current week and returns at once while a scroll is still pending. In
     * left-to-right layouts today's start is stored as pending: if the pager must move,
     * onPageSelected checks today's button when the page arrives, and if it is already on the last
     * page the button is checked here. In right-to-left layouts it only moves to page 0 and checks
     * no button.
     */
    public void applyPendingDayScroll() {
        if (pendingWeekStart != 0L) {
            return;
        }
        AppContainer.getInstance().trackEvent(AnalyticsEvents.WEEK_SCROLLED);
        if (rtl) {
            weekPosition = 0;
            valuesPager.setCurrentItem(0, true);
        } else {
            pendingWeekStart = currentWeekCalendar.getTimeInMillis();
            if (weekPosition != weekCount - 1) {
                weekPosition = weekCount - 1;
                valuesPager.setCurrentItem(weekPosition, true);
            } else {
                selectedWeekGroup.checkWeekDayButton(getWeekDayButtonId(pendingWeekStart));
                pendingWeekStart = 0;
            }
        }
    }

    /**
     * Rebuilds the pager from scratch. initCalendars resets selectedDay to today and weekPosition
     * to the current week, so values set earlier by setInitialDay or restored state are replaced.
     * The old page listener is removed first so only one stays attached.
     */
    public void setUpPager() {
        initCalendars();
        styleDayNameButtons();

        valuesPager = findViewById(R.id.week_day_values_pager);
        weekAdapter = new WeekPagerAdapter();
        PageChangeListener pageChangeListener = new PageChangeListener();
        if (pagerListener != null) {
            valuesPager.removeOnPageChangeListener(pagerListener);
        }
        pagerListener = pageChangeListener;
        valuesPager.addOnPageChangeListener(pageChangeListener);
        valuesPager.setAdapter(weekAdapter);
        valuesPager.setCurrentItem(weekPosition, false);
        // Setting the current item to 0 while the pager is already at 0 reports no selection, so
        // onPageSelected is called directly to fill pageCalendar, notify the week listener and
        // label the header.
        if (weekPosition == 0) {
            pageChangeListener.onPageSelected(0);
        }
    }

    /**
     * Runs after init, so the calendars and weekPosition already exist. It sets up the header and
     * the pager the same way setUpPager does, but keeps the current calendars.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        dayNameGroup = findViewById(R.id.week_day_name_view);
        dayNameGroup.setFocusable(false);
        dayNameGroup.setFocusableInTouchMode(false);
        styleDayNameButtons();

        valuesPager = findViewById(R.id.week_day_values_pager);
        weekAdapter = new WeekPagerAdapter();
        PageChangeListener pageChangeListener = new PageChangeListener();
        if (pagerListener != null) {
            valuesPager.removeOnPageChangeListener(pagerListener);
        }
        pagerListener = pageChangeListener;
        valuesPager.addOnPageChangeListener(pageChangeListener);
        valuesPager.setAdapter(weekAdapter);
        valuesPager.setCurrentItem(weekPosition, false);
        // Same direct call as in setUpPager, for a start on page 0.
        if (weekPosition == 0) {
            pageChangeListener.onPageSelected(0);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState. weekPosition itself is
        // updated by onPageSelected when the saved page differs from the current one.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        selectedDay = savedState.selectedDay;
        valuesPager.setCurrentItem(savedState.weekPosition);
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.selectedDay = selectedDay;
        savedState.weekPosition = weekPosition;
        return savedState;
    }

    /**
     * writeToParcel writes selectedDay and then weekPosition, and the Parcel constructor must read
     * them in that same order.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };
        long selectedDay;
        int weekPosition;

        @Override
        public String toString() {
            return "CheckableImageButton.SavedState{" +
                    Integer.toHexString(System.identityHashCode(this)) +
                    " selectedDay=" + selectedDay + " weekPosition=" + weekPosition + "}";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeLong(selectedDay);
            out.writeInt(weekPosition);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            selectedDay = in.readLong();
            weekPosition = in.readInt();
        }
    }

    /**
     * Keeps pageCalendar, weekPosition and the header in step with the pager, and fades the pager
     * while it is dragged.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, final int i1) {
            // fade the pager out towards the middle of a swipe
            final float alpha = Math.abs(v - 0.5F) / 0.5F;
            // alpha is |offset - 0.5| / 0.5, so offset 0 gives 1, 0.25 gives 0.5 and 0.5 gives 0.
            valuesPager.setAlpha(alpha);
        }

        /**
         * Rebuilds pageCalendar from the current week start. Left to right, weekAgo = position -
         * (weekCount - 1), so with 4 pages position 1 gives -2, two weeks back; right to left, the
         * position itself is the number of weeks back. A pending day is then checked on the new
         * page before the header labels are redone.
         */
        @Override
        public void onPageSelected(int position) {
            weekPosition = position;
            pageCalendar.setTimeInMillis(getWeekStart(currentWeekCalendar));
            int weekAgo = position - (weekCount - 1);
            if (rtl) {
                weekAgo = weekPosition;
                pageCalendar.add(Calendar.WEEK_OF_YEAR, -weekAgo);
            } else {
                pageCalendar.add(Calendar.WEEK_OF_YEAR, weekAgo);
            }
            if (weekChangedListener != null) {
                weekChangedListener.onWeekChanged(pageCalendar);
            }
            if (pendingWeekStart != 0L) {
                AppLog.d(TAG, "onPageSelected: " + DateUtil.formatWeekStart(pendingWeekStart));
                selectedWeekGroup.checkWeekDayButton(getWeekDayButtonId(pendingWeekStart));
                pendingWeekStart = 0L;
            }
            updateDayNameLabels();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    /**
     * Hands the map to the adapter and rebinds every page the pager currently holds; pages created
     * later read it in instantiateItem. Needs the pager and adapter set up by onFinishInflate or
     * setUpPager.
     */
    public void setDrivingScore(Map<Long, DrivingScore> drivingScores) {
        AppLog.d(TAG, "setDrivingScore " + (drivingScores != null ? drivingScores.size() : 0));
        weekAdapter.setDrivingScores(drivingScores);
        for (int i = 0; i < valuesPager.getChildCount(); i++) {
            WeekPageBinding binding = (WeekPageBinding) DataBindingUtil.getBinding(valuesPager.getChildAt(i));
            if (binding != null) {
                weekAdapter.bindPage(binding);
            } else {
                AppLog.d(TAG, "setDrivingDays no binding set");
            }
        }
    }

    /**
     * Counts whole weeks between the current week and the week of initialDay and selects that
     * page, e.g. a day two calendar weeks back gives position weekCount - 3. When the distance is
     * weekCount weeks or more, nothing changes.
     */
    public void setInitialDay(long initialDay) {
        // This is the start of initialDay itself, not of its week; getWeekStart below finds the
        // week. The same value becomes selectedDay.
        long initWeekStart = DateUtil.startOfDay(initialDay, TimeZone.getDefault());
        Calendar initCalendar = (Calendar) currentWeekCalendar.clone();
        initCalendar.setTimeInMillis(initWeekStart);
        long currentWeekStart = getWeekStart(currentWeekCalendar);
        // toDays truncates, so 13 days 23 hours across a clock change gives 13; 13 / 7 rounds to
        // 2, still a whole two weeks.
        long diff = Math.round(TimeUnit.MILLISECONDS.toDays(currentWeekStart - getWeekStart(initCalendar)) / (float) 7);
        if (diff < weekCount) {
            // Counts from the last page as in left-to-right layouts; the pager is not moved here.
            int week = weekCount - (int) diff - 1;
            weekPosition = week;
            selectedDay = initWeekStart;
        }
    }

    /**
     * missedTrips must not be null, because its size is logged first. Stores the list and rebinds
     * live pages as setDrivingScore does.
     */
    public void setMissedTrips(List<TripEntity> missedTrips) {
        AppLog.d(TAG, "setMissedTrips size:" + missedTrips.size());
        weekAdapter.setMissedTrips2(missedTrips);

        for (int i = 0; i < valuesPager.getChildCount(); i++) {
            WeekPageBinding binding = (WeekPageBinding) DataBindingUtil.getBinding(valuesPager.getChildAt(i));
            if (binding != null) {
                weekAdapter.bindPage(binding);
            } else {
                AppLog.d(TAG, "setMissedTrips no binding set");
            }
        }
    }

    /**
     * The new listener is called at once with the current selectedDay.
     */
    public void setOnDaySelectedListener(DaySelectedListener daySelectedListener) {
        this.daySelectedListener = daySelectedListener;
        if (daySelectedListener != null) {
            daySelectedListener.onDaySelected(selectedDay);
        }
    }

    /**
     * Called at once with pageCalendar when the calendars exist. The listener receives the same
     * mutable instance that this view later changes.
     */
    public void setOnWeekChangedListener(WeekChangedListener weekChangedListener) {
        this.weekChangedListener = weekChangedListener;
        if (weekChangedListener != null && pageCalendar != null) {
            weekChangedListener.onWeekChanged(pageCalendar);
        }
    }

    /**
     * A null list is ignored, so timelines given earlier stay in use.
     */
    public void setTimelines(List<BlockedDisabledTimelineData> timelines) {

        if (timelines == null) {
            return;
        }

        AppLog.d(TAG, "setTimelines size:" + timelines.size());
        weekAdapter.setTimelines2(timelines);

        for (int i = 0; i < valuesPager.getChildCount(); i++) {
            WeekPageBinding binding = (WeekPageBinding) DataBindingUtil.getBinding(valuesPager.getChildAt(i));
            if (binding != null) {
                weekAdapter.bindPage(binding);
            } else {
                AppLog.d(TAG, "setTimelines no binding set");
            }
        }
    }


    public interface DaySelectedListener {
        void onDaySelected(long daySelected);
    }

    public interface WeekChangedListener {
        void onWeekChanged(Calendar weekCalendar);
    }

    /**
     * Creates one data-bound page per week, reuses pages removed by destroyItem and holds the data
     * drawn on day buttons. As listener of the primary page it turns a checked day button into a
     * new selectedDay.
     */
    private class WeekPagerAdapter extends PagerAdapter implements LayoutRadioGroup.OnCheckedChangeListener {
        /**
         * Removed pages held by soft references and reused last-in first-out.
         */
        private LinkedList<SoftReference<View>> recycledViews = new LinkedList<>();
        private Map<Long, DrivingScore> drivingScores;
        private List<TripEntity> missedTrips;
        private List<BlockedDisabledTimelineData> timelines;
        private Calendar weekCalendar = (Calendar) currentWeekCalendar.clone();
        private LayoutInflater inflater;
        // set while other pages are cleared, so their check changes are ignored
        private boolean updatingPage;

        public WeekPagerAdapter() {
            this.weekCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            this.inflater = LayoutInflater.from(getContext());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPager pager = (ViewPager) container;
            View view = (View) object;
            pager.removeView(view);
            recycledViews.push(new SoftReference<>(view));
        }

        @Override
        public int getCount() {
            return weekCount;
        }

        /**
         * weekAgo is 0 for the current week and negative for older ones in both directions: left
         * to right with 4 pages, position 0 gives -3; right to left, position 2 gives -2. The page
         * gets scores when weekModel.hasDrivingScores accepts the map and only red dots otherwise,
         * and that one-shot callback is registered before bindModel so it runs on this bind.
         */
        @Override
        public synchronized Object instantiateItem(ViewGroup container, int position) {
            ViewPager pager = (ViewPager) container;
            WeekPageBinding binding = null;
            if (!recycledViews.isEmpty()) {
                SoftReference<View> popView = recycledViews.pop();
                binding = DataBindingUtil.getBinding(popView.get());
            }
            // A fresh page is inflated when no reusable binding was recovered.
            if (binding == null) {
                binding = WeekPageBinding.inflate(inflater, pager, false);
            }
            long baseTime = getWeekStart(currentWeekCalendar);
            // A reused page may still show the previous week's checked day.
            binding.dayGroup.clearSelection();
            weekCalendar.setTimeInMillis(baseTime);
            int weekAgo = position - (weekCount - 1);
            if (rtl) {
                weekAgo = -position;
            }

            WeekModel weekModel = new WeekModel();
            weekModel.setup(selectedDay, weekAgo, baseTime);
            if (weekModel.hasDrivingScores(drivingScores)) {
                bindScoresToPage(binding, weekModel);
            } else {
                bindRedDotsToPage(binding);
            }

            binding.bindModel(weekModel);
            pager.addView(binding.getRoot());

            return binding.getRoot();
        }

        /**
         * Rebinds a live page with its existing model so new scores, trips or timelines show;
         * pages without a model are left alone.
         */
        private synchronized void bindPage(WeekPageBinding binding) {
            WeekModel model = binding.getWeekModel();
            if (model != null) {
                binding.bindModel(model);
                if (model.hasDrivingScores(drivingScores)) {
                    bindScoresToPage(binding, model);
                } else {
                    bindRedDotsToPage(binding);
                }
            }
        }

        /**
         * Scores are set in a rebind callback that removes itself after its first onBound, so they
         * are applied once, after the model's bindings have run and getStartTime is available.
         * drivingScores must be non-null by then.
         */
        private void bindScoresToPage(WeekPageBinding binding, WeekModel model) {
            binding.addOnRebindCallback(new OnRebindCallback<WeekPageBinding>() {
                @Override
                public void onBound(WeekPageBinding binding) {
                    binding.removeOnRebindCallback(this);
                    long weekStart = binding.getWeekModel().getStartTime();
                    AppLog.d(TAG, "WeekPagerAdapter.bindUIToPager: set score to page for week "
                            + DateUtil.formatWeekStart(weekStart));
                    // Scores are keyed by day-start millis, looked up as weekStart moved forward
                    // n calendar days for the nth day of the page.
                    binding.dayButton0.setScore(drivingScores.get(weekStart));
                    binding.dayButton1.setScore(drivingScores.get(dayStartAt(weekStart, 1)));
                    binding.dayButton2.setScore(drivingScores.get(dayStartAt(weekStart, 2)));
                    binding.dayButton3.setScore(drivingScores.get(dayStartAt(weekStart, 3)));
                    binding.dayButton4.setScore(drivingScores.get(dayStartAt(weekStart, 4)));
                    binding.dayButton5.setScore(drivingScores.get(dayStartAt(weekStart, 5)));
                    binding.dayButton6.setScore(drivingScores.get(dayStartAt(weekStart, 6)));

                    bindRedDots(binding, weekStart);
                }
            });
        }

        /**
         * Uses the same one-shot callback as bindScoresToPage, but sets only the red dots.
         */
        private void bindRedDotsToPage(WeekPageBinding binding) {
            binding.addOnRebindCallback(new OnRebindCallback<WeekPageBinding>() {
                @Override
                public void onBound(WeekPageBinding binding) {
                    binding.removeOnRebindCallback(this);
                    long weekStart = binding.getWeekModel().getStartTime();
                    bindRedDots(binding, weekStart);
                }
            });
        }

        /**
         * Each of the seven buttons gets a red dot when its day has a blocked or disabled timeline
         * or a missed trip.
         */
        private void bindRedDots(WeekPageBinding binding, Long weekStart) {
            AppLog.d(TAG, "WeekPagerAdapter.bindUIToPager: set blocked disabled and missed trips "
                    + "UI to page for week " + DateUtil.formatWeekStart(weekStart));
            binding.dayButton0.setRedDot(hasRedDotOn(dayStartAt(weekStart, 0)));
            binding.dayButton1.setRedDot(hasRedDotOn(dayStartAt(weekStart, 1)));
            binding.dayButton2.setRedDot(hasRedDotOn(dayStartAt(weekStart, 2)));
            binding.dayButton3.setRedDot(hasRedDotOn(dayStartAt(weekStart, 3)));
            binding.dayButton4.setRedDot(hasRedDotOn(dayStartAt(weekStart, 4)));
            binding.dayButton5.setRedDot(hasRedDotOn(dayStartAt(weekStart, 5)));
            binding.dayButton6.setRedDot(hasRedDotOn(dayStartAt(weekStart, 6)));
        }

        /**
         * Adds calendar days rather than 24-hour steps, so a week crossing a clock change still
         * lands on each day's start in the default time zone; e.g. Monday 00:00 plus 3 gives
         * Thursday 00:00.
         */
        private long dayStartAt(long weekStart, int dayOffset) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(weekStart);
            day.add(Calendar.DAY_OF_MONTH, dayOffset);
            return day.getTimeInMillis();
        }

        private boolean hasRedDotOn(Long dayStart) {
            return hasBlockedDisabledOn(dayStart) || hasMissedTripOn(dayStart);
        }

        /**
         * A match is any timeline that starts on the same day as dayStart. hasMissedTripOn works
         * the same way.
         */
        private boolean hasBlockedDisabledOn(Long dayStart) {
            if (timelines == null) {
                return false;
            }
            for (int i = 0; i < timelines.size(); i++) {
                if (DateUtil.startOfDay(timelines.get(i).getStartTimestamp(), TimeZone.getDefault()) == dayStart) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Matches on the day start of each missed trip's created time.
         */
        private boolean hasMissedTripOn(Long dayStart) {
            if (missedTrips == null) {
                return false;
            }
            for (int i = 0; i < missedTrips.size(); i++) {
                if (DateUtil.startOfDay(missedTrips.get(i).getMissedTrip().created, TimeZone.getDefault()) == dayStart) {
                    return true;
                }
            }
            return false;
        }

        /**
         * These setters only store the data; the view's set methods then rebind the live pages.
         */
        public void setDrivingScores(Map<Long, DrivingScore> drivingScores) {
            this.drivingScores = drivingScores;
        }


        public void setMissedTrips2(List<TripEntity> missedTrips) {
            this.missedTrips = missedTrips;
        }

        public void setTimelines2(List<BlockedDisabledTimelineData> timelines) {
            this.timelines = timelines;
        }

        /**
         * When the visible page changes, the check listener moves from the old page to the new
         * one, so only the visible page reports checks. Pending bindings run first so its model is
         * current.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            LayoutRadioGroup weekLayout = (LayoutRadioGroup) object;
            if (selectedWeekGroup != weekLayout) {
                AppLog.d(TAG, "setPrimaryItem: position " + position);
                if (selectedWeekGroup != null) {
                    selectedWeekGroup.setOnCheckedChangeListener(null);
                }
                WeekPageBinding pageBinding = DataBindingUtil.getBinding(weekLayout);
                if (pageBinding != null) {
                    pageBinding.executePendingBindings();
                }
                selectedWeekGroup = weekLayout;
                selectedWeekGroup.setOnCheckedChangeListener(this);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * checkedId names a number button on the page. The matching header button is checked and
         * its weekday applied to pageCalendar to get selectedDay, then pageCalendar goes back to
         * the first day of the week so it still holds the week start. isChecked is not read.
         */
        @Override
        public void onCheckedChanged(View view, View checked, boolean isChecked, int checkedId) {
            if (updatingPage) {
                return;
            }
            dayNameGroup.check(getWeekdayButtonId(checkedId));
            int dayOfWeek = getDayOfWeekForButton(checkedId);
            pageCalendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            selectedDay = pageCalendar.getTimeInMillis();
            pageCalendar.set(Calendar.DAY_OF_WEEK, pageCalendar.getFirstDayOfWeek());
            updateDayNameLabels();
            updatingPage = true;
            updatePageSelection();
            updatingPage = false;
            if (daySelectedListener != null) {
                daySelectedListener.onDaySelected(selectedDay);
            }
        }

        /**
         * Unknown ids fall back to Monday.
         */
        private int getDayOfWeekForButton(int buttonId) {
            switch (buttonId) {
                case R.id.first_week_day_number_button:
                    return Calendar.MONDAY;
                case R.id.second_week_day_number_button:
                    return Calendar.TUESDAY;
                case R.id.third_week_day_number_button:
                    return Calendar.WEDNESDAY;
                case R.id.fourth_week_day_number_button:
                    return Calendar.THURSDAY;
                case R.id.fifth_week_day_number_button:
                    return Calendar.FRIDAY;
                case R.id.sixth_week_day_number_button:
                    return Calendar.SATURDAY;
                case R.id.seventh_week_day_number_button:
                    return Calendar.SUNDAY;
            }
            return Calendar.MONDAY;
        }

        /**
         * Maps a page's number button to the header button of the same weekday; unknown ids fall
         * back to the first header button.
         */
        private int getWeekdayButtonId(int buttonId) {
            switch (buttonId) {
                case R.id.first_week_day_number_button:
                    return R.id.first_weekday_button;
                case R.id.second_week_day_number_button:
                    return R.id.second_weekday_button;
                case R.id.third_week_day_number_button:
                    return R.id.third_weekday_button;
                case R.id.fourth_week_day_number_button:
                    return R.id.fourth_weekday_button;
                case R.id.fifth_week_day_number_button:
                    return R.id.fifth_weekday_button;
                case R.id.sixth_week_day_number_button:
                    return R.id.sixth_weekday_button;
                case R.id.seventh_week_day_number_button:
                    return R.id.seventh_weekday_button;
            }
            return R.id.first_weekday_button;
        }

    }
}
