// Stand-in for the renamed Material text field decoration box: the label, then the inner field and the error slot.
package unnamed;

public final class FieldDecoration {
    public static void decorate(String label, Callback4 innerField, Flow interactions, Callback4 leading, Callback4 error, Callback4 trailing,
                                boolean isError, boolean enabled, boolean singleLine, Flow source, EdgeInsets padding, TextStyles colors,
                                Callback4 container, UiComposer composer, int changed, int changed1) {
        if (leading != null) leading.invoke(composer, 0);
        innerField.invoke(composer, 0);
        if (trailing != null) trailing.invoke(composer, 0);
        if (error != null) error.invoke(composer, 0);
        if (container != null) container.invoke(composer, 0);
    }
}
