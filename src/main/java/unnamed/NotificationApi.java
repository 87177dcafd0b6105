package unnamed;

import android.app.Notification;

/** Platform calls the flash notification makes only on newer SDKs, reached by name. */
public final class NotificationApi {
    private NotificationApi() {
    }

    /** SDK 36: the ongoing progress notification asks to be promoted (Notification.Builder.setRequestPromotedOngoing). */
    public static void applyForegroundPolicy(Notification.Builder builder) {
        try {
            Notification.Builder.class.getMethod("setRequestPromotedOngoing", boolean.class).invoke(builder, true);
        } catch (ReflectiveOperationException ignored) {
            // Not on this platform.
        }
    }
}
