/*
 * Runs the callback when the target view is detached from its window, after first unregistering
 * this listener, so each registration reports at most one detach.
 */
package unnamed;

import android.view.View;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final View target;
    public final DetachCallback callback;
    
    @Override
    public final void onViewAttachedToWindow(View view){
        
    }
    
    @Override
    public final void onViewDetachedFromWindow(View view){
        // Removing the listener before running the callback means detaches after this one are not
        // reported to it.
        target.removeOnAttachStateChangeListener(this);
        callback.onDetached();
    }
    
    public ViewDetachListener(final View target, final DetachCallback callback){
        this.target=target;
        this.callback=callback;
    }
}
