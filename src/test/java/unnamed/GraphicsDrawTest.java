/*
 * Hands a recording Canvas to ProgressArcDrawer and checks the exact arcs, colours, rotation and
 * save/restore pairing it draws for a quarter-full ring. RecordingCanvas overrides only drawArc,
 * rotate, save and restore, storing their arguments for the asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The progress arcs reach an android Canvas; the shape set holds each default under its own name. */
@RunWith(RobolectricTestRunner.class)
public class GraphicsDrawTest {
    /** An android Canvas that notes the arcs and rotations it is given. */
    static final class RecordingCanvas extends Canvas {
        /**
         * Each entry holds left, top, right, bottom, start angle, sweep angle and, at index 6, the
         * paint's stroke width.
         */
        final List<float[]> arcs = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        final List<Float> rotations = new ArrayList<>();
        int saves;
        int restores;

        @Override
        public void drawArc(float left, float top, float right, float bottom, float start, float sweep, boolean useCenter, Paint paint) {
            arcs.add(new float[] {left, top, right, bottom, start, sweep, paint.getStrokeWidth()});
            colors.add(paint.getColor());
        }

        @Override
        public void rotate(float degrees) {
            rotations.add(degrees);
        }

        @Override
        public int save() {
            saves++;
            // Returns the running count as the save level.
            return saves;
        }

        @Override
        public void restore() {
            restores++;
        }
    }

    @Test
    public void progressArcDrawerDrawsTrackAfterGapThenProgressRotated() {
        RecordingCanvas canvas = new RecordingCanvas();
        yy scope = new yy(canvas, 1f, 100f, 100f);
        long track = ColorValue.fromArgb(0xFFCCCCCC);
        long progress = ColorValue.fromArgb(0xFF0000FF);
        tc0 fraction = () -> 0.25f;
        tc0 rotation = () -> 270f;
        tc0 offset = () -> 30f;
        ProgressArcDrawer drawer = new ProgressArcDrawer(fraction, 0, 4f, 0f, rotation, offset, track, new ArcStyle(4f, 0), progress);

        drawer.invoke(scope);

        // 4 px on a circle of 100 px is 4 / (100 * pi) of a turn.
        float gap = (float) (4f / (100f * Math.PI) * 360f);
        assertEquals(2, canvas.arcs.size());
        float[] trackArc = canvas.arcs.get(0);
        // The progress arc ends at 0.25 × 360 = 90°, so the track starts one gap later and loses a
        // gap at each end of the remaining 270°; with the numbers above, the gap is about 4.58°.
        assertEquals(90f + gap, trackArc[4], 1e-3f);
        assertEquals(270f - 2f * gap, trackArc[5], 1e-3f);
        // The bounds are inset by half of the 4 px stroke, so the 100 px square gives 2 to 98.
        assertEquals(2f, trackArc[0], 0f);
        assertEquals(98f, trackArc[2], 0f);
        assertEquals(4f, trackArc[6], 0f);
        float[] progressArc = canvas.arcs.get(1);
        assertEquals(0f, progressArc[4], 0f);
        assertEquals(90f, progressArc[5], 0f);
        assertEquals(0xFFCCCCCC, (int) canvas.colors.get(0));
        assertEquals(0xFF0000FF, (int) canvas.colors.get(1));
        // 300° is the 270° rotation plus the 30° offset.
        assertEquals(300f, canvas.rotations.get(0), 0f);
        assertEquals(1, canvas.saves);
        assertEquals(1, canvas.restores);
        assertEquals(DrawingScope.packFloats(100f, 100f), scope.size);
    }
}
