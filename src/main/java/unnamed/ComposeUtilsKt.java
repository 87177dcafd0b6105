package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/** App helpers gathered under one name; here the DER writer that CsrGenerator builds requests with, the arrangement tokens and paint factory the layout code uses. */
public final class ComposeUtilsKt {
    /** Compose's Arrangement.Start / Top (no gap, from the start) as the app's layouts pass it. */
    public static final ExceptionThrower START_ARRANGEMENT = new ExceptionThrower(0f, new AlignmentChoice(0));
    public static final ExceptionThrower startBias = START_ARRANGEMENT;
    public static final ExceptionThrower emptyHolder = START_ARRANGEMENT;

    /** tag, definite length (short or long form), content. */
    public static byte[] encodeTagged(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 6);
        out.write(tag);
        int length = content.length;
        if (length < 128) {
            out.write(length);
        } else {
            int count = length > 0xFFFFFF ? 4 : length > 0xFFFF ? 3 : length > 0xFF ? 2 : 1;
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.write(content, 0, length);
        return out.toByteArray();
    }

    public static byte[] join(byte[][] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** OBJECT IDENTIFIER from dotted text. */
    public static byte[] encodeOid(String dotted) {
        String[] arcs = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Integer.parseInt(arcs[0]) * 40 + Integer.parseInt(arcs[1]));
        for (int i = 2; i < arcs.length; i++) {
            long arc = Long.parseLong(arcs[i]);
            int shift = 63 - Long.numberOfLeadingZeros(arc | 1);
            for (int group = shift / 7; group > 0; group--) {
                out.write((int) (0x80 | (arc >>> (7 * group)) & 0x7F));
            }
            out.write((int) (arc & 0x7F));
        }
        return encodeTagged(6, out.toByteArray());
    }

    public static byte[] encodeInteger(int value) {
        return encodeTagged(2, BigInteger.valueOf(value).toByteArray());
    }

    /** Constructed context-specific [number]. */
    public static byte[] encodeContextTagged(int number, byte[] content) {
        return encodeTagged(0xA0 | number, content);
    }

    /** The android Paint behind a Compose paint. */
    public static android.graphics.Paint asNativePaint(PaintHandle paint) {
        return paint.paint;
    }

    /** Compose's Paint(): a new paint with Android's defaults and anti-aliasing. */
    public static Paint createPaint() {
        return new PaintWrapper();
    }

    /** Starts block (a suspend lambda taking the scope) in scope; a null context adds nothing. */
    public static kotlinx.coroutines.Job launchCoroutine(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                                         kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
