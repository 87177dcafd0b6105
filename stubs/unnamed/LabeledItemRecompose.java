// Stand-in for the restart block of ScreenLayout.labeledItem: composes it again with the arguments it was given.
package unnamed;

public final class LabeledItemRecompose implements Callback4 {
    private final ScreenLayout owner;
    private final String label;
    private final ComposableSlot value;
    private final boolean enable;
    private final boolean showIndicator;
    private final Connector imeOptions;
    private final Flow themeHolder;
    private final boolean singleLine;
    private final ComposableSlot leadingIcon;
    private final ComposableSlot error;
    private final ComposableSlot visualTransformation;
    private final TextStyles keyboardOptions;
    private final EdgeInsets shape;
    private final Callback4 content;
    private final int changed;

    public LabeledItemRecompose(ScreenLayout owner, String label, ComposableSlot value, boolean enable, boolean showIndicator, Connector imeOptions,
                                Flow themeHolder, boolean singleLine, ComposableSlot leadingIcon, ComposableSlot error,
                                ComposableSlot visualTransformation, TextStyles keyboardOptions, EdgeInsets shape, Callback4 content, int changed) {
        this.owner = owner;
        this.label = label;
        this.value = value;
        this.enable = enable;
        this.showIndicator = showIndicator;
        this.imeOptions = imeOptions;
        this.themeHolder = themeHolder;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.error = error;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        owner.labeledItem(label, value, enable, showIndicator, imeOptions, themeHolder, singleLine, leadingIcon, error, visualTransformation,
                keyboardOptions, shape, content, (UiComposer) composer, MiscUtils.spreadBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
