/*
 * Font weight value type validated to the range 1 to 1000, compared and ordered by its integer
 * weight, with shared constants for common weights.
 */
package unnamed;

public final class FontWeight implements Comparable, TextWeight {
    public static final FontWeight Bold;
    public static final FontWeight DemiBold;
    public static final FontWeight Medium;
    public static final FontWeight Normal;
    public static final FontWeight SemiBold;
    public final int weight;

    static {
        // Nine weights from 100 to 900 are created; only Normal, Medium, SemiBold and Bold get
        // named fields.
        FontWeight fontWeight = new FontWeight(100);
        FontWeight fontWeight2 = new FontWeight(200);
        FontWeight fontWeight3 = new FontWeight(300);
        Normal = new FontWeight(400);
        Medium = new FontWeight(500);
        SemiBold = new FontWeight(600);
        Bold = new FontWeight(700);
        FontWeight fontWeight4 = new FontWeight(800);
        FontWeight fontWeight5 = new FontWeight(900);
        FontWeight[] values = new FontWeight[]{
            fontWeight,
            fontWeight2,
            fontWeight3,
            Normal,
            Medium,
            SemiBold,
            Bold,
            fontWeight4,
            fontWeight5,
        };
        // DemiBold is the same instance as SemiBold, so both stand for weight 600.
        DemiBold = SemiBold;
        ListFactory.listOf(values);
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // The range check is inclusive at both ends: 1 and 1000 pass, while 0 and 1001 go to
        // throwIllegalArgument. The field is assigned before the check.
        if (!(1 <= weight && weight < 1001)) {
            Checks.throwIllegalArgument("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
    }

    @Override
    public final int compareTo(Object other) {
        return ComparisonUtils.compare(this.weight, ((FontWeight) other).weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        // Equality is by weight alone, so new FontWeight(700) equals Bold.
        return this.weight == ((FontWeight) obj).weight;
    }

    @Override
    public final int hashCode() {
        return this.weight;
    }

    @Override
    public final String toString() {
        return GattCloser.finishInt(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}
