/*
 * Room DAO over the parameters table: inserts replace clashing rows, reads arrive as LiveData, and
 * deleteAll empties the table and returns the number of rows removed.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.oblazo.zenefleet.db.entity.ParametersEntity;

import java.util.List;

/**
 * The cached server parameters (table parameters).
 */
@Dao
public interface ParametersDao {

    /**
     * Returns the new row id; a row with the same primary key is deleted and replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ParametersEntity parameters);

    @Query("SELECT * FROM parameters")
    LiveData<List<ParametersEntity>> getAll();

    @Query("DELETE FROM parameters")
    int deleteAll();
}
