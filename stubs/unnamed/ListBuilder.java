// Stand-in for a renamed persistent-list builder: a mutable list that builds an immutable one.
package unnamed;

import java.util.ArrayList;

public abstract class ListBuilder extends ArrayList {
    public abstract AbstractImmutableList build();
}
