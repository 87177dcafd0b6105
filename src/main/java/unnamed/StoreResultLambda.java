/*
 * One-argument callback that asks a MatchTarget whether it matches the captured index. It stores
 * the resulting Boolean in the captured StateHolder and also returns it.
 */
package unnamed;

public final class StoreResultLambda extends AbstractFunction implements Callback3 {
    public final StateHolder $isValid;
    public final int $index;

    public StoreResultLambda(StateHolder stateHolder, int i) {
        super(1);
        this.$isValid = stateHolder;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object value) {
        MatchTarget target = (MatchTarget) value;
        Boolean matched = target.matches(this.$index);
        this.$isValid.value = matched;
        return matched;
    }
}
