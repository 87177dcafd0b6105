// Stand-in for the renamed value a saveable state is restored with.
package unnamed;

public final class InitialValue {
    public final Object value;

    public InitialValue(Object value) {
        this.value = value;
    }
}
