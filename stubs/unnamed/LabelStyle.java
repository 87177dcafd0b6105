// Stand-in: the renamed shape of an outlined text field's container.
package unnamed;

public interface LabelStyle {
}
