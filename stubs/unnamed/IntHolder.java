// Stand-in for Kotlin's Ref.IntRef: an int captured and changed by a lambda.
package unnamed;

public final class IntHolder implements java.io.Serializable {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
