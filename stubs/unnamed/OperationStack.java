// Stand-in for the renamed Compose operation stack: the object arguments of the calls pushed on it.
package unnamed;

public final class OperationStack {
    public static final class Call {
        public int objectCount;
    }

    public Object[] values = new Object[16];
    public int valuesIdx;
    public Call[] calls = new Call[16];
    public int callIdx;
}
