// Stand-in: a renamed alias of TreeApplier.
package unnamed;

public interface NodeApplier extends TreeApplier {
}
