/*
 * Adapts four kinds of observer to lifecycle events, chosen by kind. Kind 0 forwards start, resume
 * and stop to a default listener, then passes the event to an optional next listener. Kind 1 waits
 * for the first start, unregisters itself from the target and notifies the delegate. Kind 2 tracks
 * whether a session observer has started, and on destroy disposes it and unregisters. Any other
 * kind, built from a plain listener, runs the cached reflective handlers for the event and then
 * those for ON_ANY.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleEventListener {
   public final int kind;
   public final Object target;
   public final Object delegate;

   /**
    * The session argument is not stored; kind 2 keeps only the observer and the lifecycle it later
    * unregisters from.
    */
   public LifecycleObserverAdapter(SessionObserver observer, Session session, Callback2 lifecycle) {
      this.kind = 2;
      this.target = observer;
      this.delegate = lifecycle;
   }

   public LifecycleObserverAdapter(int kind, Object target, Object delegate) {
      this.kind = kind;
      this.target = target;
      this.delegate = delegate;
   }

   public LifecycleObserverAdapter(LifecycleListener observer) {
      this.kind = 3;
      this.target = observer;
      CallbackInfoCache cache = CallbackInfoCache.INSTANCE;
      Class observerClass = observer.getClass();
      // Reuses the cached callback info for the observer's class and creates it only when none is
      // cached.
      CallbackInfo cached = (CallbackInfo)cache.callbackMap.get(observerClass);
      CallbackInfo info = cached;
      if (cached == null) {
         info = cache.createInfo(observerClass, null);
      }

      this.delegate = info;
   }

   @Override
   public void onStateChanged(LifecycleHost source, LifecycleEvent event) {
      switch (this.kind) {
         case 0:
            DefaultLifecycleListener observer = (DefaultLifecycleListener)this.target;
            // Create, pause and destroy reach the next listener without any call on the observer.
            // ON_ANY is rejected as an event to dispatch.
            switch(event) {
               case ON_CREATE:
               case ON_PAUSE:
               case ON_DESTROY:
                  break;
               case ON_START:
                  observer.onStart(source);
                  break;
               case ON_RESUME:
                  observer.onResume(source);
                  break;
               case ON_STOP:
                  observer.onStop(source);
                  break;
               case ON_ANY:
                  Failures.illegalArgument("ON_ANY must not been send by anybody");
                  return;
               default:
                  Failures.noWhenBranchMatched();
                  return;
            }

            LifecycleEventListener next = (LifecycleEventListener)this.delegate;
            if (next != null) {
               next.onStateChanged(source, event);
            }
            break;
         case 1:
            // The adapter removes itself before notifying, so a later start is not handled here
            // again.
            if (event == LifecycleEvent.ON_START) {
               ((Callback2)this.target).removeObserver(this);
               ((WrapKeySpec)this.delegate).onStarted();
            }
            break;
         case 2:
            SessionObserver sessionObserver = (SessionObserver)this.target;
            switch(event) {
               case ON_START:
                  sessionObserver.setStarted(true);
                  return;
               case ON_STOP:
                  sessionObserver.setStarted(false);
                  return;
               case ON_DESTROY:
                  sessionObserver.dispose();
                  ((Callback2)this.delegate).removeObserver(this);
                  return;
               default:
                  return;
            }
         default:
            CallbackInfo info = (CallbackInfo)this.delegate;
            LifecycleListener listener = (LifecycleListener)this.target;
            HashMap handlers = info.handlers;
            // Handlers for the event itself run before the ON_ANY handlers.
            CallbackInfo.invokeCallbacks((List)handlers.get(event), source, event, listener);
            CallbackInfo.invokeCallbacks((List)handlers.get(LifecycleEvent.ON_ANY), source, event, listener);
      }
   }
}
