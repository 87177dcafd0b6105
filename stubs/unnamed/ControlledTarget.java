// Stand-in for the renamed Compose composition as a recompose scope sees its owner.
package unnamed;

public interface ControlledTarget {
}
