package app.dao;

import com.oblazo.zenefleet.db.entity.NotificationEntity;

import java.util.List;

public interface NotificationDao {

    int count();

    List<NotificationEntity> getNotificationsBefore(long timestamp);

    void markAsRead(List<String> ids);

    int deleteByIds(List<String> ids);

    List<String> getIdsBefore(long timestamp);

    void deleteById(String id);

    List<NotificationEntity> getNotifications(long timestamp);

    void cancel(String id);

    void removeAll(List<String> ids);

    List<String> getAllIds();

    List<String> getIdsSince(long timestamp);

    void insert(NotificationEntity item);
}
