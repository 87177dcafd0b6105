/*
 * Checks which Android views ComposeHost builds for two composables inside an Activity that
 * Robolectric has set up. A size is passed as one long, with the width's float bits in the high 32
 * bits and the height's in the low 32. For a packed size, the host wraps the content in a
 * container whose minimum size is the dp value times the display density. For
 * 9205357640488583168L, the content view becomes the host's only child with no container around
 * it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.Gravity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** First-commit composables shown through the host: a sized icon or indicator sits in a box / row of that size, an unsized one directly. */
@RunWith(RobolectricTestRunner.class)
public class ComposeHostTest {
    /**
     * Each call sets up a fresh activity and makes the host its content view, so host.getContext()
     * is that activity.
     */
    private static ComposeHost host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHost host = new ComposeHost(activity);
        activity.setContentView(host);
        return host;
    }

    @Test
    public void sizedIconIsABoxOfItsSizeAroundTheIcon() {
        ComposeHost host = host();
        Activity activity = (Activity) host.getContext();
        // 32 by 48 dp, packed as two float halves.
        long size = (long) Float.floatToIntBits(32f) << 32 | Float.floatToIntBits(48f) & 0xffffffffL;
        host.setContent(new SizedIconComposable(size, EmptyModifier.INSTANCE));

        FrameLayout box = (FrameLayout) host.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // Pixels are truncated to int; for example, 32 dp at a density of 1.5 gives 48.
        assertEquals((int) (32 * density), box.getMinimumWidth());
        assertEquals((int) (48 * density), box.getMinimumHeight());
        assertTrue(box.getChildAt(0) instanceof ImageView);

        host.setContent(new SizedIconComposable(9205357640488583168L, EmptyModifier.INSTANCE));
        View icon = host.getChildAt(0);
        assertTrue(icon instanceof ImageView);
        assertEquals(1, host.getChildCount());
    }

    @Test
    public void activeIndicatorSitsAtTheEndOfItsSizedRow() {
        ComposeHost host = host();
        // This packs 52 by 32 dp the same way. The & 0xffffffffL stops a sign-extended height from
        // spilling into the width half.
        long size = (long) Float.floatToIntBits(52f) << 32 | Float.floatToIntBits(32f) & 0xffffffffL;
        host.setContent(new ProgressIndicatorContent(size, true, EmptyModifier.INSTANCE, new ProgressColors()));
        LinearLayout row = (LinearLayout) host.getChildAt(0);
        // Only the relative horizontal bits are compared, because the row's gravity can also carry
        // vertical bits. The active indicator sits at END and the inactive one at START.
        assertEquals(Gravity.END, row.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertTrue(row.getChildAt(0).isActivated());

        host.setContent(new ProgressIndicatorContent(size, false, EmptyModifier.INSTANCE, new ProgressColors()));
        row = (LinearLayout) host.getChildAt(0);
        assertEquals(Gravity.START, row.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        host.setContent(new ProgressIndicatorContent(9205357640488583168L, true, EmptyModifier.INSTANCE, new ProgressColors()));
        assertTrue(host.getChildAt(0).isActivated());
        assertFalse(host.getChildAt(0) instanceof LinearLayout);
    }
}
