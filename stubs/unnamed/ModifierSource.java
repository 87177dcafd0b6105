// Stand-in for the owner of observer nodes: the nodes attached now.
package unnamed;

import java.util.ArrayList;

public class ModifierSource {
    public final ArrayList observers = new ArrayList();
}
