/*
 * Shows a swipeable strip of weeks, one pager page per week, under a fixed row of weekday names,
 * and lets the user pick a single day. The pager holds weekCount pages. Left to right, the last
 * page is the current week and each earlier page steps back one week; right to left reverses this,
 * so page 0 is the current week. A day tapped on the visible page goes through the adapter's check
 * listener, which updates selectedDay, bolds the matching name, clears the other pages and tells
 * OnDaySelectedListener; a page change recomputes selectedWeek and tells OnWeekChangedListener.
 * Driving scores, missed trips and timelines are stored in the adapter and rebound onto every
 * attached page, giving days their scores and red dots.
 */
package com.oblazo.zenefleet.view.trips.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ci.AnalyticsEvents;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.BlockedDisabledTimelineData;
import com.oblazo.zenefleet.view.legacy.ui.views.LayoutRadioGroup;
import com.oblazo.zenefleet.view.trips.TripSummary;
import app.databinding.WeekDaysPagerBinding;
import app.AppSession;
import app.injection.StyleableAttrs;
import app.util.AppLog;
import app.util.DateTimeUtils;
import week.DrivingDay;

import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class WeekDaysLayout extends ConstraintLayout
{
	private static final String logTag = AppLog.tagFor(WeekDaysLayout.class);
	
	/**
	 * Weekday labels keyed by calendar day modulo 8. With Monday first, Monday through Saturday
	 * keep keys 2 to 7 and Sunday, reached as 8, is stored under key 0.
	 */
	private SparseArray<String>  dayNames;
	private ColorStateList       dayNameColors;
	private LayoutRadioGroup     selectedGroup;
	/**
	 * Start-of-day millis of the chosen day; it starts as today and is compared for exact equality
	 * in updateDayNameLabels.
	 */
	private long                 selectedDay = -1;
	private RadioGroup           dayNameGroup;
	/**
	 * Pager index of the shown week; weekCount - 1 is the current week left to right, 0 right to
	 * left.
	 */
	private int                  weekPosition;
	private int                  weekCount;
	private ViewPager            valuesPager;
	private OnDaySelectedListener daySelectedListener;
	private OnWeekChangedListener weekChangedListener;
	private Calendar             todayCalendar;
	private Calendar             selectedWeek;
	/**
	 * Target of a selectToday jump that is still waiting for its page to become primary; 0 means
	 * nothing is pending.
	 */
	private long                 pendingDay;
	private WeekPagerAdapter     adapter;
	private WeekPageChangeListener pagerListener;
	private Typeface             boldTypeface;
	private Typeface             regularTypeface;
	/**
	 * Read from resources before initCalendars runs, because initCalendars unboxes it to choose
	 * the starting page.
	 */
	private Boolean              rtl;
	
	public WeekDaysLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public WeekDaysLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		initialize(context, attrs);
	}
	
	/**
	 * The order matters: loadAttributes sets weekCount, which initCalendars uses to pick the
	 * starting page, and the layout is inflated last so that onFinishInflate finds ready calendars
	 * and day names.
	 */
	private void initialize(Context context, AttributeSet attrs) {
		
		if (isInEditMode()) {
			return;
		}
		
		loadAttributes(context, attrs);
		
		Resources res = context.getResources();
		rtl = res.getBoolean(com.oblazo.zenefleet.R.bool.rtl);
		
		initCalendars();
		
		regularTypeface = ResourcesCompat.getFont(getContext(), com.oblazo.zenefleet.R.font.barlow_regular);
		boldTypeface = ResourcesCompat.getFont(getContext(), com.oblazo.zenefleet.R.font.barlow_bold);
		
		setWillNotDraw(false);
		
		View.inflate(context, com.oblazo.zenefleet.R.layout.week_days_layout, this);
	}
	
	/**
	 * todayCalendar sits at the end of today, while selectedDay and selectedWeek hold start-of-day
	 * values, so both can be compared against other start-of-day millis.
	 */
	private void initCalendars() {
		todayCalendar = Calendar.getInstance();
		todayCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		todayCalendar.setTimeInMillis(System.currentTimeMillis());
		DateTimeUtils.setToEndOfDay(todayCalendar);
		selectedDay = DateTimeUtils.getStartOfDayMillis(todayCalendar);
		
		selectedWeek = Calendar.getInstance();
		selectedWeek.setFirstDayOfWeek(Calendar.MONDAY);
		selectedWeek.setTimeInMillis(getWeekStartMillis(todayCalendar));
		
		// When RTL render the pager inverted.
		if (!rtl) {
			weekPosition = weekCount - 1;
		} else {
			weekPosition = 0;
		}
		
		buildDayNames();
	}
	
	/**
	 * Moves the calendar back to the first day of its week, takes that day's start, then restores
	 * the original time so the caller's calendar is left unchanged. For example, a Thursday
	 * afternoon with Monday first goes back 3 days and yields Monday's start of day.
	 */
	private long getWeekStartMillis(Calendar calendar) {
		
		long originalTimestamp = calendar.getTimeInMillis();
		calendar.add(Calendar.DAY_OF_WEEK, -calculateDayOfWeekDiff(calendar));
		
		long weekStartMillis = DateTimeUtils.getStartOfDayMillis(calendar);
		calendar.setTimeInMillis(originalTimestamp);
		
		return weekStartMillis;
	}
	
	private void buildDayNames() {
		long calendarTime = selectedWeek.getTimeInMillis();
		int startOffset = selectedWeek.getFirstDayOfWeek();
		
		dayNames = new SparseArray<>();
		// With Monday first the loop runs ii = 2..8; the modulo stores Sunday (8) under key 0, and
		// updateDayNameLabels reads it back the same way.
		for (int ii = startOffset; ii < startOffset + 7; ++ii) {
			dayNames.append(ii % 8, DateTimeUtils.getWeekdayNameUpper(selectedWeek, ii));
		}
		
		selectedWeek.setTimeInMillis(calendarTime);
	}
	
	/**
	 * When attrs is null nothing is read, so weekCount stays 0 and the pager has no pages.
	 */
	private void loadAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.weekDaysLayoutAttrs);
			
			// The number of pager pages comes from the session's journey summary retention window
			// divided by seven, not from the XML attributes.
			weekCount = Math.round(AppSession.getInstance().getParameters().getJourneySummaryRetentionWindow() / 7);
			dayNameColors = attributes.getColorStateList(1);
			attributes.recycle();
		}
	}
	
	/**
	 * Wires the day-name row and the pager once the child views exist. Any earlier page listener
	 * is removed first so only one listener reacts to page changes.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		if (isInEditMode()) {
			return;
		}
		
		dayNameGroup = findViewById(com.oblazo.zenefleet.R.id.week_day_name_view);
		dayNameGroup.setFocusable(false);
		dayNameGroup.setFocusableInTouchMode(false);
		
		configureDayNames();
		
		valuesPager = findViewById(com.oblazo.zenefleet.R.id.week_day_values_pager);
		adapter = new WeekPagerAdapter();
		WeekPageChangeListener pageChangeListener = new WeekPageChangeListener();
		if (pagerListener != null) {
			valuesPager.removeOnPageChangeListener(pagerListener);
		}
		pagerListener = pageChangeListener;
		valuesPager.addOnPageChangeListener(pageChangeListener);
		valuesPager.setAdapter(adapter);
		valuesPager.setCurrentItem(weekPosition, false);

		// The pager starts at item 0, and moving to the same item does not report a selection, so
		// onPageSelected is called by hand to set selectedWeek and the labels.
		if (weekPosition == 0) {
			pageChangeListener.onPageSelected(0);
		}
	}
	
	public long getSelectedDay() {
		return selectedDay;
	}
	
	public Calendar getSelectedWeek() {
		return selectedWeek;
	}
	
	/**
	 * The new listener is called at once with the current selectedDay, so it does not have to wait
	 * for the user's first tap.
	 */
	public void setOnDaySelectedListener(OnDaySelectedListener listener) {
		daySelectedListener = listener;
		
		if (daySelectedListener != null) {
			daySelectedListener.onDaySelected(selectedDay);
		}
	}
	
	/**
	 * As with the day listener, the current week is reported immediately whenever selectedWeek
	 * exists.
	 */
	public void setOnWeekChangedListener(OnWeekChangedListener listener) {
		weekChangedListener = listener;
		
		if (weekChangedListener != null && selectedWeek != null) {
			weekChangedListener.onWeekChanged(selectedWeek);
		}
	}
	
	// Moves the pager to the current week and selects today.
	public void selectToday() {
		AppSession.getInstance().logScreen(AnalyticsEvents.CURRENT_WEEK_SELECTED);
		
		// todayCalendar points at the end of today, so getButtonIdForMillis still resolves to
		// today's weekday.
		pendingDay = todayCalendar.getTimeInMillis();
		daySelectedListener.onDaySelected(pendingDay);

		if (!rtl) {
			// Already on the current week: check today's button now. Otherwise the jump stays
			// pending until WeekPageChangeListener.onPageSelected reaches the page and checks it there.
			if (weekPosition == weekCount - 1){
				selectedGroup.check(getButtonIdForMillis(pendingDay));
				pendingDay = 0;
			} else {
				weekPosition = weekCount - 1;
				valuesPager.setCurrentItem(weekPosition, true);
			}
		} else if (weekPosition == 0) {
			selectedGroup.check(getButtonIdForMillis(pendingDay));
			pendingDay = 0;
		} else {
			weekPosition = 0;
			valuesPager.setCurrentItem(weekPosition, true);
		}
	}
	
	/**
	 * Only selectedDay and weekPosition are saved; the calendars are rebuilt from the clock on
	 * construction.
	 */
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superSavedState = super.onSaveInstanceState();
		
		WeekDaysSavedState state = new WeekDaysSavedState(superSavedState);
		
		state.selectedDay = selectedDay;
		state.weekPosition = weekPosition;
		return state;
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState above. The pager is moved to
		// the saved week, which makes onPageSelected recompute selectedWeek.
		WeekDaysSavedState savedState = (WeekDaysSavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		
		selectedDay = savedState.selectedDay;
		valuesPager.setCurrentItem(savedState.weekPosition);
		requestLayout();
	}
	
	/**
	 * The map is kept in the adapter for pages built later, and every page already attached to the
	 * pager is rebound now. Keys are start-of-day millis, as bindPageWithScores looks them up.
	 */
	public void setDrivingScore(Map<Long, TripSummary> drivingDaysMap) {
		AppLog.logIfInitialized(logTag, "setDrivingScore " + (drivingDaysMap != null ? drivingDaysMap.size() : 0));
		adapter.setDrivingScores(drivingDaysMap);
		for (int ii = 0, len = valuesPager.getChildCount(); ii < len; ++ii) {
			WeekDaysPagerBinding binding = DataBindingUtil.getBinding(valuesPager.getChildAt(ii));
			if (binding != null) {
				adapter.bindPage(binding);
			} else {
				AppLog.logIfInitialized(logTag, "setDrivingDays no binding set");
			}
		}
	}

	/**
	 * Opens the pager on the week holding initialDay, counting whole calendar weeks back from the
	 * current week, and selects that day. A day beyond the pager's weeks changes nothing.
	 */
	public void setInitialDay(long initialDay) {
		long initialDayStart = DateTimeUtils.getStartOfDayMillis(initialDay, TimeZone.getDefault());
		Calendar initialWeek = (Calendar) todayCalendar.clone();
		initialWeek.setTimeInMillis(initialDayStart);
		// toDays truncates, so a week gap shortened by a daylight-saving hour gives 13 days; 13 /
		// 7 = 1.86 rounds to 2 weeks. With weekCount 5 and 2 weeks back, the left-to-right
		// position is 5 - 2 - 1 = 2.
		long weeksBack = Math.round(TimeUnit.MILLISECONDS.toDays(getWeekStartMillis(todayCalendar) - getWeekStartMillis(initialWeek)) / (float) 7);
		if (weeksBack < weekCount) {
			weekPosition = rtl ? (int) weeksBack : weekCount - (int) weeksBack - 1;
			selectedDay = initialDayStart;
			// Before inflation only weekPosition and selectedDay are set; onFinishInflate later
			// opens the pager at that position.
			if (valuesPager != null) {
				valuesPager.setCurrentItem(weekPosition, false);
			}
		}
	}

	/**
	 * Same flow as setDrivingScore: store the list in the adapter, then rebind the attached pages
	 * so their red dots are recomputed.
	 */
	public void setMissedTrips(List<TripEntity> missedTrips) {

		AppLog.logIfInitialized(logTag, "setMissedTrips size:" + missedTrips.size());

		adapter.setMissedTripList(missedTrips);
		for (int ii = 0, len = valuesPager.getChildCount(); ii < len; ++ii) {
			WeekDaysPagerBinding binding = DataBindingUtil.getBinding(valuesPager.getChildAt(ii));
			if (binding != null) {
				adapter.bindPage(binding);
			} else {
				AppLog.logIfInitialized(logTag, "setMissedTrips no binding set");
			}
		}
	}

	/**
	 * A null list returns early and keeps whatever timelines the adapter already holds.
	 */
	public void setTimelines(List<BlockedDisabledTimelineData> timelineList) {

		if (timelineList == null) {
			return;
		}

		AppLog.logIfInitialized(logTag, "setTimelines size:" + timelineList.size());

		adapter.setTimelineList(timelineList);

		for (int jj = 0, len = valuesPager.getChildCount(); jj < len; ++jj) {

			WeekDaysPagerBinding binding = DataBindingUtil.getBinding(valuesPager.getChildAt(jj));

			if (binding == null) {

				AppLog.logIfInitialized(logTag, "setTimelines no binding set");
			} else {

				adapter.bindPage(binding);
			}
		}
	}

	/**
	 * Rebuilds the state of a fresh view from the current clock and replaces the adapter. Data
	 * given earlier through setDrivingScore, setMissedTrips or setTimelines stays with the old
	 * adapter and must be supplied again.
	 */
	public void reset() {
		todayCalendar = Calendar.getInstance();
		todayCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		todayCalendar.setTimeInMillis(System.currentTimeMillis());
		DateTimeUtils.setToEndOfDay(todayCalendar);
		selectedDay = DateTimeUtils.getStartOfDayMillis(todayCalendar);
		
		selectedWeek = Calendar.getInstance();
		selectedWeek.setFirstDayOfWeek(Calendar.MONDAY);
		selectedWeek.setTimeInMillis(getWeekStartMillis(todayCalendar));
		
		// When RTL render the pager inverted.
		if (!rtl) {
			weekPosition = weekCount - 1;
		} else {
			weekPosition = 0;
		}
		
		buildDayNames();
		configureDayNames();
		
		valuesPager = findViewById(com.oblazo.zenefleet.R.id.week_day_values_pager);
		adapter = new WeekPagerAdapter();
		WeekPageChangeListener pageChangeListener = new WeekPageChangeListener();
		if (pagerListener != null) {
			valuesPager.removeOnPageChangeListener(pagerListener);
		}
		pagerListener = pageChangeListener;
		valuesPager.addOnPageChangeListener(pageChangeListener);
		valuesPager.setAdapter(adapter);
		valuesPager.setCurrentItem(weekPosition, false);

		// Both branches behave the same: position 0 is a no-op move for the pager, so the
		// selection callback is fired by hand.
		if (!rtl) {
			if (weekPosition == 0) pageChangeListener.onPageSelected(0);
		} else {
			if (weekPosition == 0) pageChangeListener.onPageSelected(0);
		}
	}
	
	/**
	 * Strips the radio drawable and background so each name button shows only text coloured by the
	 * day-name state list, at wrap-content height.
	 */
	private void configureDayNames() {
		int count = dayNameGroup.getChildCount();
		
		for (int ii = 0; ii < count; ++ii) {
			View view = dayNameGroup.getChildAt(ii);
			
			if (view instanceof RadioButton) {
				RadioButton button = (RadioButton) view;
				button.setButtonDrawable(null);
				button.setBackground(null);
				button.setTextColor(dayNameColors);
				
				RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) button.getLayoutParams();
				layoutParams.height = RadioGroup.LayoutParams.WRAP_CONTENT;
				button.setLayoutParams(layoutParams);
			}
		}
	}
	
	/**
	 * Returns how many days the calendar is past the first day of its week. With Monday (2) first,
	 * Wednesday (4) gives 4 - 2 = 2, and Sunday (1), lower than Monday, wraps to 1 + 7 - 2 = 6.
	 */
	private int calculateDayOfWeekDiff(Calendar calendar) {
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		
		int dayOffset;
		
		if (calendar.getFirstDayOfWeek() <= day) {
			dayOffset = day;
			day = calendar.getFirstDayOfWeek();
		} else {
			dayOffset = day + calendar.getActualMaximum(Calendar.DAY_OF_WEEK);
			day = calendar.getFirstDayOfWeek();
		}
		
		return dayOffset - day;
	}
	
	public interface OnDaySelectedListener
	{
		void onDaySelected(long selectedDay);
	}
	
	public interface OnWeekChangedListener
	{
		void onWeekChanged(Calendar selectedWeek);
	}
	
	/**
	 * This class controls the bindings and views recycling of this view pager.
	 */
	private class WeekPagerAdapter extends PagerAdapter implements LayoutRadioGroup.OnCheckedChangeListener
	{
		private LinkedList<SoftReference<View>>  recycledViews = new LinkedList<>();
		/**
		 * Cloned when the adapter is built, so initCalendars must have set todayCalendar before
		 * any adapter is created.
		 */
		private Calendar                         calendar      = (Calendar) todayCalendar.clone();
		private LayoutInflater                   inflater;
		/**
		 * Set while refreshPages clears the other pages, so any check change raised during that
		 * pass is not handled as a user pick.
		 */
		private boolean                          ignoreSelectionCallback;
		private Map<Long, TripSummary>             drivingScores;
		private List<TripEntity>                 missedTrips;
		private List<BlockedDisabledTimelineData> timelines;
		
		public WeekPagerAdapter() {
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			inflater = LayoutInflater.from(getContext());
		}
		
		public void setDrivingScores(Map<Long, TripSummary> drivingScores) {
			this.drivingScores = drivingScores;
		}

		public void setMissedTripList(List<TripEntity> missedTrips) {
			this.missedTrips = missedTrips;
		}

		public void setTimelineList(List<BlockedDisabledTimelineData> timelines) {
			this.timelines = timelines;
		}

		@Override
		public int getCount() {
			return weekCount;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object item) {
			return view == item;
		}
		
		/**
		 * The removed view is kept through a soft reference, so the next instantiateItem can reuse
		 * its binding unless memory pressure has cleared it.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ViewPager viewPager = (ViewPager) container;
			View view = (View) object;
			viewPager.removeView(view);
			recycledViews.push(new SoftReference<>(view));
		}
		
		/**
		 * Only the primary page carries this adapter as check listener; the previous page's
		 * listener is removed first. Pending bindings run now, which fires any OnRebindCallback
		 * queued by bindPageWithScores or bindPageWithoutScores.
		 */
		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			
			LayoutRadioGroup newSelectedGroup = (LayoutRadioGroup) object;
			if (selectedGroup != newSelectedGroup) {
				AppLog.logIfInitialized(logTag, "setPrimaryItem: position " + position);
				if (selectedGroup != null) {
					selectedGroup.setOnCheckedChangeListener(null);
				}
				
				WeekDaysPagerBinding binding = DataBindingUtil.getBinding(newSelectedGroup);
				if (binding != null) {
					binding.executePendingBindings();
				}
				
				selectedGroup = newSelectedGroup;
				selectedGroup.setOnCheckedChangeListener(this);
			}
		}
		
		@Override
		public synchronized Object instantiateItem(ViewGroup container, int position) {
			ViewPager viewPager = (ViewPager) container;
			
			WeekDaysPagerBinding binding = null;
			
			// First check for a recycled view to reuse its binding.
			if (!recycledViews.isEmpty()) {
				binding = DataBindingUtil.getBinding(recycledViews.pop().get());
			}
			
			// No recycled items, create new binding
			if (binding == null) {
				binding = WeekDaysPagerBinding.inflate(inflater, viewPager, false);
			}
			
			long firstWeekStartMillis = getWeekStartMillis(todayCalendar);
			binding.dayGroup.clearCheck();
			long weekStartMillis;
			// Week offset from the current week: left to right, with weekCount 5, position 2 gives
			// 2 - 4 = -2; right to left it is -position, so position 2 also gives -2.
			int weekPositionDiff = position - (weekCount - 1);
			
			if (rtl) {
				weekPositionDiff = -position;
				weekStartMillis = firstWeekStartMillis;
			} else {
				weekStartMillis = firstWeekStartMillis;
			}
			
			calendar.setTimeInMillis(weekStartMillis);
			
			// The page's DrivingDay gets the layout's selectedDay, the week offset and the current
			// week's start, and then decides whether the stored scores apply.
			DrivingDay selectedDay = new DrivingDay();
			selectedDay.setup(WeekDaysLayout.this.selectedDay, weekPositionDiff, weekStartMillis);
			
			if (selectedDay.hasScores(drivingScores)) {
				bindPageWithScores(binding);
			} else {
				bindPageWithoutScores(binding);
			}
			
			binding.setSelectedDay(selectedDay);
			
			container.addView(binding.getRoot());
			
			return binding.getRoot();
		}
		
		/**
		 * A day gets a red dot when a timeline starts on that day or a missed trip was created on
		 * it.
		 */
		private boolean hasEvent(Long day){
			return hasTimeline(day) || hasMissedTrip(day);
		}

		/**
		 * Scans the whole list each time; a null list means no missed trips. Days are compared
		 * with DateTimeUtils.isSameDay, not by exact millis.
		 */
		private boolean hasMissedTrip(Long day) {

			if (missedTrips == null) return false;

			for (int ii = 0; ii < missedTrips.size(); ii++) {

				Date missedTripDate = new Date(missedTrips.get(ii).getMissedTrip().created);
				Date currentDay = new Date(day);

				if (DateTimeUtils.isSameDay(currentDay, missedTripDate)) return true;
			}

			return false;
		}

		private boolean hasTimeline(Long day) {

			if (timelines == null) return false;

			for (int ii = 0; ii < timelines.size(); ii++) {

				Date timelineDate = new Date(timelines.get(ii).getStartTimestamp());
				Date currentDay = new Date(day);

				if (DateTimeUtils.isSameDay(currentDay, timelineDate)) return true;
			}

			return false;
		}

		/**
		 * Rebinds a page already on screen with its current DrivingDay; a page whose DrivingDay is
		 * still null is skipped.
		 */
		private synchronized void bindPage(WeekDaysPagerBinding binding) {
			DrivingDay selectedDay = binding.getSelectedDay();

			if (selectedDay != null) {
				binding.setSelectedDay(selectedDay);

				if (selectedDay.hasScores(drivingScores)) {
					bindPageWithScores(binding);
				} else {
					bindPageWithoutScores(binding);
				}
			}
		}

		private void bindPageWithScores(WeekDaysPagerBinding binding) {
			// The callback removes itself on its first onBound, so each call sets the scores once
			// after the next pending bind, not immediately.
			binding.addOnRebindCallback(new OnRebindCallback<WeekDaysPagerBinding>() {
				@Override
				public void onBound(WeekDaysPagerBinding binding) {
					binding.removeOnRebindCallback(this);

					long weekStartMillis = binding.getSelectedDay().getMillis();
					AppLog.logIfInitialized(logTag, "WeekPagerAdapter.bindUIToPager: set score to page for week " + DateTimeUtils.formatShortDate(weekStartMillis));

					// Scores are looked up by exact millis: the week start for Monday and the week
					// start plus whole days after it, e.g. Wednesday is start + 2 × 86,400,000 ms.
					binding.mondayButton.setScore(drivingScores.get(weekStartMillis));
					binding.tuesdayButton.setScore(drivingScores.get(TimeUnit.DAYS.toMillis(1) + weekStartMillis));
					binding.wednesdayButton.setScore(drivingScores.get(TimeUnit.DAYS.toMillis(2) + weekStartMillis));
					binding.thursdayButton.setScore(drivingScores.get(TimeUnit.DAYS.toMillis(3) + weekStartMillis));
					binding.fridayButton.setScore(drivingScores.get(TimeUnit.DAYS.toMillis(4) + weekStartMillis));
					binding.saturdayButton.setScore(drivingScores.get(TimeUnit.DAYS.toMillis(5) + weekStartMillis));
					binding.sundayButton.setScore(drivingScores.get(TimeUnit.DAYS.toMillis(6) + weekStartMillis));
					setRedDots(binding, weekStartMillis);
				}
			});
		}

		/**
		 * Monday is the week start and each later button is one whole day further on, in step with
		 * the score lookup.
		 */
		private void setRedDots(WeekDaysPagerBinding binding, Long weekStartMillis) {

			AppLog.logIfInitialized(logTag, "WeekPagerAdapter.bindUIToPager: set blocked disabled and missed trips UI to page for week " + DateTimeUtils.formatShortDate(weekStartMillis));

			binding.mondayButton.setRedDot(hasEvent(weekStartMillis + TimeUnit.DAYS.toMillis(0)));
			binding.tuesdayButton.setRedDot(hasEvent(weekStartMillis + TimeUnit.DAYS.toMillis(1)));
			binding.wednesdayButton.setRedDot(hasEvent(weekStartMillis + TimeUnit.DAYS.toMillis(2)));
			binding.thursdayButton.setRedDot(hasEvent(weekStartMillis + TimeUnit.DAYS.toMillis(3)));
			binding.fridayButton.setRedDot(hasEvent(weekStartMillis + TimeUnit.DAYS.toMillis(4)));
			binding.saturdayButton.setRedDot(hasEvent(weekStartMillis + TimeUnit.DAYS.toMillis(5)));
			binding.sundayButton.setRedDot(hasEvent(weekStartMillis + TimeUnit.DAYS.toMillis(6)));
		}

		/**
		 * Same one-shot callback as bindPageWithScores, but only the red dots are set, without
		 * scores.
		 */
		private void bindPageWithoutScores(WeekDaysPagerBinding binding) {
			binding.addOnRebindCallback(new OnRebindCallback<WeekDaysPagerBinding>() {
				@Override
				public void onBound(WeekDaysPagerBinding binding) {
					binding.removeOnRebindCallback(this);
					
					Long weekStartMillis = binding.getSelectedDay().getMillis();
					setRedDots(binding, weekStartMillis);
				}
			});
		}
		
		/**
		 * Maps the checked number button to its name button and calendar day, moves selectedWeek
		 * to that day to read the day's millis, then returns selectedWeek to the week's first day
		 * so it still means the week start.
		 */
		@Override
		public void onCheckedChanged(View group, View view, boolean isChecked, int viewId) {
			if (ignoreSelectionCallback) {
				return;
			}
			
			int newId = getWeekdayButtonId(viewId);
			dayNameGroup.check(newId);
			
			int dayInWeek = toCalendarDay(viewId);
			selectedWeek.set(Calendar.DAY_OF_WEEK, dayInWeek);
			selectedDay = selectedWeek.getTimeInMillis();
			selectedWeek.set(Calendar.DAY_OF_WEEK, selectedWeek.getFirstDayOfWeek());
			
			updateDayNameLabels();
			
			// The flag is raised only around refreshPages, so a check change raised while the
			// other pages are cleared returns at once instead of re-entering here.
			ignoreSelectionCallback = true;
			refreshPages();
			ignoreSelectionCallback = false;
			
			if (daySelectedListener != null) {
				daySelectedListener.onDaySelected(selectedDay);
			}
		}
	}
	
	private class WeekPageChangeListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		
		/**
		 * Fades the pager toward transparent mid-swipe: an offset of 0 gives alpha 1, 0.25 gives
		 * 0.5 and 0.5 gives 0, rising back to 1 as the next page settles.
		 */
		@Override
		public void onPageScrolled(int position, float alpha, int positionOffsetPixels) {
			// Distance from the middle of the scroll.
			float absAlpha = Math.abs(alpha - 0.5f);
			
			// Scale to 0..1 range
			absAlpha = absAlpha /0.5f;
			valuesPager.setAlpha(absAlpha);
		}
		
		/**
		 * Rebuilds selectedWeek from the current week on each call, so offsets never pile up. Left
		 * to right with weekCount 5, position 0 moves back 4 weeks and position 4 stays on the
		 * current week.
		 */
		@Override
		public void onPageSelected(int position) {

			weekPosition = position;
			selectedWeek.setTimeInMillis(getWeekStartMillis(todayCalendar));
			
			int weekPositionDiff = weekPosition - (weekCount - 1);
			
			if (rtl) {
				selectedWeek.add(Calendar.WEEK_OF_YEAR, -weekPosition);
			} else {
				selectedWeek.add(Calendar.WEEK_OF_YEAR, weekPositionDiff);
			}
			
			if (weekChangedListener != null) {
				weekChangedListener.onWeekChanged(selectedWeek);
			}
			
			// Finishes a selectToday jump once the target page is primary, and only once.
			if (pendingDay != 0) {
				AppLog.logIfInitialized(logTag, "onPageSelected: " + DateTimeUtils.formatShortDate(pendingDay));
				selectedGroup.check(getButtonIdForMillis(pendingDay));
				pendingDay = 0;
			}

			updateDayNameLabels();
		}
	}
	
	/**
	 * Parcels selectedDay and weekPosition; writeToParcel must write them in the same order that
	 * the Parcel constructor reads them.
	 */
	static class WeekDaysSavedState extends View.BaseSavedState
	{
		long selectedDay;
		int  weekPosition;
		
		WeekDaysSavedState(Parcelable superState) {
			super(superState);
		}
		
		private WeekDaysSavedState(Parcel in) {
			super(in);
			selectedDay = in.readLong();
			weekPosition = in.readInt();
		}
		
		public static final Parcelable.Creator<WeekDaysSavedState> CREATOR
				= new Parcelable.Creator<WeekDaysSavedState>() {
			@Override
			public WeekDaysSavedState createFromParcel(Parcel in) {
				return new WeekDaysSavedState(in);
			}
			
			@Override
			public WeekDaysSavedState[] newArray(int size) {
				return new WeekDaysSavedState[size];
			}
		};
		
		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeLong(selectedDay);
			out.writeInt(weekPosition);
		}

		@Override
		public String toString() {
			return "CheckableImageButton.SavedState{"
					+ Integer.toHexString(System.identityHashCode(this))
					+ " selectedDay=" + selectedDay
					+ " weekPosition=" + weekPosition + "}";
		}
	}

	/**
	 * Walks selectedWeek through the week, one name button per day from the first day on, sets
	 * each label from dayNames and bolds the day whose start-of-day millis equal selectedDay. The
	 * original day of week is put back at the end.
	 */
	private void updateDayNameLabels() {
		int count = dayNameGroup.getChildCount();
		int savedDayOfWeek = selectedWeek.get(Calendar.DAY_OF_WEEK);
		int calendarDay = selectedWeek.getFirstDayOfWeek();

		for (int ii = 0; ii < count; ++ii) {
			View view = dayNameGroup.getChildAt(ii);

			if (view instanceof RadioButton) {
				TextView label = (TextView) view;
				selectedWeek.set(Calendar.DAY_OF_WEEK, calendarDay);

				int weekday = calendarDay % 8;
				String weekdayName = dayNames.get(weekday);

				label.setText(weekdayName);

				if (selectedWeek.getTimeInMillis() == selectedDay) {
					label.setTypeface(boldTypeface);
				} else {
					label.setTypeface(regularTypeface);
				}

				++calendarDay;
			}
		}

		selectedWeek.set(Calendar.DAY_OF_WEEK, savedDayOfWeek);
	}

	/**
	 * Monday and any weekday not listed fall through to the first button.
	 */
	private int getButtonIdForMillis(long millis){
		int weekday = DateTimeUtils.getDayOfWeek(millis, TimeZone.getDefault());

		switch (weekday) {
			case Calendar.SUNDAY:
				return com.oblazo.zenefleet.R.id.seventh_week_day_number_button;

			case Calendar.TUESDAY:
				return com.oblazo.zenefleet.R.id.second_week_day_number_button;

			case Calendar.WEDNESDAY:
				return com.oblazo.zenefleet.R.id.third_week_day_number_button;

			case Calendar.THURSDAY:
				return com.oblazo.zenefleet.R.id.fourth_week_day_number_button;

			case Calendar.FRIDAY:
				return com.oblazo.zenefleet.R.id.fifth_week_day_number_button;

			case Calendar.SATURDAY:
				return com.oblazo.zenefleet.R.id.sixth_week_day_number_button;
		}

		return com.oblazo.zenefleet.R.id.first_week_day_number_button;
	}

	/**
	 * Gives every non-primary page the new selectedDay and clears its check, so only the visible
	 * page shows a selection.
	 */
	private void refreshPages() {
		final int count = valuesPager.getChildCount();
		
		for (int ii = 0; ii <= count; ++ii) {
			View view = valuesPager.getChildAt(ii);
			
			if (view != selectedGroup && view instanceof LayoutRadioGroup) {
				LayoutRadioGroup group = (LayoutRadioGroup) view;
				
				WeekDaysPagerBinding binding = DataBindingUtil.getBinding(view);
				if (binding != null && binding.getSelectedDay() != null) {
					binding.getSelectedDay().setSelectedTime(selectedDay);
				}
				
				group.clearCheck();
			}
		}
	}

	/**
	 * Turns a number-button id back into a Calendar day; unknown ids, including the first button,
	 * mean Monday.
	 */
	private int toCalendarDay(int id) {
		switch (id) {
			case com.oblazo.zenefleet.R.id.second_week_day_number_button:
				return Calendar.TUESDAY;
				
			case com.oblazo.zenefleet.R.id.third_week_day_number_button:
				return Calendar.WEDNESDAY;
				
			case com.oblazo.zenefleet.R.id.fourth_week_day_number_button:
				return Calendar.THURSDAY;
				
			case com.oblazo.zenefleet.R.id.fifth_week_day_number_button:
				return Calendar.FRIDAY;
				
			case com.oblazo.zenefleet.R.id.sixth_week_day_number_button:
				return Calendar.SATURDAY;
				
			case com.oblazo.zenefleet.R.id.seventh_week_day_number_button:
				return Calendar.SUNDAY;
		}
		return Calendar.MONDAY;
	}

	/**
	 * The argument is a number-button id, as onCheckedChanged passes it; it returns the matching
	 * name-button id, with the first name button as the default.
	 */
	private int getWeekdayButtonId(int dayOfWeek) {
		switch (dayOfWeek) {
			case com.oblazo.zenefleet.R.id.third_week_day_number_button:
				return com.oblazo.zenefleet.R.id.third_weekday_button;

			case com.oblazo.zenefleet.R.id.fourth_week_day_number_button:
				return com.oblazo.zenefleet.R.id.fourth_weekday_button;

			case com.oblazo.zenefleet.R.id.fifth_week_day_number_button:
				return com.oblazo.zenefleet.R.id.fifth_weekday_button;

			case com.oblazo.zenefleet.R.id.sixth_week_day_number_button:
				return com.oblazo.zenefleet.R.id.sixth_weekday_button;

			case com.oblazo.zenefleet.R.id.seventh_week_day_number_button:
				return com.oblazo.zenefleet.R.id.seventh_weekday_button;

			case com.oblazo.zenefleet.R.id.second_week_day_number_button:
				return com.oblazo.zenefleet.R.id.second_weekday_button;
		}

		return com.oblazo.zenefleet.R.id.first_weekday_button;
	}

}
