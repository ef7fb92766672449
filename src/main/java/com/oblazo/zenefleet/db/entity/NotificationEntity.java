/*
 * Plain holder for a notification record and its nested display data, filled through all-argument
 * constructors into public, mutable fields. The three flags at the end hold local read state and
 * whether read and sent states were updated on the remote side. The boxed Long fields can be null,
 * unlike the primitive booleans.
 */
package com.oblazo.zenefleet.db.entity;

public class NotificationEntity {
    public String id;
    public NotificationData data;
    public String itemId;
    /**
     * Boxed Long, so timestamp and ttl may be null and must be checked before unboxing.
     */
    public Long timestamp;
    public Long ttl;
    public String type;
    public boolean read;
    public boolean updatedReadOnRemote;
    public boolean updatedSentOnRemote;

    public NotificationEntity(String id, NotificationData data, String itemId, Long timestamp, Long ttl, String type, boolean read, boolean updatedReadOnRemote, boolean updatedSentOnRemote) {
        this.id = id;
        this.data = data;
        this.itemId = itemId;
        this.timestamp = timestamp;
        this.ttl = ttl;
        this.type = type;
        this.read = read;
        this.updatedReadOnRemote = updatedReadOnRemote;
        this.updatedSentOnRemote = updatedSentOnRemote;
    }

    /**
     * The no-argument constructor leaves the booleans false and the strings and Longs null.
     */
    public static class NotificationData {
        public boolean action;
        public boolean notify;
        public boolean sent;
        public String subTitle;
        public String title;
        public Long showTime;
        public String notificationType;
        public String notificationGroup;
        public Long dueDate;

        /**
         * Arguments are in a different order from the assignments; showTime is the sixth
         * parameter.
         */
        public NotificationData(boolean action, boolean notify, boolean sent, String subTitle,
                                String title, Long showTime, String notificationType,
                                String notificationGroup, Long dueDate) {
            this.action = action;
            this.notify = notify;
            this.sent = sent;
            this.subTitle = subTitle;
            this.title = title;
            this.notificationType = notificationType;
            this.notificationGroup = notificationGroup;
            this.dueDate = dueDate;
            this.showTime = showTime;
        }

        public NotificationData() {}
    }
}
