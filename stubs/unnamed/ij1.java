// Stand-in: the obfuscated when-mapping class over the selection handle (HandleType, seen as t90).
package unnamed;

public final class ij1 {
    public static final int[] $SwitchMap$unnamed$t90 = {1, 2, 3};
}
