// Stand-in: the renamed Compose RoundRect check: simple when all four corners have one circular radius.
package unnamed;

public final class BoxChecks {
    public static boolean isSimple(RoundedBox box) {
        float[] r = box.radii;
        for (int i = 0; i < r.length; i++) {
            if (r[i] != r[0]) return false;
        }
        return true;
    }
}
