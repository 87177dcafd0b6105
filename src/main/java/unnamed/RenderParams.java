package unnamed;

/** The third part of the app theme ThemeRenderer.renderScreen takes (after colours and shapes): none is read. */
public final class RenderParams {
}
