// Stand-in for Compose's Measurable: a child that measures to a Placeable under constraints.
package unnamed;

public interface Measurable {
    Placeable measure(long constraints);
}
