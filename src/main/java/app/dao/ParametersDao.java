package app.dao;

import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.db.entity.ParametersEntity;

import java.util.List;

/**
 * The cached server parameters (table parameters).
 */
public interface ParametersDao {

    long insert(ParametersEntity parameters);

    LiveData<List<ParametersEntity>> getAll();

    int deleteAll();
}
