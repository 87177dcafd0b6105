// Stand-in for a renamed suspend block (kind chosen at construction) that runs another block for its target.
package unnamed;

public final class DispatchedBlock implements kotlin.jvm.functions.Function2 {
    public final Object target;
    public final kotlin.jvm.functions.Function2 block;
    public final int kind;

    public DispatchedBlock(Object target, kotlin.jvm.functions.Function2 block, Object completion, int kind) {
        this.target = target;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return block.invoke(scope, completion);
    }
}
