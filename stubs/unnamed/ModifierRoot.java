// Stand-in: the empty Compose Modifier under another name.
package unnamed;

public final class ModifierRoot {
    public static final EmptyModifier empty = EmptyModifier.INSTANCE;
}
