/*
 * Notification access outcomes: ready, or blocked by runtime permission, app setting or channel.
 */
package unnamed;

public enum NotificationAccessState {
    READY,
    RUNTIME_PERMISSION_REQUIRED,
    APP_NOTIFICATIONS_DISABLED,
    CHANNEL_DISABLED
}
