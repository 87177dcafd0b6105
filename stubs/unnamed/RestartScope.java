// Stand-in for the renamed Compose restart scope (see ScopeHolder).
package unnamed;

import kotlin.jvm.functions.Function2;

public class RestartScope {
    public Function2 handler;
    public Function2 updateBlock;
}
