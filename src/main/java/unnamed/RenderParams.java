package unnamed;

/** The third part of the app theme ThemeRenderer.renderScreen takes (after colours and shapes): none is read. */
public final class RenderParams {
    /** In the composition-host role: the lifecycle owner and the view the content is set on. */
    public LifecycleSource lifecycle;
    public android.view.View view;
}
