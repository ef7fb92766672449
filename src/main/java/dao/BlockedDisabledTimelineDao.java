/*
 * Room DAO that clears the timelines table, bulk-inserts a list, and observes rows by start time.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.oblazo.zenefleet.db.entity.BlockedDisabledTimelineEntity;

import java.util.List;

/**
 * The cached detection-avoidance periods (table timelines); app.dao.BlockedTimelineDao is the
 * Room implementation.
 */
@Dao
public interface BlockedDisabledTimelineDao {

    @Query("DELETE FROM timelines")
    int deleteAll();

    @Insert
    void insertAll(List<? extends BlockedDisabledTimelineEntity> timelines);

    /**
     * Both bounds are inclusive, and rows whose endTimestamp is 0 or less are excluded. The
     * LiveData re-queries when the table changes.
     */
    @Query("SELECT * FROM timelines where startTimestamp >= :startTime AND startTimestamp <= :endTime AND endTimestamp > 0")
    LiveData<List<BlockedDisabledTimelineEntity>> loadBetween(long startTime, long endTime);
}
