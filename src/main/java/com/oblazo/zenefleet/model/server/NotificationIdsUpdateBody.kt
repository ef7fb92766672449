/*
 * Request body carrying the list of notification ids to update.
 */
package com.oblazo.zenefleet.model.server

data class NotificationIdsUpdateBody(
    var notificationIds: List<String>
)
