// Stand-in: a renamed alias type of the Compose composition-local map (see LocalsMap).
package unnamed;

public interface LocalMap extends java.util.Map {
}
