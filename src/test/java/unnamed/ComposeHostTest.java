package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first-commit composable shown through the host: a sized icon sits in a box of that size, an unsized one directly. */
@RunWith(RobolectricTestRunner.class)
public class ComposeHostTest {
    @Test
    public void sizedIconIsABoxOfItsSizeAroundTheIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHost host = new ComposeHost(activity);
        activity.setContentView(host);
        // 32 by 48 dp, packed as two float halves.
        long size = (long) Float.floatToIntBits(32f) << 32 | Float.floatToIntBits(48f) & 0xffffffffL;
        host.setContent(new SizedIconComposable(size, EmptyModifier.INSTANCE));

        FrameLayout box = (FrameLayout) host.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (32 * density), box.getMinimumWidth());
        assertEquals((int) (48 * density), box.getMinimumHeight());
        assertTrue(box.getChildAt(0) instanceof ImageView);

        host.setContent(new SizedIconComposable(9205357640488583168L, EmptyModifier.INSTANCE));
        View icon = host.getChildAt(0);
        assertTrue(icon instanceof ImageView);
        assertEquals(1, host.getChildCount());
    }
}
