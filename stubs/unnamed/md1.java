// Stand-in for an obfuscated observer: entries f drained under lock g, c guards reentry, b() tells whether more work came.
package unnamed;

public class md1 {
    public final Object g = new Object();
    public boolean c;
    public zp0 f = new zp0();
    public boolean more;

    public boolean b() {
        boolean result = more;
        more = false;
        return result;
    }
}
