// Stand-in: Compose's plain WindowInsetsRulers implementation under a renamed name.
package unnamed;

public final class BasicInsetsRulers implements InsetsRulers {
    public final RectRulers current;

    public BasicInsetsRulers(String name) {
        this.current = new RectRulers(name);
    }

    @Override
    public RectRulers getCurrent() {
        return current;
    }
}
