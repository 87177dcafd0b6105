// Stand-in for the renamed composition-local value a text input reads from its node.
package unnamed;

public class LocalValue {
}
