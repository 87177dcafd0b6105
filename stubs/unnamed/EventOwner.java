// Stand-in for the renamed Compose recompose-scope owner (a composition): it invalidates its scopes.
package unnamed;

public abstract class EventOwner {
    public boolean released;
    public Object observer;

    /** Invalidates scope for value; how the invalidation was taken. */
    public abstract EventResult handleEvent(NodeHolder scope, Object value);
}
