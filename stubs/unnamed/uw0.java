// Stand-in for an obfuscated Compose mutable state made with a policy; a policy that is not an EqualityPolicy compares by reference.
package unnamed;

public final class uw0 extends ObservableState {
    public uw0(Object value, Object policy) {
        super(value, policy instanceof EqualityPolicy ? (EqualityPolicy) policy : ConfigSource.REFERENTIAL);
    }
}
