// Stand-in: a renamed java.lang.ref.WeakReference.
package unnamed;

public class WeakRef extends java.lang.ref.WeakReference<Object> {
    public WeakRef(Object referent) {
        super(referent);
    }
}
