// Stand-in for an obfuscated copy of an r5's four floats (SwitchTask kind 19).
package unnamed;

public final class q5 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public q5(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
