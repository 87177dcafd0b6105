// Stand-in: a renamed base class with no members of its own that its callers use.
package unnamed;

public abstract class KeyBase {
}
