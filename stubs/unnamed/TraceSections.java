// Stand-in: opens a trace section.
package unnamed;

public final class TraceSections {
    public static void begin(String name) {
        android.os.Trace.beginSection(name);
    }
}
