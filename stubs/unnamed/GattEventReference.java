// Stand-in for the Kotlin function reference BleConnection::onGattEvent as a connecting session is handed it.
package unnamed;

public final class GattEventReference extends BoundFunctionReference {
    public GattEventReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
