/*
 * Immutable notification widget entry; dueDate and timestamp default to null when omitted.
 */
package com.oblazo.zenefleet.model

data class NotificationWidgetItem(
    val widgetId: String,
    val itemId: String?,
    val notificationType: String?,
    val type: String?,
    val group: String,
    val title: String,
    val message: String,
    val dueDate: Long? = null,
    val timestamp: Long? = null
)
