// Stand-in for a renamed class merged from several roles: a set of layout nodes (kind 10), a change notifier (kind 5), a view's autofill callbacks.
package unnamed;

import android.view.View;

public final class MultiHolder {
    public final int kind;
    public final Object owner;
    public final NodeTreeSet entries = new NodeTreeSet();

    public MultiHolder(int kind) {
        this(kind, null);
    }

    public MultiHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public MultiHolder(View view) {
        this(8, view);
    }

    public void add(Object node) {
        entries.add(node);
    }

    /** Tells the platform autofill service that the node id is now (or no longer) tracked. */
    public void notifyChange(Object view, int id, boolean tracked) {
        if (tracked) entries.add(id);
        else entries.remove(id);
    }
}
