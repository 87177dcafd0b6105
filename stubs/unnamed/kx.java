// Stand-in for an obfuscated value box (SwitchTask kind 15 holds a size in it).
package unnamed;

public final class kx {
    public final float a;

    public kx(float a) {
        this.a = a;
    }
}
