// Stand-in for an obfuscated node that keeps the r5 found by key (C) and a copy of it (D); values provided to it by key.
package unnamed;

public class w71 extends Node {
    public r5 C;
    public q5 D;
    public final java.util.HashMap<Object, Object> provided = new java.util.HashMap<>();
}
