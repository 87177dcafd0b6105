// Stand-in: BundleCompat.getParcelable(bundle, key, ActivityResult) on API 33 and up.
package unnamed;

public final class ParcelableReader {
    public static Object read(String key, android.os.Bundle bundle) {
        return bundle.getParcelable(key, ResultRecord.class);
    }
}
