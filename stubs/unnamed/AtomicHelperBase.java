// Stand-in: the atomic operations a future's fields need (androidx.concurrent AbstractFuture.AtomicHelper).
package unnamed;

/**
 * casListeners has no update argument here, unlike AbstractFuture.AtomicHelper.
 */
public abstract class AtomicHelperBase {
    public abstract void putThread(Waiter waiter, Thread thread);

    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract boolean casWaiters(FutureState future, Waiter expect, Waiter update);

    public abstract boolean casListeners(FutureState future, Listener expect);

    public abstract boolean casValue(FutureState future, Object expect, Object update);
}
