/*
 * Runs one of four deferred jobs, chosen by kind, on five captured objects. Kind 0 registers a
 * result callback under a key in a ResultRegistry and delivers any result already waiting for that
 * key. Kind 1 copies text-input collaborators into a TextInputState. Kind 2 feeds the latest
 * pointer sample into velocity tracking and a zoom distance. Every other kind draws content and
 * then a text cursor line. The argument to resolve takes a different role in each case, and the
 * fields' meaning depends on kind.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class DeferredAction implements Callback3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DeferredAction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object resolve(Object value) {
        // The cast of each field below depends on kind, so the constructor's kind has to match the
        // order of the objects passed in.
        int kind = this.kind;
        Unit unit = UnitValue.INSTANCE;
        LocalValue noLocal = null;
        boolean handled = true;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                LauncherHolder holder = (LauncherHolder) first;
                ResultRegistry registry = (ResultRegistry) second;
                String key = (String) third;
                ComparisonUtils contract = (ComparisonUtils) fourth;
                StateHolder callbackState = (StateHolder) fifth;
                ResultCallback callback = new ResultCallback(callbackState);
                ValueState currentCallback = (StateHolder) callback.state;
                Bundle pendingResults = registry.pendingResults;
                Map requestCodes = registry.requestCodeToKey;
                LinkedHashMap parsedResults = registry.parsedPendingResults;
                LinkedHashMap keyToCode = registry.keyToRequestCode;
                // A key with no request code yet gets one. A key that already has a code keeps it,
                // so registering the same key again reuses the code.
                if ((Integer) keyToCode.get(key) == null) {
                    // Pick the first generated request code that is not in use yet
                    CodeSupplier supplier = new CodeSupplier(0);
                    // Numbers are drawn from this generated sequence until one is found that
                    // requestCodes does not yet hold.
                    GeneratorSequence sequence = new GeneratorSequence(supplier, new SwitchLambda(21, supplier), 1);
                    Iterator iterator = new ConstrainedSequence(sequence).iterator();
                    Number number;
                    do {
                        if (!iterator.hasNext()) {
                            // Thrown only if the sequence runs out before giving an unused code.
                            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                        number = (Number) iterator.next();
                    } while (requestCodes.containsKey(number.intValue()));
                    int requestCode = number.intValue();
                    // Both maps are updated together, so the key can be found from its code and
                    // the code from its key.
                    requestCodes.put(requestCode, key);
                    keyToCode.put(key, requestCode);
                }
                // Putting the entry again under the same key replaces any callback registered for
                // it earlier.
                registry.keyToCallback.put(key, new CallbackEntry(callback, contract));
                // A result parsed before this registration is handed to the callback once and then
                // removed, so it is not delivered a second time.
                if (parsedResults.containsKey(key)) {
                    Object pending = parsedResults.get(key);
                    parsedResults.remove(key);
                    ((Callback3) currentCallback.getValue()).resolve(pending);
                }
                Object stored;
                // From API 34 the typed reader is used. Below that, any Parcelable under the key
                // that is not a ResultRecord is treated as absent.
                if (Build.VERSION.SDK_INT >= 34) {
                    stored = ParcelableReader.read(key, pendingResults);
                } else {
                    Class<ResultRecord> recordClass = ResultRecord.class;
                    Parcelable parcelable = pendingResults.getParcelable(key);
                    stored = recordClass.isInstance(parcelable) ? parcelable : null;
                }
                ResultRecord record = (ResultRecord) stored;
                if (record != null) {
                    // The raw record is removed before parsing, so later registrations under the
                    // key do not see it again. The contract turns the data and result code into
                    // the value the callback receives.
                    pendingResults.remove(key);
                    int resultCode = record.resultCode;
                    Object parsed = contract.parseResult(record.data, resultCode);
                    ((Callback3) currentCallback.getValue()).resolve(parsed);
                }
                // The holder gets a launcher bound to the same registry, key and contract, and the
                // returned handle also refers to the holder.
                holder.launcher = new RegisteredLauncher(registry, key, contract);
                return new DisposeHandle(0, holder);
            }
            case 1: {
                TextValue textValue = (TextValue) first;
                NodeRef nodeRef = (NodeRef) second;
                LayoutTracker tracker = (LayoutTracker) third;
                EditProcessor processor = (EditProcessor) fourth;
                Callback3 onChange = (Callback3) fifth;
                // Here the argument is the state being filled in; the job changes it in place and
                // returns Unit.
                TextInputState state = (TextInputState) value;
                LayoutInfo node = nodeRef.node;
                state.value = textValue;
                state.tracker = tracker;
                state.processor = processor;
                state.onChange = onChange;
                // With no layout node, density, layout direction and the composition local are all
                // left null.
                state.density = node != null ? node.density : null;
                state.layoutDirection = node != null ? node.layoutDirection : null;
                state.localValue = node != null ? (LocalValue) CompositionLocals.currentValueOf(node, LocalKeys.LOCAL_VALUE) : noLocal;
                return unit;
            }
            case 2: {
                GestureTracker gestureTracker = (GestureTracker) first;
                ObjectHolder sampleRef = (ObjectHolder) second;
                FloatHolder distanceRef = (FloatHolder) third;
                ZoomCalculator calculator = (ZoomCalculator) fourth;
                BooleanHolder changedRef = (BooleanHolder) fifth;
                // Here the argument is the target distance that the measured distance is compared
                // against.
                float target = (Float) value;
                PointerSample sample = GestureTracker.latestSample(gestureTracker.samples);
                // With no sample, none of the holders are touched and the result is false.
                if (sample != null) {
                    PlanarVelocityTracker velocity = gestureTracker.velocity;
                    long uptime = sample.uptime;
                    // position packs x as float bits in its high 32 bits and y in its low 32 bits;
                    // each axis tracker receives its own coordinate with the same uptime.
                    long position = sample.position;
                    ((AxisVelocityTracker) velocity.xTracker).addDataPoint(Float.intBitsToFloat((int) (position >> 32)), uptime);
                    ((AxisVelocityTracker) velocity.yTracker).addDataPoint(Float.intBitsToFloat((int) (position & 0xffffffffL)), uptime);
                    PointerSample accumulated = ((PointerSample) sampleRef.element).accumulate(sample);
                    sampleRef.element = accumulated;
                    distanceRef.element = calculator.measure(calculator.transform(accumulated.position));
                    // changed is set when the new distance is not near the target; for example
                    // 12.0 against a target of 12.0 sets it false.
                    changedRef.element = !FloatChecks.isNearZero(distanceRef.element - target);
                }
                // Evaluates to true whenever a sample was processed, whether or not the distance
                // changed.
                return sample == null ? false : handled;
            }
            default: {
                CursorState cursor = (CursorState) first;
                OffsetMapping mapping = (OffsetMapping) second;
                TextValue textValue = (TextValue) third;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) fourth;
                PaintBrush brush = (PaintBrush) fifth;
                ContentDrawer drawer = (ContentDrawer) value;
                // Content is drawn first, so the cursor is painted on top of it.
                drawer.drawContent();
                CanvasScope scope = drawer.canvasScope;
                float alpha = cursor.alphaAnimation.floatValue();
                // A fully transparent cursor skips all cursor work.
                if (alpha != 0.0F) {
                    long selection = textValue.selection;
                    int marker = SelectionBits.marker;
                    // The high 32 bits of selection give the start offset, which is mapped into
                    // the transformed text before the cursor rectangle is looked up.
                    int offset = mapping.originalToTransformed((int) (selection >> 32));
                    LayoutResult layout = layoutHolder.getLayoutResult();
                    BoxBounds cursorRect;
                    if (layout != null) {
                        cursorRect = layout.paragraphs.getCursorRect(offset);
                    } else {
                        // Without a layout result, the cursor falls back to a zero-size rectangle
                        // at the origin.
                        cursorRect = new BoxBounds(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // Width is 2 units in pixels, rounded down, and never below 1; for example
                    // toPx(2) = 5.25 gives 5.
                    float cursorWidth = (float) Math.floor(drawer.toPx(2.0F));
                    if (cursorWidth < 1.0F) {
                        cursorWidth = 1.0F;
                    }
                    float left = cursorRect.left;
                    float halfCursorWidth = cursorWidth / 2.0F;
                    float x = left + halfCursorWidth;
                    // The canvas width comes from the high 32 bits of size. x is the line's
                    // center, kept at least half a width from each edge.
                    float maxX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - halfCursorWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    // The lower bound is applied last, so on a canvas narrower than the cursor it
                    // wins. Example: width 5 (half 2.5) on a 100 px canvas with left 99 gives x =
                    // 101.5, which is clamped to 97.5.
                    if (x < halfCursorWidth) {
                        x = halfCursorWidth;
                    }
                    // Odd widths are centered on half pixels to keep the line crisp
                    float cursorCenterX;
                    // Example: width 5 with x 12.3 gives 12.5; width 4 with x 12.3 gives 12.
                    if ((int) cursorWidth % 2 == 1) {
                        cursorCenterX = (float) Math.floor(x) + 0.5F;
                    } else {
                        cursorCenterX = (float) Math.rint(x);
                    }
                    float top = cursorRect.top;
                    // start and end share x and pack it in the high 32 bits with top or bottom in
                    // the low 32 bits, the same layout used for positions above.
                    long start = (long) Float.floatToRawIntBits(cursorCenterX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = cursorRect.bottom;
                    long end = (long) Float.floatToRawIntBits(cursorCenterX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    DrawCanvas drawingCanvas = scope.drawParams.canvas;
                    PaintWrapper cursorPaint = scope.strokePaint;
                    // The stroke paint is created once, set to style 1, and cached on the scope,
                    // so later cursor draws reuse it.
                    if (cursorPaint == null) {
                        cursorPaint = PaintFactory.createPaint();
                        cursorPaint.setStyle(1);
                        scope.strokePaint = cursorPaint;
                    }
                    Paint nativePaint = cursorPaint.paint;
                    // The brush applies the animated alpha and the canvas size to the paint before
                    // the stroke settings are adjusted.
                    brush.applyTo(alpha, scope.getSize(), cursorPaint);
                    // Each setter from here on runs only when the paint's current value differs
                    // from the one the cursor needs.
                    if (!ComparisonUtils.areEqual(cursorPaint.colorFilter, null)) {
                        cursorPaint.setColorFilter(null);
                    }
                    if (cursorPaint.blendMode != 3) {
                        cursorPaint.setBlendMode(3);
                    }
                    if (nativePaint.getStrokeWidth() != cursorWidth) {
                        cursorPaint.setStrokeWidth(cursorWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0F) {
                        nativePaint.setStrokeMiter(4.0F);
                    }
                    if (cursorPaint.getStrokeCap() != 0) {
                        cursorPaint.setStrokeCap(0);
                    }
                    if (cursorPaint.getStrokeJoin() != 0) {
                        cursorPaint.setStrokeJoin(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        cursorPaint.setFilterQuality(1);
                    }
                    // Draws a vertical line from the cursor rectangle's top to its bottom at the
                    // adjusted x.
                    drawingCanvas.drawLine(start, end, cursorPaint);
                }
                return unit;
            }
        }
    }
}
