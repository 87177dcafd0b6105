/*
 * RenderBase subclass that adds nothing and passes its render context and target array to its
 * parent.
 */
package unnamed;

public final class PairedRenderer extends RenderBase {
    public PairedRenderer(final RenderContext renderContext, final RenderTarget[] array) {
        super(renderContext, array);
    }
}
