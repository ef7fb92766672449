/*
 * Declares Room queries on map_installation keyed by user_id: an insert, an update matched by
 * primary key, a conditional error-code write, a full delete and an observable single-row lookup.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.oblazo.zenefleet.db.entity.MapInstallationEntity;

/**
 * The map_installation table, one row per user; MapInstallationDaoImpl is the Room implementation.
 */
@Dao
public interface MapInstallationDao {

    @Insert
    long insert(MapInstallationEntity item);

    @Update
    int upsert(MapInstallationEntity item);

    /**
     * Rows whose error_code already equals the value are skipped, so a return of 0 means the value
     * was already set or no row exists for that user.
     */
    @Query("UPDATE map_installation SET error_code = :errorCode WHERE user_id = :userId AND error_code != :errorCode")
    int setErrorCode(String userId, int errorCode);

    @Query("DELETE FROM map_installation")
    int deleteAll();

    @Query("SELECT * FROM map_installation WHERE user_id = :userId")
    LiveData<MapInstallationEntity> loadByCountryCode(String userId);
}
