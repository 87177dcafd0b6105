// Stand-in: holder of the observers of derived-state calculations on this thread.
package unnamed;

public final class DerivedObservers {
    public static final ThreadLocal observers = ThreadLocal.withInitial(ObjectVector::new);

    public static ObjectVector get() {
        return (ObjectVector) observers.get();
    }
}
