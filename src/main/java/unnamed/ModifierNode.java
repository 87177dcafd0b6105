/*
 * Node that also acts as a ValueProvider; getValue always returns UnsetValue.INSTANCE, and
 * delegate is a mutable field.
 */
package unnamed;

public class ModifierNode extends Node implements ValueProvider
{
    public NodeDelegate delegate;
    
    @Override
    public final Object getValue() {
        return UnsetValue.INSTANCE;
    }
}
