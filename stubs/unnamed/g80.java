// Stand-in for a renamed kotlin.jvm.internal.FunctionReferenceImpl; the same as FunctionRef.
package unnamed;

public class g80 extends FunctionRef {
    public g80(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
