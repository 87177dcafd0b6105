/*
 * Four int-to-int operations for an implementation to supply.
 */
package unnamed;

public interface IntMapper {
   int decode(int value);

   int encode(int value);

   int keyOf(int value);

   int lookup(int value);
}
