// Stand-in for kotlinx.coroutines' channel symbols: the marker of "no element held", the cell results and the segment size.
package unnamed;

public final class ChannelSymbols {
    public static final Object NO_ELEMENT = new Object();
    public static final int SEGMENT_SIZE = 32;
    public static final Object SUSPEND = new Object();
    public static final Object SUSPEND_NO_WAITER = new Object();
    public static final Object FAILED = new Object();
    public static final Object CHANNEL_CLOSED = new Object();
}

