// Stand-in for an obfuscated key a node looks its r5 up by (SwitchTask kind 19).
package unnamed;

public final class rv0 {
    public static final rv0 a = new rv0();
}
