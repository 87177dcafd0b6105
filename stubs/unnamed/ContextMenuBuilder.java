// Stand-in for the renamed Compose TextContextMenuBuilderScope: components and filters in order of adding.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContextMenuBuilder {
    public final ObjectListBuffer components = new ObjectListBuffer();
    public final ObjectListBuffer filters = new ObjectListBuffer();

    public void addFilter(Function1 filter) {
        filters.add(filter);
    }
}
