package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.oblazo.zenefleet.db.entity.OdometerReadingEntity;

import java.util.List;

/**
 * The odometer_readings table; OdometerReadingDaoImpl is the Room implementation. A reading with
 * an empty key has not reached the server yet.
 */
@Dao
public interface OdometerReadingDao {

    @Query("SELECT * FROM odometer_readings")
    LiveData<List<OdometerReadingEntity>> getOdometerReadings();

    @Query("SELECT * FROM odometer_readings ORDER BY value DESC LIMIT 1")
    LiveData<OdometerReadingEntity> getLastOdometerReadingByValue();

    @Query("SELECT * FROM odometer_readings ORDER BY timestamp DESC LIMIT 1")
    LiveData<OdometerReadingEntity> getLastOdometerReadingByTimestamp();

    @Query("SELECT * FROM odometer_readings WHERE `key` = ''")
    LiveData<List<OdometerReadingEntity>> getOdoReadingsRequiringSync();

    @Insert
    void insertOdometerReadings(List<OdometerReadingEntity> readings);

    /** Gives the local reading of this value that has no key yet the server's key and timestamp. */
    @Query("UPDATE odometer_readings SET `key` = :key, timestamp = :timestamp WHERE value = :value AND `key` = ''")
    int updateOdometerReading(String key, int value, long timestamp);

    @Query("DELETE FROM odometer_readings")
    int deleteAll();
}
