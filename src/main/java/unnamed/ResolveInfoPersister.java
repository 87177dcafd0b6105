/*
 * Callback that receives a ClosableSession and saves the stored context, resolveInfo, enabled
 * flag, label and timestamp through the shared ResolveInfoStore, then closes the session.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolveInfoPersister implements Callback3 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean enabled;
    public final String label;
    public final long timestamp;

    public ResolveInfoPersister(Context context, ResolveInfo resolveInfo, boolean enabled, String label, long timestamp) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = enabled;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        ClosableSession session = (ClosableSession) obj;
        // The store is read from the static ComposeUtilsKt.twoModifierHolder field on every call.
        ResolveInfoStore store = ComposeUtilsKt.twoModifierHolder;
        Boolean enabled = this.enabled;
        // The raw long is wrapped in a TimestampValue before saving.
        TimestampValue time = new TimestampValue(this.timestamp);
        try {
            // If save throws, the exception propagates after the session is closed, and Unit is
            // not returned.
            store.save(this.context, this.resolveInfo, enabled, this.label, time);
        } finally {
            // The session is closed whether or not save returns normally.
            session.close();
        }
        return Unit.INSTANCE;
    }
}
