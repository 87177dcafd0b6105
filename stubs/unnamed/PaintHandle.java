// Stand-in: the Compose paint (Paint, an anti-aliased android Paint) under the name painters hold it by.
package unnamed;

public class PaintHandle extends Paint {
}
