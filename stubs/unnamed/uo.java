// Stand-in: an obfuscated alias of RestartableLambda (a composable lambda), whose three-argument body is named n.
package unnamed;

public final class uo extends RestartableLambda {
    public final boolean tracked;

    public uo(int key, Object block, boolean tracked) {
        super(key, block);
        this.tracked = tracked;
    }

    public Object n(Object first, Object second, Object composer, Object changed) {
        return invoke(first, second, composer, changed);
    }
}
