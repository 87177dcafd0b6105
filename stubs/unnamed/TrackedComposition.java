// Stand-in for the renamed Compose CompositionImpl as scopes report reads to it: which scopes read each state, and the derived states read.
package unnamed;

public class TrackedComposition implements ControlledTarget {
    public final ScopeMultiMap observations = new ScopeMultiMap();
    public final ScopeMultiMap derivedStates = new ScopeMultiMap();
}
