package app.notifications

/**
 * The gestures a notification row reports to its screen.
 */
enum class NotificationAction {
    CLICK,
    LONG_PRESS,
    SWIPE
}
