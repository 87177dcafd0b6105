// Stand-in for an obfuscated vector: items e, size g.
package unnamed;

public class zp0 {
    public Object[] e = new Object[0];
    public int g;
}
