// Stand-in: Kotlin stdlib's renamed string/byte helpers and checks, one member per method.
// Stand-in for a merged helper class of the build; here its Kotlin stdlib roles (require/check failures).
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.ResultKt;

public final class Checks {
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] b(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] asciiBytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /** Strict UTF-8 decoding (decodeToString(throwOnInvalidSequence = true)): malformed input throws CharacterCodingException. */
    public static String decodeBytes(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            throw Checks.<RuntimeException>sneaky(e);
        }
    }

    /** Throws any throwable unchecked (Kotlin's throw of a Throwable from Java). */
    public static RuntimeException rethrow(Throwable thrown) {
        throw Checks.<RuntimeException>sneaky(thrown);
    }

    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String l(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void warn(String message, Throwable cause) {
        android.util.Log.w("SecureTransport", message, cause);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Compose's painterResource. */
    public static ImagePainter loadPainter(int resId, Composer composer) {
        // Ignores composer and only wraps resId, while painterResource reads the current context
        // and resources through the composition.
        return new ImagePainter(resId);
    }

    public static void throwWrapped(String message, Throwable cause) {
        throw new ResponseFormatException(message, cause);
    }

    /** Compose's findRootCoordinates: the outermost coordinates that coordinates are placed in. */
    public static TimelineSource requireOwner(TimelineSource coordinates) {
        TimelineSource root = coordinates;
        for (TimelineSource parent = root.getParentLayoutCoordinates(); parent != null; parent = root.getParentLayoutCoordinates()) {
            root = parent;
        }
        return root;
    }

    /** A response that fails a protected-transport rule. */
    public static void fail(String message, Throwable cause) {
        throw new ProtectedResponseException(message, cause);
    }

    /** lerp(start, stop, fraction) (SwitchTask kind 15). */
    public static float z(float start, float stop, float fraction) {
        // Compose's lerp computes (1 - fraction) * start + fraction * stop; this form can round
        // differently, so a fraction of 1 need not give stop exactly.
        return start + (stop - start) * fraction;
    }
}
