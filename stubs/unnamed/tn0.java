// Stand-in: the empty Compose Modifier under an obfuscated name.
package unnamed;

public final class tn0 {
    public static final EmptyModifier a = EmptyModifier.INSTANCE;
}
