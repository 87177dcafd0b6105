package unnamed;

public final class JsonPatterns {
    /** The JSON number grammar, as in JsonCodec.numberPattern. */
    public static final c31 NUMBER = new c31("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
}
