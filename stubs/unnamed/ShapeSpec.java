// Stand-in for the renamed Compose Shape: the outline of a box of a size, as an android Path.
package unnamed;

import android.graphics.Path;

public interface ShapeSpec {
    Path outline(float width, float height, float density);
}
