package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** The runtime permissions the screens ask for: Bluetooth scan and connect (SCAN screen), notifications (before a flash). */
public final class PermissionUtilsKt {
    public static final String[] BLUETOOTH = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    public static boolean hasBluetoothAccess(Context context) {
        if (Build.VERSION.SDK_INT < 31) return true;
        for (String permission : BLUETOOTH) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static Object requestBluetoothAccess(Context context) {
        if (context instanceof Activity) ((Activity) context).requestPermissions(BLUETOOTH, 1);
        return kotlin.Unit.INSTANCE;
    }

    /** Asks for POST_NOTIFICATIONS where the system needs it and it is not granted yet; true when it is granted. */
    public static boolean requestNotifications(Context context) {
        if (Build.VERSION.SDK_INT < 33 || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return true;
        if (context instanceof Activity) ((Activity) context).requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 2);
        return false;
    }

    private PermissionUtilsKt() {
    }

    /** The activity and the flash service both start by requiring their context. */
    public static Context requireAccess(Context context) {
        if (context == null) throw new IllegalStateException("Context is unavailable");
        return context;
    }

    /** A panel: a surface in its style around the content. */
    public static void Panel(ShadowStyle modifier, PanelStyle style, ContentBlock content, Composer composer, int changed) {
        SurfaceComposable.surface(modifier, style.shape, style.color, 0f, null, content, composer, changed, 0);
    }

    /** Context.checkSelfPermission: 0 when granted. */
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** A mutable state holding the restored value. */
    public static ObservableState createState(InitialValue initial, EqualityPolicy policy) {
        return new ObservableState(initial.value, policy);
    }


    /** Dp's vector converter, under the name the dp animation reads it by. */
    public static final ValueConverter dpConverter = new ValueConverter(
            value -> new MotionVector(((DimensionValue) value).value), vector -> new DpValue(((MotionVector) vector).values[0]));

    /** The value provided to node under key, or null (SwitchTask kind 19). */
    public static Object r(w71 node, Object key) {
        return node.provided.get(key);
    }
}
