// Stand-in: a renamed alias type of the Compose composition-local map (see LocalsMap).
package unnamed;

public interface LocalValues extends java.util.Map {
}
