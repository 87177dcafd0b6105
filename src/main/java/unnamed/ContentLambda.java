/*
 * Two-argument composable callback that redraws a panel. invoke ignores its incoming changed value
 * and calls Panels.panel with the captured state, content, options and style.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda extends AbstractFunction implements SuspendFunction {
	public final PanelState state;
	public final Supplier content;
	public final PanelOptions modifier;
	public final PanelStyle style;
	public final int changedFlags;
	public final int defaultFlags;

	public ContentLambda(PanelState state, Supplier content, PanelOptions modifier, PanelStyle style, int changedFlags, int defaultFlags) {
		super(2);
		this.state = state;
		this.content = content;
		this.modifier = modifier;
		this.style = style;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer2 composer2 = (Composer2) composer;
		((Number) changed).intValue();
		// The captured changedFlags get bit 1 forced on before MiscUtils.updateFlags, so the
		// forwarded flags carry that bit whatever the caller passed. defaultFlags is forwarded
		// unchanged.
		int flags = MiscUtils.updateFlags(changedFlags | 1);
		int defaultFlags = this.defaultFlags;
		Panels.panel(state, content, modifier, this.style, composer2, flags, defaultFlags);
		return Unit.INSTANCE;
	}
}
