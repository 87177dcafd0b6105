/*
 * One-argument function that holds nine separate behaviors chosen by caseId, with owner and
 * argument cast to the types that case needs. Cases 0 and 1 build and tear down a pooled session,
 * case 2 repositions a popup, and cases 3 and 4 unregister a frame callback. Cases 5 to 7 paint
 * into a draw scope, and the default case sets composition content once the view's lifecycle is
 * known. Cases 1, 3 and 4 receive a Throwable and do the same work whatever it holds.
 */
package unnamed;

import kotlin.Unit;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

/** One-argument function whose body is selected by {@link #caseId}. */
public final class SwitchLambda2 extends AbstractFunction implements Callback3 {

    public final int caseId;
    public final Object owner;
    public final Object argument;

    public SwitchLambda2(int caseId, Object owner, Object argument) {
        super(1);
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object a1) {
        switch (caseId) {
            case 0 -> {
                ys scope = (ys) a1;
                // Builds a ScopedSession from the session config with a listener over the pool
                // state; the scope argument is not read.
                return new ScopedSession((SessionConfig) owner, new SessionListener(0, (PoolState) argument));
            }
            case 1 -> {
                Throwable cause = (Throwable) a1;
                ScopedSession session = (ScopedSession) owner;
                // The session is marked closed and its pool emptied under the session lock, so
                // anything else that takes that lock sees either the full pool or none.
                synchronized (session.lock) {
                    session.closed = true;
                    // Close every connection still referenced from the pool.
                    ObjectPool pool = session.pool;
                    Object[] items = pool.items;
                    int size = pool.size;
                    for (int i = 0; i < size; i++) {
                        // Slots are held through weak references, so a collected slot gives null
                        // and is skipped.
                        PoolSlot slot = (PoolSlot) ((WeakRef) items[i]).get();
                        if (slot != null) {
                            Connection connection = slot.connection;
                            if (connection != null) {
                                connection.closeConnection();
                                // The connection is nulled after closing, so the slot cannot close
                                // it a second time.
                                slot.connection = null;
                            }
                        }
                    }
                    // Clearing after the loop drops every slot, collected ones included.
                    session.pool.clear();
                }
                // Outside the lock, the holder's reference is cleared and its cache released.
                HolderRef holder = ((PoolState) argument).holder;
                holder.ref.set(null);
                holder.cache.release();
                return Unit.INSTANCE;
            }
            case 2 -> {
                PopupHost popupHost = (PopupHost) a1;
                PopupLayout layout = (PopupLayout) owner;
                // The popup gets the new position provider first, so the refresh uses it.
                layout.setPositionProvider(((LongInterpolator) argument));
                layout.refresh();
                return new PopupResult(0);
            }
            case 3 -> {
                Throwable cause = (Throwable) a1;
                FrameRegistry registry = (FrameRegistry) owner;
                FrameCallbackAdapter callback = (FrameCallbackAdapter) argument;
                synchronized (registry.lock) {
                    // Removal happens under the registry's lock, the same one that guards its
                    // callbacks.
                    registry.callbacks.remove(callback);
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                // Detaches the adapter from the Choreographer so a later frame does not invoke it.
                Throwable cause = (Throwable) a1;
                ((Choreographer) ((ChoreographerHolder) owner).choreographer).removeFrameCallback((FrameCallbackAdapter) argument);
                return Unit.INSTANCE;
            }
            case 5 -> {
                DrawScopeBridge bridge = (DrawScopeBridge) a1;
                PainterScope painter = (PainterScope) owner;
                // Alpha comes from the progress of the bounds holder and is read before the bridge
                // is pointed at the painter.
                float alpha = ((BoundsHolder) argument).progress.value();
                bridge.f(painter);
                // Draws from offset 0 over the painter's full size.
                painter.drawPainter(OffsetUtils.c(0L, painter.size), alpha, null);
                return Unit.INSTANCE;
            }
            case 6 -> {
                // Cases 6 and 7 differ only in the holder type their layer is read from.
                DrawScopeBridge.paintLayer((DrawScopeBridge) a1, (PainterScope) owner, ((LayerHolder) argument).layer);
                return Unit.INSTANCE;
            }
            case 7 -> {
                DrawScopeBridge.paintLayer((DrawScopeBridge) a1, (PainterScope) owner, ((ComposeHolder) argument).layer);
                return Unit.INSTANCE;
            }
            default -> {
                // Sets the content once the lifecycle is known, waiting for it to be at least CREATED.
                RenderParams params = (RenderParams) a1;
                uo content = (uo) argument;
                Task task = (Task) owner;
                // A disposed task ignores new content.
                if (!task.disposed) {
                    LifecycleSource lifecycle = params.lifecycle;
                    View view = params.view;
                    Callback2 callback = lifecycle.getLifecycle();
                    // Content is stored first, so whichever path applies it later uses the latest
                    // value.
                    task.content = content;
                    // On the first call the task is registered as a lifecycle observer; when
                    // called off the view's looper thread, the registration is posted to the view
                    // through DeferredTask case 4.
                    if (task.callback == null) {
                        if (!Equality.k(Looper.myLooper(), view.getHandler().getLooper())) {
                            view.post(new DeferredTask(4, task, callback));
                        } else {
                            task.callback = callback;
                            callback.a(task);
                        }
                    } else if (callback.state.compareTo(LifecycleState.CREATED) >= 0) {
                        // Already registered, and the lifecycle is at least CREATED, so content is
                        // set now; below CREATED nothing happens on this call.
                        cq composition = task.composition;
                        ContentSetter contentSetter = new ContentSetter(task, params, content);
                        final int idKey = -1723985096;
                        final boolean tracked = true;
                        // The setter is wrapped in a tracked uo group with the fixed key
                        // -1723985096.
                        uo wrapped = new uo(idKey, contentSetter, tracked);
                        int state;
                        int wasPending;
                        // Under the composition lock, state 1 is taken as pending and reset to 0.
                        synchronized (composition.h) {
                            state = composition.y;
                            if (state == 1) {
                                wasPending = 1;
                            } else {
                                wasPending = 0;
                            }
                            if (wasPending != 0) {
                                composition.y = 0;
                                state = 0;
                            }
                        }
                        // Any nonzero state left is reported through m01.b with the message for
                        // that state.
                        if (state != 0) {
                            m01.b(state != 1
                                    ? state != 2 ? state != 3 ? "" : "The composition is disposed"
                                    : "A previous pausable composition for this composition was cancelled. This composition must be disposed."
                                    : "The composition should be activated before setting content.");
                        }
                        // For a pending composition, content is set with composer.y true and z at
                        // 0; m01.a fires if F is set or z changed during the set, and both fields
                        // are then restored to -1 and false.
                        if (wasPending != 0) {
                            o80 composer = composition.x;
                            composer.z = 0;
                            composer.y = true;
                            composition.e.a(composition, wrapped);
                            if (composer.F || composer.z != 0) {
                                m01.a("Cannot disable reuse from root if it was caused by other groups");
                            }
                            composer.z = -1;
                            composer.y = false;
                        } else {
                            // When nothing was pending, the content is set directly.
                            composition.e.a(composition, wrapped);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
