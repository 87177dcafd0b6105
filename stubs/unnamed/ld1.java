// Stand-in for an obfuscated observation entry: its callback a and the pending values g it is called with.
package unnamed;

public class ld1 {
    public r70 a;
    public tp0 g = new tp0();
}
