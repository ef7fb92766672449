package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.oblazo.zenefleet.db.entity.NotificationEntity;

import java.util.List;

/**
 * The notifications table; NotificationDaoImpl is the Room implementation. Times compare with
 * the notification's showTime.
 */
@Dao
public interface NotificationDao {

    @Query("DELETE FROM notifications")
    int deleteAll();

    /** The notifications due by timestamp that have not been shown (sent) yet. */
    @Query("SELECT * FROM notifications WHERE sent = 0 AND showTime <= :timestamp")
    List<NotificationEntity> getNotificationsBefore(long timestamp);

    /** Records that the server has taken these notifications as sent. */
    @Query("UPDATE notifications SET sent = 1, updatedSentOnRemote = 1 WHERE id IN (:ids)")
    void markAsRead(List<String> ids);

    @Query("DELETE FROM notifications WHERE id IN (:ids)")
    int deleteByIds(List<String> ids);

    @Query("SELECT id FROM notifications WHERE showTime < :timestamp")
    List<String> getIdsBefore(long timestamp);

    @Query("DELETE FROM notifications WHERE id = :id")
    void deleteById(String id);

    @Query("SELECT * FROM notifications WHERE showTime <= :timestamp ORDER BY showTime DESC")
    List<NotificationEntity> getShowTimeNotifications(long timestamp);

    /** A notification dismissed on the device counts as read. */
    @Query("UPDATE notifications SET read = 1 WHERE id = :id")
    void cancel(String id);

    /** Drops the notifications whose read state the server has taken. */
    @Query("DELETE FROM notifications WHERE id IN (:ids)")
    void removeAll(List<String> ids);

    @Query("SELECT id FROM notifications")
    List<String> getNotificationIds();

    @Query("SELECT id FROM notifications WHERE showTime >= :timestamp")
    List<String> getIdsSince(long timestamp);

    @Insert
    void insert(NotificationEntity item);
}
