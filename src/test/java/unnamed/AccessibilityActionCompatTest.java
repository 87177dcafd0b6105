/*
 * Checks AccessibilityActionCompat.toString. The two platform actions print their ACTION_ names
 * after the class prefix, and a custom action built from a label and an id prints its label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityActionCompatTest {
    @Test
    public void namesPlatformAndCustomActions() {
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_FORWARD", AccessibilityActionCompat.SCROLL_FORWARD.toString());
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_UP", AccessibilityActionCompat.SCROLL_UP.toString());
        assertEquals("AccessibilityActionCompat: Retry", new AccessibilityActionCompat("Retry", 0x7f000001).toString());
    }
}
