/*
 * Drives MainActivity under Robolectric from launch to a refused licence check. The test waits for
 * the licence screen, measures the decor view at 1080 by 1920 and checks the content's first child
 * fills the width, types a key and sees it upper-cased, then clicks the verify control and waits
 * until exactly one more visible text appears. The helpers poll by idling the main looper and
 * sleeping 10 ms, up to 1000 rounds, reading shown TextView texts from a recursive walk of the
 * view tree rooted at root.
 */
package com.fendevex.androidfirmwareflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AndroidKeyStoreStandIn;

/** MainActivity builds its graph and view model and shows the screens; the licence check refuses without the server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private View root;

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void startsOnTheLicenceScreenAndTheLicenceCheckRefuses() throws Exception {
        // Drops any provider named AndroidKeyStore before installing AndroidKeyStoreStandIn, so
        // install never meets a registration left by another test; tearDown removes it again
        // afterwards.
        Security.removeProvider("AndroidKeyStore");
        AndroidKeyStoreStandIn.install();
        root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // the security check passes on its own and the licence screen follows
        assertTrue(waitFor("验证密钥").contains("输入授权密钥"));
        // the screen fills the width although the activity adds its host wrapping its content
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertEquals(1080, ((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0).getMeasuredWidth());

        EditText field = (EditText) views(root).stream().filter(v -> v instanceof EditText).findFirst().get();
        field.setText("0123456789abcdef");
        idle();
        assertEquals("0123456789ABCDEF", field.getText().toString());
        View button = views(root).stream().filter(v -> v instanceof TextView && "验证密钥".equals(((TextView) v).getText().toString())).findFirst().get();
        while (!button.isClickable()) button = (View) button.getParent();
        List<String> before = texts();
        button.performClick();
        // Waits up to roughly ten seconds, 1000 rounds of idle plus a 10 ms sleep, for the number
        // of shown texts to change from before.
        for (int i = 0; i < 1000 && texts().size() == before.size(); i++) {
            idle();
            Thread.sleep(10);
        }
        List<String> after = texts();
        // the refusal is shown under the field; the home screen never comes
        assertEquals(before.size() + 1, after.size());
        assertTrue(after.contains("输入授权密钥"));
        assertFalse(after.contains("连接车辆"));
    }

    private List<String> waitFor(String text) throws InterruptedException {
        for (int i = 0; i < 1000 && !texts().contains(text); i++) {
            idle();
            Thread.sleep(10);
        }
        return texts();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the view followed by all its descendants depth-first, each parent before its
     * children.
     */
    private static List<View> views(View view) {
        List<View> all = new ArrayList<>(List.of(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }
}
