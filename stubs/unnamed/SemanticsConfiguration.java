// Stand-in for a renamed record a recompose scope keeps of the derived states it read.
package unnamed;

public class SemanticsConfiguration extends ScopeMultiMap {
}
