// Stand-in for the renamed Compose ProvidedValue: a composition local paired with the value it is provided with.
package unnamed;

public final class FactoryEntry implements ElementCollection {
    public final FactoryBase local;
    public final Object value;
    public final boolean explicitNull;
    public final EqualityPolicy policy;
    public final boolean canOverride;

    public FactoryEntry(FactoryBase local, Object value, boolean explicitNull, EqualityPolicy policy, boolean canOverride) {
        this.local = local;
        this.value = value;
        this.explicitNull = explicitNull;
        this.policy = policy;
        this.canOverride = canOverride;
    }
}
