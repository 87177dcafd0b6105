// Stand-in for the renamed Compose LocaleList.
package unnamed;

import java.util.List;

public final class LocaleSet {
    public final List items;

    public LocaleSet(List items) {
        this.items = items;
    }
}
