/*
 * No-argument function that pushes the stored content, measure action and layout direction into
 * wrapper.update each time it is invoked, then returns Unit. Constructing it updates nothing.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutInvoker extends AbstractFunction implements Supplier {
    public final LayoutWrapper wrapper;
    public final Supplier content;
    public final MeasureAction measure;
    public final LayoutDirection direction;

    public LayoutInvoker(final LayoutWrapper wrapper, final Supplier content, final MeasureAction measure, final LayoutDirection direction) {
        super(0);
        this.wrapper = wrapper;
        this.content = content;
        this.measure = measure;
        this.direction = direction;
    }

    public final Object invoke() {
        this.wrapper.update(this.content, this.measure, this.direction);
        return Unit.INSTANCE;
    }
}
