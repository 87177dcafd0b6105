// Stand-in for the renamed Compose restart scope: the block that composes its group again (handler, or updateBlock from Kotlin).
package unnamed;

public class ScopeHolder extends RestartScope {
}
