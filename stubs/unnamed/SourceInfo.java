// Stand-in for renamed Compose source information: a node whose children are SourceInfo or LeafSourceInfo.
package unnamed;

import java.util.ArrayList;

public class SourceInfo {
    public final ArrayList children;

    public SourceInfo(ArrayList children) {
        this.children = children;
    }
}
