package unnamed;

/** A risk item's toggle: any change flips item index through onToggle (toggleRiskItem). */
public final class ToggleItemAction implements Callback3 {
    public final int index;
    public final Callback3 onToggle;

    public ToggleItemAction(int index, Callback3 onToggle) {
        this.index = index;
        this.onToggle = onToggle;
    }

    @Override
    public Object invoke(Object checked) {
        return onToggle.invoke(index);
    }
}
