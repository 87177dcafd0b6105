/*
 * Each close call pushes Unit into the channel made at construction, using trySend so that close
 * does not suspend.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelCloser implements ClosableResource {
    public final EventChannel channel;

    public ChannelCloser() {
        this.channel = Modifiers2.newChannel(0, null, null, 7);
    }

    @Override
    public final void close() {
        this.channel.trySend(Unit.INSTANCE);
    }
}
