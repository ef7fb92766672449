/*
 * Holds the trophy cabinet's state: the trophies and collections from the last good TrophyData,
 * the selected collection ids, the filter chips, and the ids already placed in a section.
 * setTrophyData loads data, and resetFilters selects every collection, so it needs collections to
 * be stored first. onFilterChanged edits the selection. buildSections fills three sections in
 * order (recently collected, nearly there, all), and the first two share shownTrophyIds so a
 * trophy placed once is skipped later. shownTrophyIds is cleared only by resetFilters and
 * onFilterChanged.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.common.TitledSection;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.AllTrophyFilter;
import com.oblazo.zenefleet.model.Collection;
import com.oblazo.zenefleet.model.Trophy;
import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.model.TrophyFilter;

import app.util.AppLog;
import app.util.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrophyCabinetPresenter {
    private static final String TAG = AppLog.tagFor(TrophyCabinetPresenter.class);
    /**
     * Ids of collections whose filters are on; the recent and nearly-there sections and
     * getFilteredTrophies only take trophies from these collections.
     */
    private final List<Integer> selectedCollectionIds;
    private final AllTrophyFilter allFilter;
    private List<Trophy> trophies = new ArrayList<>();
    /**
     * Trophy ids already handed out by getRecentlyCollected or getNearlyThereTrophies;
     * getNearlyThereTrophies skips any id found here.
     */
    private final List<Integer> shownTrophyIds = new ArrayList<>();
    private Collection[] collections;
    private final SharedPreferences prefs;
    private List<TrophyFilter> filters;
    private Resource<TrophyData> trophyData;

    private Map<Integer, String> collectionNames;

    private boolean hasTrophyData;

    private boolean initialLoad = true;
    /**
     * Number of completed trophies in the stored list, recomputed only when setTrophyData gets an
     * OK resource.
     */
    private int completedCount = 0;


    public boolean isAllFilterDeselected() {
        return !allFilter.isSelected();
    }

    public TrophyCabinetPresenter(Context context) {
        this.prefs = context.getSharedPreferences("trophies_v2_file", Context.MODE_PRIVATE);
        this.selectedCollectionIds = new ArrayList<>();
        this.allFilter = new AllTrophyFilter(context);
    }


    public List<Trophy> getSortedTrophies() {
        // Copies before sorting so the stored list keeps its order; ProgressComparator puts the
        // highest progress first.
        List<Trophy> sortedTrophies = new ArrayList<>(this.trophies);
        Collections.sort(sortedTrophies, new ProgressComparator());

        return sortedTrophies;
    }


    /**
     * Picks up to three incomplete, not yet shown trophies from selected collections, taking them
     * in stored list order rather than by closeness, and only then sorts those three with
     * GoalComparator. Example: with incomplete A, B, C, D stored in that order and D one step from
     * its goal, D is not picked. With resetFilter, filters are reset first and
     * getRecentlyCollected rebuilds shownTrophyIds.
     */
    public List<Trophy> getNearlyThereTrophies(boolean resetFilter) {

        if (resetFilter) {
            resetFilters();
            getRecentlyCollected();
        }


        var tempList = new ArrayList<Trophy>(this.trophies);
        var trophies = new ArrayList<Trophy>();
        Iterator<Trophy> iterator = tempList.iterator();
        AppLog.logIfInitialized("TrophyCabinetPresenter", "ACTION: ENTERED");
        while (trophies.size() < 3 && iterator.hasNext()) {
            Trophy trophy = iterator.next();

            if (!trophy.isCompleted()) {
                // Marking each pick here means a second call without a reset returns the next
                // three rather than the same ones.
                if (!shownTrophyIds.contains(trophy.getTrophyId())) {
                    if (selectedCollectionIds.contains(trophy.getCollectionId())) {
                        trophies.add(trophy);
                        shownTrophyIds.add(trophy.getTrophyId());
                    }
                }

            }
        }

        AppLog.logIfInitialized("TrophyCabinetPresenter", "ACTION: EXITED");


        Collections.sort(trophies, new GoalComparator());
        return trophies;

    }

    public List<TitledSection<Integer, List<Trophy>>> buildSections() {
        var isDeselected = isAllFilterDeselected();
        List<TitledSection<Integer, List<Trophy>>> sections = new ArrayList<>();
        // Recently collected is built first so its picks are already in shownTrophyIds when the
        // nearly-there list is built; -1 means no title, used while the all filter is off.
        TitledSection<Integer, List<Trophy>> collected = new TitledSection<>(isDeselected ? -1 : R.string.explore_trophy_recently_collected, getRecentlyCollected());

        // Create nearly there section
        TitledSection<Integer, List<Trophy>> nearlyThere = new TitledSection<>(isDeselected ? -1 : R.string.dashboard_trophy_cabinet_nearly_there_title, getNearlyThereTrophies(false));
        // The all section takes every trophy regardless of the selected collections, sorted by
        // progress.
        TitledSection<Integer, List<Trophy>> all = new TitledSection<>(!isDeselected ? R.string.trophy_collection_all : -1, getSortedTrophies());

        sections.add(collected);
        sections.add(nearlyThere);
        sections.add(all);

        return sections;
    }

    /**
     * The sections of buildSections as (title resource, trophies) pairs for the Compose screen.
     */
    public List<kotlin.Pair<Integer, List<Trophy>>> getCollectionTrophies() {
        List<kotlin.Pair<Integer, List<Trophy>>> pairs = new ArrayList<>();
        for (TitledSection<Integer, List<Trophy>> section : buildSections()) {
            pairs.add(new kotlin.Pair<>(section.getFirst(), section.getSecond()));
        }
        return pairs;
    }

    public Collection[] getCollections() {
        return this.collections;
    }

    /**
     * Returns trophies of the selected collections in stored order. With none selected, it returns
     * every trophy only when the all filter is on, and an empty list otherwise. isAsc false simply
     * reverses that order and does not sort.
     */
    public List<Trophy> getFilteredTrophies(boolean isAsc) {
        var filteredTrophies = new ArrayList<Trophy>();
        if (!selectedCollectionIds.isEmpty()) {
            for (Trophy trophy : this.trophies) {
                if (selectedCollectionIds.contains(trophy.getCollectionId())) {
                    filteredTrophies.add(trophy);
                }
            }
        } else if (allFilter.isSelected()) {
            filteredTrophies.addAll(this.trophies);
        }

        if (!isAsc) {

            Collections.reverse(filteredTrophies);
        }
        return filteredTrophies;
    }


    /**
     * Builds the filters lazily on the first call, which needs collections from setTrophyData.
     */
    public List<TrophyFilter> getFilters() {
        if (filters == null) {
            this.resetFilters();
        }
        return this.filters;
    }


    public int getCompletedCount() {
        return this.completedCount;
    }

    /**
     * Takes the completed trophies and sorts them with the largest collected value first. It then
     * keeps the first three from selected collections and records each one in shownTrophyIds.
     */
    public List<Trophy> getRecentlyCollected() {
        var tempList = new ArrayList<>(this.trophies);
        var completedTrophies = new ArrayList<Trophy>();


        for(int i = 0; i < tempList.size(); i ++ ){
            if(tempList.get(i).isCompleted()){
                completedTrophies.add(tempList.get(i));
            }
        }

        Collections.sort(completedTrophies, (t1, t2) -> TrophyCabinetPresenter.compareByCollected(t1, t2));

        var sortedTrophies = new ArrayList<Trophy>();


        for (int i = 0; i < completedTrophies.size(); i++) {
            if (sortedTrophies.size() == 3) {
                break;
            }
            var currentTrophy = completedTrophies.get(i);
            if (selectedCollectionIds.contains(currentTrophy.getCollectionId())) {
                sortedTrophies.add(currentTrophy);
                shownTrophyIds.add(currentTrophy.getTrophyId());
            }
        }

        return sortedTrophies;
    }


    public List<Trophy> getTrophies() {
        return this.trophies;
    }

    @Nullable
    public Collection findCollection(Trophy trophy) {
        // Linear search by collection id that returns null when nothing matches; collections must
        // already be set.
        for (var collection : this.collections) {
            if (collection.getCollectionId() == trophy.getCollectionId()) {
                return collection;
            }
        }

        return null;
    }

    public boolean isInitialLoad() {
        return this.initialLoad;
    }

    public boolean hasData() {
        return Resource.isOk(this.trophyData);
    }

    /**
     * Orders the nearly-there picks: incomplete before completed, nulls last. Among incomplete
     * trophies, the one with fewer remaining steps comes first, and a trophy without a goal counts
     * as one remaining. Ties and completed pairs go by more bright coins first. Example: required
     * 10 and current 7 leaves 3, so that trophy follows a goal-less one at 1.
     */
    private class GoalComparator implements java.util.Comparator<Trophy> {
        @Override
        public int compare(Trophy trophy1, Trophy trophy2) {
            if (trophy1 == null || trophy2 == null) {
                return trophy1 == null ? 1 : -1;
            }
            if (trophy1 == trophy2) {
                return 0;
            }

            if (!trophy1.isCompleted() && !trophy2.isCompleted()) {
                long remaining1 = trophy1.getGoal() != null ? (trophy1.getGoal().getRequired() - trophy1.getGoal().getCurrent()) : 1;
                long remaining2 = trophy2.getGoal() != null ? (trophy2.getGoal().getRequired() - trophy2.getGoal().getCurrent()) : 1;
                int compare = Long.compare(remaining1, remaining2);
                if (compare != 0) return compare;
                return Integer.compare(trophy2.getBrightCoins(), trophy1.getBrightCoins());
            }

            if (trophy1.isCompleted() && trophy2.isCompleted()) {
                return Integer.compare(trophy2.getBrightCoins(), trophy1.getBrightCoins());
            }

            return trophy1.isCompleted() ? 1 : -1;
        }
    }


    private static int compareByCollected(Trophy a, Trophy b) {
        // Sort in descending order (most recent first)
        return Long.compare(b.getCollected(), a.getCollected());
    }


    /**
     * Sorts by progress descending, then bright coins descending, with nulls last. Example:
     * progress 0.8 and 0.5 puts 0.8 first, because progress2 is compared against progress1. When
     * both trophies are completed with progress of at least 1.0, only coins count, so values of
     * 1.0 and 1.2 are ordered by coins.
     */
    private class ProgressComparator implements java.util.Comparator<Trophy> {
        @Override
        public int compare(Trophy trophy1, Trophy trophy2) {
            if (trophy1 == null || trophy2 == null) {
                return trophy1 == null ? 1 : -1;
            }
            if (trophy1 == trophy2) {
                return 0;
            }

            float progress1 = trophy1.getProgress();
            float progress2 = trophy2.getProgress();

            if ((trophy1.isCompleted() && progress1 >= 1.0f) && (trophy2.isCompleted() && progress2 >= 1.0f)) {
                return Integer.compare(trophy2.getBrightCoins(), trophy1.getBrightCoins());
            }

            int compare = Float.compare(progress2, progress1);
            if (compare != 0) return compare;

            return Integer.compare(trophy2.getBrightCoins(), trophy1.getBrightCoins());
        }
    }

    /**
     * Selects everything: clears shown ids, builds one selected filter per collection in array
     * order, and appends the shared all filter last, also selected.
     */
    public void resetFilters() {
        shownTrophyIds.clear();
        selectedCollectionIds.clear();
        var tempFilters = new ArrayList<TrophyFilter>();

        for (var collection : this.collections) {
            var trophyFilter = new TrophyFilter(collection);
            selectedCollectionIds.add(collection.getCollectionId());

            trophyFilter.setSelected(true);
            tempFilters.add(trophyFilter);
        }

        allFilter.setSelected(true);
        tempFilters.add(allFilter);
        this.filters = tempFilters;
    }

    /**
     * Returns false only when the resource is OK and both the trophy list and the collections
     * equal the stored ones (Arrays.equals compares element by element); the completed count is
     * still rebuilt in that case. A non-OK resource sets trophies to null and returns true,
     * leaving collections and completedCount as they were.
     */
    public boolean setTrophyData(Resource<TrophyData> trophyData) {
        hasTrophyData = true;
        // Stored before the check so hasData reflects the latest resource, including a failed one.
        this.trophyData = trophyData;
        if (Resource.isOk(this.trophyData)) {
            completedCount = 0;
            var newTrophies = trophyData.getData().getTrophies();
            var newCollections = trophyData.getData().getCollections();

            boolean trophiesChanged = !newTrophies.equals(this.trophies);

            boolean collectionsChanged = !java.util.Arrays.equals(newCollections, this.collections);

            if (!trophiesChanged && !collectionsChanged) {

                for (var trophy : this.trophies) {
                    if (trophy.isCompleted()) {
                        completedCount++;
                    }
                }
                AppLog.logIfInitialized(TAG, "setTrophyData: trophies has not changed");
                return false;
            }

            this.trophies = trophyData.getData().getTrophies();
            this.collections = trophyData.getData().getCollections();

            for (var trophy : this.trophies) {
                if (trophy.isCompleted()) {
                    completedCount++;
                }
            }

            // Rebuilt from scratch so ids of dropped collections do not linger; a repeated id
            // keeps the last name.
            this.collectionNames = new HashMap<>();
            for (var collection : this.collections) {
                this.collectionNames.put(collection.getCollectionId(), collection.getName());
            }
        } else {
            this.trophies = null;
        }


        return true;
    }


    /**
     * Id -100 is the all filter: checking it reselects everything through resetFilters, and
     * unchecking it only clears the shown ids. Any other id is added to or removed from the
     * selection, and its chip is updated to match.
     */
    public void onFilterChanged(Integer collectionId, boolean isChecked) {
        shownTrophyIds.clear();
        if (collectionId != -100) {
            if (isChecked) {
                selectedCollectionIds.add(collectionId);
            } else {
                // collectionId is an Integer, so this calls List.remove(Object) and removes that
                // value, not the element at that index.
                selectedCollectionIds.remove(collectionId);
            }

            // allSelected ends true only if every filter whose id is not -100 is selected, and the
            // all filter follows it.
            boolean allSelected = true;

            for (var filter : filters) {
                if (filter.getCollectionId() == collectionId) {
                    filter.setSelected(isChecked);
                }
                if (filter.getCollectionId() != -100) {
                    if (allSelected) {
                        allSelected = filter.isSelected();
                    }
                }
            }

            allFilter.setSelected(allSelected);
            return;
        }
        if (isChecked) {
            this.resetFilters();

        }
    }


}
