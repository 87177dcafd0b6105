// Stand-in: the empty Compose Modifier under another name.
package unnamed;

public final class ModifierDefaults {
    public static final EmptyModifier EMPTY = EmptyModifier.INSTANCE;
}
