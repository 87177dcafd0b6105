// Stand-in for an obfuscated pair of a bv0 and a float (SwitchTask kind 7 makes one at 0).
package unnamed;

public final class xi1 {
    public final bv0 a;
    public final float b;

    public xi1(bv0 a, float b) {
        this.a = a;
        this.b = b;
    }
}
