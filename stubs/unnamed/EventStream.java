// Stand-in for the renamed Compose MutableInteractionSource as a focusable node emits to it.
package unnamed;

public interface EventStream {
    void tryEmit(Object interaction);
}
