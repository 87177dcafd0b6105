// Stand-in for the renamed Compose AndroidPath: an android.graphics.Path.
package unnamed;

import android.graphics.Path;

public class ComposePath {
    public final Path path = new Path();
}
