// Stand-in: Modifier.then under another name.
package unnamed;

public final class ModifierChains {
    public static UiModifier then(wn0 first, wn0 second) {
        return first.then(second);
    }
}
