// Stand-in: the empty Compose Modifier (the Modifier companion) under the name the style defaults use.
package unnamed;

public interface ShadowBase extends ShadowStyle {
    ShadowBase DEFAULT = EmptyModifier.INSTANCE;
}
