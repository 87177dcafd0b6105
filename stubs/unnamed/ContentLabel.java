// Stand-in: the container block of an outlined text field (Material's OutlinedTextFieldDefaults.Container) under a renamed name.
package unnamed;

/** The host draws a text field's outline as the EditText's own background, so composing this emits no node. */
public final class ContentLabel implements Callback4 {
    public final boolean enabled;
    public final boolean isError;
    public final PaddingSpec interactions;
    public final TextStyles colors;
    public final LabelStyle shape;

    public ContentLabel(boolean enabled, boolean isError, PaddingSpec interactions, TextStyles colors, LabelStyle shape) {
        this.enabled = enabled;
        this.isError = isError;
        this.interactions = interactions;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
