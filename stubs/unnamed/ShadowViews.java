// Stand-in for Compose's Spacer as a restartable composable under a renamed holder (PairAction kind 0 restarts it).
package unnamed;

public final class ShadowViews {
    public static void ShadowContent(ShadowStyle modifier, Composer composer, int changed, int flags) {
        Composer c = composer.startRestartGroup(-72882467);
        Spacers.spacer(c, modifier);
        ScopeHolder scope = c.endRestartGroup();
        if (scope != null) scope.handler = new PairAction(modifier, changed, flags);
    }
}
