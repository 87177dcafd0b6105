// Stand-in: a renamed alias of OperationArgs.
package unnamed;

public class OperationContext extends OperationArgs {
    public OperationContext(int[] ints, Object[] objects) {
        super(ints, objects);
    }
}
