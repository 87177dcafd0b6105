// Stand-in for the obfuscated Compose composition: its lock (h), state (y: 0 active, 3 disposed), composer (x) and parent context (e).
package unnamed;

public class cq {
    public final Object h = new Object();
    public int y;
    public o80 x;
    public CompositionContext e;
}
