// Stand-in for an obfuscated node kept in the shared linked set (a StateKey) that SwitchTask kind 27 detaches.
package unnamed;

public class rk1 extends StateKey {
    public Object C;
}
