// Stand-in: a renderer over a context and its targets (only the constructor is called).
package unnamed;

public abstract class RenderBase {
    public final RenderContext context;
    public final RenderTarget[] targets;

    public RenderBase(RenderContext context, RenderTarget[] targets) {
        this.context = context;
        this.targets = targets;
    }
}
