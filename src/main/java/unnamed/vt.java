/*
 * Chooses a dispatcher once, during class loading, from the kotlinx.coroutines.main.delay system
 * property and stores it in a.
 */
package unnamed;

public abstract class vt {
    public static final qu a;

    static {
        int initMarker = hg1.a;
        String property = null;

        // If the property cannot be read, the SecurityException is swallowed and property stays
        // null, which selects ut.o.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }

        // The main dispatcher is only used when the system property opts in.
        qu dispatcher;
        // An absent property, or any value other than a case-insensitive "true", selects ut.o.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = ut.o;
        } else {
            kotlinx.coroutines.Dispatchers dispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
            x90 main = fm0.a;
            dispatcher = main;
            x90 inner = main.j;
            // If fm0.a is null, ut.o is used as the fallback.
            if (dispatcher == null) {
                dispatcher = ut.o;
            }
        }
        a = dispatcher;
    }
}
