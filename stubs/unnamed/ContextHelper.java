// Stand-in for a renamed wrapper of a context (kind chosen at construction).
package unnamed;

import android.content.Context;

public final class ContextHelper {
    public final Context context;
    public final int kind;

    public ContextHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
