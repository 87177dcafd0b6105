// Stand-in for Compose's FocusPropertiesModifierNode role: a node that gives focus properties.
package unnamed;

public interface FocusPropertiesOwner {
    FocusProperties getFocusProperties();
}
