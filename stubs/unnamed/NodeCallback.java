// Stand-in: a renamed Compose lambda giving the position a node asks to bring into view.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeCallback implements Function0 {
    public final ScopedNode node;
    public final long position;

    public NodeCallback(ScopedNode node, long position) {
        this.node = node;
        this.position = position;
    }

    @Override
    public Object invoke() {
        return position;
    }
}
