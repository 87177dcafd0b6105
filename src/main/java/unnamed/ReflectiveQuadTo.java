/*
 * Value holding an x and a y float, passing 1 to its BitFlags parent. equals uses Float.compare,
 * so NaN equals NaN and 0.0 differs from -0.0. hashCode is the hash of x times 31 plus the hash of
 * y.
 */
package unnamed;

public final class ReflectiveQuadTo extends BitFlags {
    public final float y;
    public final float x;

    public ReflectiveQuadTo(final float x, final float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReflectiveQuadTo)) {
            return false;
        }
        final ReflectiveQuadTo reflectiveQuadTo = (ReflectiveQuadTo)o;
        return Float.compare(this.x, reflectiveQuadTo.x) == 0 && Float.compare(this.y, reflectiveQuadTo.y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    public final String toString() {
        return GattCloser.appendAndClose(new StringBuilder("ReflectiveQuadTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
