// Stand-in: Compose's painterResource result: the drawable resource it paints.
package unnamed;

public class ImagePainter {
    public final int resId;

    public ImagePainter(int resId) {
        this.resId = resId;
    }
}
