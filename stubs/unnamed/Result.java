// Stand-in: Kotlin's Result helpers merged (by the shrinker) with Compose's Rect (left, top, right, bottom).
package unnamed;

public final class Result {
    public static final Result EMPTY = new Result(0f, 0f, 0f, 0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Result(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Throwable exceptionOrNull(Object value) {
        return ResultUtils.exceptionOrNull(value);
    }

    public static final Result DEFAULT = EMPTY;

    /** The size, width and height as float bits packed high and low. */
    public long packed() {
        return (long) Float.floatToRawIntBits(right - left) << 32 | Float.floatToRawIntBits(bottom - top) & 0xffffffffL;
    }
}
