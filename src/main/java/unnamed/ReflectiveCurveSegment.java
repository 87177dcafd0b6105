/*
 * Holds the two control points of a reflective curve path segment as a value type. equals compares
 * each coordinate with Float.compare, hashCode folds the coordinates with factor 31, and toString
 * prints all four.
 */
package unnamed;

public final class ReflectiveCurveSegment extends PathSegment {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;

   public ReflectiveCurveSegment(float x1, float y1, float x2, float y2) {
      super(2);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ReflectiveCurveSegment)) {
         return false;
      } else {
         ReflectiveCurveSegment other = (ReflectiveCurveSegment)o;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
         // which keeps equals consistent with Float.hashCode.
         if (Float.compare(this.x1, other.x1) != 0) {
            return false;
         } else if (Float.compare(this.y1, other.y1) != 0) {
            return false;
         } else if (Float.compare(this.x2, other.x2) != 0) {
            return false;
         } else {
            return Float.compare(this.y2, other.y2) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = Float.hashCode(this.x1) * 31;
      int withY1 = ValueUtils.hashStep(this.y1, hash, 31);
      int withX2 = ValueUtils.hashStep(this.x2, withY1, 31);
      // y2 is added without a final multiply, as the last step of the usual 31-based hash.
      return Float.hashCode(this.y2) + withX2;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ReflectiveCurveTo(x1=");
      builder.append(this.x1);
      builder.append(", y1=");
      builder.append(this.y1);
      builder.append(", x2=");
      builder.append(this.x2);
      builder.append(", y2=");
      return ValueUtils.finishWith(builder, this.y2, ')');
   }
}
