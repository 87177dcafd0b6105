/*
 * Holds the constant NONE, and class loading constructs one Marker(0) instance.
 */
package unnamed;

public abstract class ConstantHolder2 {
   public static final int NONE = 0;

   static {
      new Marker(0);
   }
}
