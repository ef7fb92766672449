/*
 * Feeds a RecyclerView with one day's trips mixed with blocked or disabled periods, newest first.
 * setTrips and setTimelines store their inputs and call rebuildItems, which merges the trips with
 * the periods that start on referenceTime's day and sorts them by descending timestamp.
 * notifyItemsRebuilt then reports the change by comparing the old and new sizes. getItemViewType
 * gives each row one of three codes: 0 for a regular trip, 1 for a blocked period and 2 for a
 * missed trip awaiting a decision; onCreateViewHolder and onBindViewHolder use the same codes. The
 * holders read the adapter's userProperties, benchmarkMode and requestedTripIds, and report
 * actions through the listener fields and tripManager.
 */
package com.oblazo.zenefleet.view.trips;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.databinding.BlockedDisabledItemBinding;
import app.databinding.ListItemTripSummaryBinding;
import app.databinding.MissedTripItemBinding;
import app.databinding.TripSummaryBinding;
import app.util.AppLog;
import app.util.DateTimeUtils;

import com.oblazo.zenefleet.model.BaseTrip;
import com.oblazo.zenefleet.model.BlockedDisabledPeriod;
import com.oblazo.zenefleet.model.BlockedDisabledTimelineData;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.SavedLocation;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.model.UserProperties;

import formatting.SummaryFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = AppLog.tagFor(TripsAdapter.class);

    /**
     * Receives the trip that a row asks to open in detail or to have its purpose set;
     * TripViewHolder forwards type and business changes here.
     */
    public interface TripActionListener {
        void onTripDetailsRequested(Trip trip);

        void onTripPurposeRequested(Trip trip);
    }

    /**
     * Target of saveTrip calls when a row's classification, resolved addresses or edits change.
     */
    private TripViewModel tripManager;
    private TripActionListener actionListener;
    /**
     * The rows shown, rebuilt from trips and blockedTimeline; indexes in this list are adapter
     * positions.
     */
    private List<BaseTrip> items;
    /**
     * Ids of trips whose rows are in the requested state; passed to the presenter on bind, toggled
     * by onTripModelChanged and cleared per trip by onTripEdited.
     */
    private List<String> requestedTripIds;
    private UserProperties userProperties;

    /**
     * Read by TripViewHolder only in its constructor to set manual entry; the initial value comes
     * from UserProperties.isBenchmark.
     */
    private boolean benchmarkMode;

    /**
     * Starts as an empty list rather than null, so rebuildItems and isInBlockedPeriod can run
     * before any timeline arrives; setTimelines may still store null.
     */
    private List<BlockedDisabledTimelineData> blockedTimeline = Collections.emptyList();
    private List<Trip> trips = Collections.emptyList();
    /**
     * Selects which day's blocked periods are shown; it is 0 until setTrips supplies a value.
     */
    private long referenceTime = 0L;

    /**
     * Actions for missed-trip rows: a click on the root layout calls accept, and a click on the
     * time layout calls reject.
     */
    public interface TripClickListener {
        void onMissedTripRejectRequested(Trip trip);
        void onMissedTripAcceptRequested(Trip trip);
    }

    /**
     * Assigned from outside the adapter; TripViewHolder calls it for start and end location
     * requests, so it has to be set before those clicks happen.
     */
    TripInteractionListener interactionListener;
    /**
     * Handed to each CompactTripViewHolder when it is created, so a holder created while this is
     * null keeps a null listener and ignores clicks.
     */
    TripClickListener clickListener;

    /**
     * Reads the session's user properties and parameters once to compute benchmarkMode; the
     * context is used only for that check.
     */
    TripsAdapter(Context context, TripViewModel tripManager, TripActionListener tripActionListener) {
        this.tripManager = tripManager;
        this.actionListener = tripActionListener;
        this.items = new ArrayList<>();
        this.requestedTripIds = new ArrayList<>();
        this.userProperties = AppSession.getInstance().getUserProperties();
        Parameters appChoice = AppSession.getInstance().getParameters();

        benchmarkMode = UserProperties.isBenchmark(context, userProperties, appChoice);
    }

    /**
     * A null timeline leaves items as they were. Otherwise the list is rebuilt from scratch: all
     * trips, then one BlockedDisabledPeriod for each timeline entry whose start is on
     * referenceTime's calendar day. For example, with referenceTime on a Monday, a period starting
     * Monday evening is added and one starting Sunday is skipped.
     */
    private void rebuildItems() {
        if (blockedTimeline == null) return;
        items.clear();
        items.addAll(trips);
        for (int i = 0; i < blockedTimeline.size(); i++) {
            BlockedDisabledTimelineData blockedDisabledPeriod = blockedTimeline.get(i);
            if (!DateTimeUtils.isSameDay(new Date(blockedDisabledPeriod.getStartTimestamp().longValue()), new Date(referenceTime)))
                continue;
            BlockedDisabledPeriod blockedDayItem = new BlockedDisabledPeriod();
            blockedDayItem.setData(blockedDisabledPeriod);
            blockedDayItem.setTimestamp(blockedDisabledPeriod.getStartTimestamp());
            items.add(blockedDayItem);
        }

        // Blocked periods carry their start timestamp, so they interleave with the trips by time.
        Collections.sort(items, (trip1, trip2) -> compareByTimestampDesc(trip1, trip2));
    }

    /**
     * A trip counts as missed only while it has missed-trip data and both accepted and rejected
     * are 0; a nonzero value in either makes it a regular row.
     */
    private boolean isMissedTrip(Trip trip) {
        return (trip.missedTrip != null && trip.missedTrip.accepted == 0L && trip.missedTrip.rejected == 0L);
    }

    /**
     * The comparison is reversed (trip2 against trip1), so 10:00 sorts before 09:00. A null
     * timestamp on either side counts as equal.
     */
    private static int compareByTimestampDesc(BaseTrip trip1, BaseTrip trip2) {
        if (trip1.getTimestamp() == null || trip2.getTimestamp() == null) return 0;
        if (trip1.getTimestamp().equals(trip2.getTimestamp())) return 0;
        return trip2.getTimestamp().compareTo(trip1.getTimestamp());
    }

    List<Trip> getTrips() {
        return trips;
    }

    /**
     * Matches by day only: the result is true when any period in the timeline starts on the same
     * calendar day as date, whatever its clock time or end.
     */
    public boolean isInBlockedPeriod(Date date) {
        if (blockedTimeline == null) return false;
        for (int i = 0; i < blockedTimeline.size(); i++) {
            BlockedDisabledTimelineData blockedDisabledPeriod = blockedTimeline.get(i);
            if (DateTimeUtils.isSameDay(date, new Date(blockedDisabledPeriod.getStartTimestamp().longValue()))) return true;
        }
        return false;
    }

    /** Holders bound after this call enter trips manually when benchmarkMode is on. */
    void setBenchmarkMode(boolean benchmarkMode) {
        this.benchmarkMode = benchmarkMode;
    }

    /**
     * After rebuildItems: the rows both lists hold are changed, and those past the old size are
     * inserted or those past the new size removed.
     */
    private void notifyItemsRebuilt(int oldSize) {
        // Example: going from 5 rows to 3 marks rows 0 to 2 changed and removes rows 3 and 4;
        // going from 3 to 5 marks rows 0 to 2 changed and inserts rows 3 and 4.
        notifyItemRangeChanged(0, Math.min(oldSize, items.size()));
        if (items.size() > oldSize) notifyItemRangeInserted(oldSize, items.size() - oldSize);
        if (items.size() < oldSize) notifyItemRangeRemoved(items.size(), oldSize - items.size());
    }

    /**
     * Replaces the timeline, then rebuilds using the current trips and referenceTime.
     */
    void setTimelines(List<BlockedDisabledTimelineData> blockedTimeline) {
        this.blockedTimeline = blockedTimeline;
        int oldSize = items.size();
        rebuildItems();
        notifyItemsRebuilt(oldSize);
    }

    /**
     * userProperties is refreshed from the session first, so rows bound afterwards see the current
     * settings. referenceTime is unboxed into a long, so a null value throws.
     */
    void setTrips(List<Trip> trips, Long referenceTime) {
        this.userProperties = AppSession.getInstance().getUserProperties();

        this.referenceTime = referenceTime;
        this.trips = trips;
        AppLog.debug(LOG_TAG, "setTrips: start diff ");
        int oldSize = items.size();
        rebuildItems();
        notifyItemsRebuilt(oldSize);
        AppLog.debug(LOG_TAG, "setTrips: end diff ");
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // A regular trip row takes its id from the hash of the trip id; the other row kinds keep
        // the RecyclerView default.
        if (getItemViewType(position) == 0) {
            return ((Trip) items.get(position)).getId().hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The code follows the trip's current missed state, so the same trip can change between 2
        // and 0 once it is accepted or rejected and the list is rebuilt.
        if (items.get(position) instanceof Trip) {
            if (isMissedTrip(((Trip) items.get(position)))) return 2;
            else return 0;
        } else if (items.get(position) instanceof BlockedDisabledPeriod) return 1;
        else return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppLog.debug(LOG_TAG, "onBindViewHolder: " + position);
        // The holder's own type was fixed when it was created for this kind of row, and it decides
        // the cast used here.
        int type = holder.getItemViewType();
        if (type == 0) {
            ((TripViewHolder) holder).bind(((Trip) items.get(position)), position);
        } else if (type == 1) {
            ((BlockedPeriodViewHolder) holder).bind((BlockedDisabledPeriod) items.get(position));
        } else if (type == 2) {
            ((CompactTripViewHolder) holder).bind((Trip) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = android.view.LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            ListItemTripSummaryBinding itemBinding = ListItemTripSummaryBinding.inflate(layoutInflater, parent, false);
            return new TripViewHolder(this, itemBinding);
        } else if (viewType == 1) {
            BlockedDisabledItemBinding itemBinding = BlockedDisabledItemBinding.inflate(layoutInflater, parent, false);
            return new BlockedPeriodViewHolder(this, itemBinding);
        } else if (viewType == 2) {
            MissedTripItemBinding itemBinding = MissedTripItemBinding.inflate(layoutInflater, parent, false);
            return new CompactTripViewHolder(this, itemBinding, clickListener);
        }
        return null;
    }

    /**
     * Row for a blocked or disabled period, showing its time range, title and description.
     */
    public static class BlockedPeriodViewHolder extends RecyclerView.ViewHolder {

        private final TripsAdapter tripsAdapter;
        private final BlockedDisabledItemBinding binding;
        private Context context;

        public BlockedPeriodViewHolder(TripsAdapter tripsAdapter, BlockedDisabledItemBinding binding) {
            super(binding.getRoot());
            this.tripsAdapter = tripsAdapter;
            this.binding = binding;
            this.context = binding.getRoot().getContext();
        }

        public synchronized void bind(BlockedDisabledPeriod item) {

            // Only times are shown; rebuildItems lets in only periods that start on
            // referenceTime's day.
            String time = DateTimeUtils.formatTime(item.getStartTimestamp()) + " - " + DateTimeUtils.formatTime(item.getEndTimestamp());
            binding.dateRangeText.setText(time);
            binding.reasonDetailsText.setText(item.getTitle(context));
            binding.reasonText.setText(item.getDescription(context));
        }
    }

    /**
     * Row for a regular trip. The constructor sets up the presenter and the summary views once for
     * each holder. bind hands a trip to the presenter and fills in text after data binding has
     * run. The presenter calls back into this holder, which then saves through tripManager,
     * forwards to the adapter's listeners, or updates requestedTripIds and the row.
     */
    public static class TripViewHolder extends RecyclerView.ViewHolder implements TripDetailPresenter.TripActionListener {
        private final TripsAdapter tripsAdapter;
        private final ListItemTripSummaryBinding binding;
        private TripDetailPresenter presenter;

        public TripViewHolder(TripsAdapter tripsAdapter, ListItemTripSummaryBinding binding) {
            super(binding.getRoot());
            this.tripsAdapter = tripsAdapter;
            this.binding = binding;
            Context context = binding.getRoot().getContext();

            // Rows are expanded for the hardware app type, taken from the user properties when
            // they exist and from the session otherwise.
            if (tripsAdapter.userProperties == null) {
                binding.setExpanded(AppSession.getAppType() == AppSession.AppType.HARDWARE);
            } else {
                binding.setExpanded(tripsAdapter.userProperties.isHardwareAppType());
            }
            this.presenter = new TripDetailPresenter(context);
            // benchmarkMode is read only here, so a later setBenchmarkMode reaches holders created
            // after it and not holders that already exist.
            this.presenter.setManualEntry(tripsAdapter.benchmarkMode);
            if (tripsAdapter.userProperties == null) {
                presenter.setAutoStart(false);
            } else {
                presenter.setAutoStart(tripsAdapter.userProperties.useImperialMeasure());
            }
            presenter.setListener(this);

            // The session parameters decide which classification views show: the second is hidden
            // when mode is not editable, the first when type is not editable, and the whole
            // details layout when neither is editable.
            Parameters parameters = AppSession.getInstance().getParameters();
            TripSummaryBinding summary = binding.summary;
            if (!parameters.getEditableMode()) {
                summary.secondClassificationView.setVisibility(View.GONE);
            }
            if (!parameters.getEditableType()) {
                summary.firstClassificationView.setVisibility(View.GONE);
            }
            if (!parameters.getEditableMode() && !parameters.getEditableType()) {
                summary.detailsLayout.setVisibility(View.GONE);
            }

            summary.firstClassificationView.setClassificationListener(presenter);
            summary.secondClassificationView.setClassificationListener(presenter);

            summary.summaryText.setAnchorView(summary.firstClassificationView.getEndView());

            // Clicks go to the presenter, which reports results back through the
            // TripActionListener methods of this holder.
            summary.listDivider.setOnClickListener(presenter::onStartTripClicked);
            summary.eventLayout.setOnClickListener(presenter::onDetailsClicked);
            summary.itemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            summary.itemList.setItemAnimator(null);
            summary.itemList.setAdapter(presenter.getModeHelper());
            summary.secondaryButton.setOnClickListener(presenter::onEditClicked);
            summary.primaryButton.setOnClickListener(presenter::onEndTripClicked);
        }

        /**
         * Percentage summaries are formatted by SummaryFormatter. Any other label shows the
         * hardware score as a whole number in the default locale; for example, 1234.6 becomes
         * 1,235 in an English locale.
         */
        private void setAmountText(TripSummary summary) {
            double amount = summary.getHardwareScore();
            if ("percentage".equals(summary.getLabel())) {
                SpannableString status = SummaryFormatter.format(itemView.getContext(), summary);
                binding.summary.statusText.setText(status);
            } else {
                String status = NumberFormat.getIntegerInstance(Locale.getDefault()).format(amount);
                binding.summary.statusText.setText(status);
            }
        }

        @Override
        public void onStartLocationRequested(Trip trip) {
            // Both location requests go to interactionListener: the start request to the primary
            // action and the end request to the secondary action.
            tripsAdapter.interactionListener.onTripPrimaryAction(trip);
        }

        @Override
        public synchronized void onTripClassificationChanged(Trip trip) {
            tripsAdapter.tripManager.saveTrip(trip);
        }

        public synchronized void bind(Trip trip, int position) {
            // requested reflects requestedTripIds at bind time. Favourite locations are used only
            // when the whole settings chain exists; otherwise an empty list is passed.
            boolean requested = tripsAdapter.requestedTripIds.contains(trip.getId());
            List<SavedLocation> locations = Collections.emptyList();
            if (tripsAdapter.userProperties != null) {
                if (tripsAdapter.userProperties.getSettings() != null) {
                    if (tripsAdapter.userProperties.getSettings().getAndroid() != null) {
                        locations = tripsAdapter.userProperties.getSettings().getAndroid().getFavouriteLocations();
                        if (tripsAdapter.userProperties == null) {
                            presenter.setAutoStart(false);
                        } else {
                            presenter.setAutoStart(tripsAdapter.userProperties.useImperialMeasure());
                        }
                    }
                }

            }
            TripItem item = presenter.bindTrip(trip, false, requested, locations);
            // The text filled in by the callback below depends on values that data binding sets,
            // so it runs in onBound instead of here.
            binding.setTripItem(item);
            // One-shot callback: refresh the summary once the binding has run, then unregister itself.
            binding.addOnRebindCallback(new androidx.databinding.OnRebindCallback() {
                @Override
                public void onBound(androidx.databinding.ViewDataBinding observable) {
                    // The mode list scrolls to the presenter's selected mode only while it is
                    // visible.
                    if (binding.summary.itemList.getVisibility() == View.VISIBLE) {
                        binding.summary.itemList.scrollToPosition(presenter.getModeHelper().getSelectedPosition());
                    }
                    TripSummary summary = item.toSummary();
                    // Summaries with a hardware score go through setAmountText; all others are
                    // formatted whole by SummaryFormatter.
                    if (item.toSummary().hasHardwareScore()) {
                        setAmountText(summary);
                    } else {
                        SpannableString status = SummaryFormatter.format(TripViewHolder.this.itemView.getContext(), summary);
                        binding.summary.statusText.setText(status);
                    }
                    // Address lookups start once for each bind, after the row shows its data.
                    presenter.initAddressLookups();

                    binding.removeOnRebindCallback(this);

                }
            });
            // Runs the pending bindings now, so onBound fires during this bind call instead of on
            // a later frame.
            binding.executePendingBindings();

        }

        @Override
        public void onTripTypeChanged(Trip trip) {
            tripsAdapter.actionListener.onTripDetailsRequested(trip);
        }

        @Override
        public void onTripAddressesResolved(Trip trip) {
            // Resolved addresses are not saved when an app type is set.
            if (AppSession.hasAppType()) {
                return;
            }
            tripsAdapter.tripManager.saveTrip(trip);
        }

        @Override
        public void onEndLocationRequested(Trip trip) {
            tripsAdapter.interactionListener.onTripSecondaryAction(trip);
        }

        @Override
        public void onTripModelChanged(TripItem item, boolean acceptedTransport) {
            // Toggles the trip id in requestedTripIds: a missing id is added, and a present id is
            // removed only when acceptedTransport is false. With acceptedTransport true the trip
            // already holds the change, so the row stays as it is. Otherwise the item at the row's
            // position is replaced with the updated trip and redrawn.
            if (!tripsAdapter.requestedTripIds.contains(item.getTrip().getId())) {
                tripsAdapter.requestedTripIds.add(item.getTrip().getId());
            } else if (!acceptedTransport) {
                tripsAdapter.requestedTripIds.remove(item.getTrip().getId());
            }
            if (acceptedTransport) {
                AppLog.debug(LOG_TAG, "onTripTransportRequested: trip is updated no need to set the trip");
                return;
            }
            // The position comes from the holder, so the trip replaces the item in the slot this
            // row currently shows.
            int position = getAdapterPosition();
            AppLog.debug(LOG_TAG, "onTripTransportRequested: change " + position);
            tripsAdapter.items.set(position, item.getTrip());
            tripsAdapter.notifyItemChanged(position);
        }

        @Override
        public void onTripBusinessChanged(Trip trip) {
            tripsAdapter.actionListener.onTripPurposeRequested(trip);
        }

        @Override
        public void onTripEdited(Trip trip) {
            // Leaving edit clears the requested state before saving, so the next bind shows the
            // trip as not requested.
            tripsAdapter.requestedTripIds.remove(trip.getId());
            tripsAdapter.tripManager.saveTrip(trip);
        }
    }

    /**
     * Implemented outside the adapter and assigned to interactionListener; it receives the start
     * and end location requests from trip rows.
     */
    public interface TripInteractionListener {
        void onTripPrimaryAction(Trip trip);

        void onTripSecondaryAction(Trip trip);
    }

    /**
     * Row for a missed trip awaiting acceptance or rejection: it shows start and end times and
     * addresses, and takes accept and reject taps.
     */
    public static class CompactTripViewHolder extends RecyclerView.ViewHolder {
        private final TripsAdapter tripsAdapter;
        private final MissedTripItemBinding binding;
        private final TripDetailPresenter presenter;
        private final TripClickListener clickListener;

        public CompactTripViewHolder(TripsAdapter tripsAdapter, MissedTripItemBinding binding, TripClickListener clickListener) {
            super(binding.getRoot());
            this.tripsAdapter = tripsAdapter;
            this.binding = binding;
            Context context = binding.getRoot().getContext();

            // This presenter is used only to turn the trip into display text; no listener is
            // attached to it.
            this.presenter = new TripDetailPresenter(context);
            this.clickListener = clickListener;
        }

        private void onAcceptClick(Trip trip, View view) {
            if (clickListener != null) {
                // A click on the root layout maps to onMissedTripAcceptRequested.
                clickListener.onMissedTripAcceptRequested(trip);
            }
        }

        private void onRejectClick(Trip trip, View view) {
            if (clickListener != null) {
                // A click on the time layout maps to onMissedTripRejectRequested.
                clickListener.onMissedTripRejectRequested(trip);
            }
        }

        public synchronized void bind(Trip trip) {
            // Like TripViewHolder.bind, this reads the requested state and favourite locations
            // before asking the presenter for the item.
            boolean requested = tripsAdapter.requestedTripIds.contains(trip.getId());
            // Favourite locations are used only when the whole settings chain is present; otherwise
            // the list is empty.
            List<SavedLocation> locations = Collections.emptyList();
            if (tripsAdapter.userProperties != null) {
                if (tripsAdapter.userProperties.getSettings() != null) {
                    if (tripsAdapter.userProperties.getSettings().getAndroid() != null) {
                        locations = tripsAdapter.userProperties.getSettings().getAndroid().getFavouriteLocations();
                    }
                }
            }
            TripItem item = presenter.bindTrip(trip, false, requested, locations);
            binding.amountText.setText(item.getStartTimeText());
            binding.dateText.setText(item.getEndTimeText());
            binding.endText.setText(item.getStartAddress());
            binding.titleText.setText(item.getEndAddress());
            // The listeners are set again on every bind, so a recycled row reports the trip it
            // shows now.
            binding.rootLayout.setOnClickListener((view) -> onAcceptClick(trip, view));
            binding.timeLayout.setOnClickListener((view) -> onRejectClick(trip, view));

        }
    }

}
