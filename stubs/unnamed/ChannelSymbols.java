// Stand-in for kotlinx.coroutines' channel symbols: the marker of "no element held".
package unnamed;

public final class ChannelSymbols {
    public static final Object NO_ELEMENT = new Object();
}
