// Stand-in for a renamed Compose text element that reports its events to a channel.
package unnamed;

public class TextItem {
    public final EventChannel events;

    public TextItem(EventChannel events) {
        this.events = events;
    }
}
