// Stand-in: the renamed Compose Path; hands on to android.graphics.Path.
package unnamed;

import android.graphics.Path;

public final class PathHandle {
    public final Path path = new Path();

    public static void addRoundedBox(PathHandle handle, RoundedBox box) {
        handle.path.addRoundRect(box.left, box.top, box.right, box.bottom, box.radii, Path.Direction.CCW);
    }
}
