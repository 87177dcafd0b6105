/*
 * Two constants, Width and Height, naming which size axis applies.
 */
package unnamed;

public enum SizeDimension {
   Width,
   Height
}
