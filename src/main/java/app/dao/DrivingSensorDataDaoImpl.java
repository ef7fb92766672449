package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import dao.SessionDao;

/**
 * Room implementation of SessionDao over driving_sensor_data.
 */
public final class DrivingSensorDataDaoImpl implements SessionDao {
  private final RoomDatabase __db;

  public DrivingSensorDataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
