// Stand-in: Compose runtime's renamed composeImmediateRuntimeError helper; the same as m01.a.
package unnamed;

public final class vp {
    public static void a(String message) {
        m01.a(message);
    }
}
