package unnamed;

public final class ScrollAxisRange {
    public final p71 value;
    public final p71 maxValue;

    public ScrollAxisRange(p71 value, p71 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    /**
     * Both values are read anew on each call, and reverseScrolling is always printed as false.
     */
    @Override
    public final String toString() {
        return "ScrollAxisRange(value=" + ((Number) this.value.a()).floatValue() + ", maxValue=" + ((Number) this.maxValue.a()).floatValue() + ", reverseScrolling=false)";
    }
}
