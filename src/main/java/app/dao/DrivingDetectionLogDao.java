/*
 * Declares operations on driving-detection logs: insert, update, clear all, delete saved logs
 * within a time range, and read unsaved logs.
 */
package app.dao;

import com.oblazo.zenefleet.db.entity.DrivingDetectionLogsEntity;

import java.util.List;

public interface DrivingDetectionLogDao {
    long[] insertLogs(DrivingDetectionLogsEntity... logs);

    int updateLogs(DrivingDetectionLogsEntity... logs);

    int deleteAll();

    int deleteSavedBetween(long startDate, long endDate);

    List<DrivingDetectionLogsEntity> getUnsavedLogs();
}
