// Stand-in: the empty Compose Modifier under the name ScreenLayout.kt reads it by.
package unnamed;

public final class PlainShadowStyle {
    public static final ShadowStyle instance = EmptyModifier.INSTANCE;
}
