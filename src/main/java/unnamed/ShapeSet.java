/*
 * Bundles eight shape specs, from extra small to extra extra large, each taken from ShapeDefaults
 * at construction. It gives value equality, hashing and a readable listing over all eight fields.
 */
package unnamed;

public final class ShapeSet {
	public final ShapeSpec extraSmall;
	public final ShapeSpec small;
	public final ShapeSpec medium;
	public final ShapeSpec large;
	public final ShapeSpec largeIncreased;
	public final ShapeSpec extraLarge;
	public final ShapeSpec extraLargeIncreased;
	public final ShapeSpec extraExtraLarge;

	/**
	 * Reads the ShapeDefaults fields when the object is constructed.
	 */
	public ShapeSet() {
		ShapeSpec extraSmall = ShapeDefaults.extraSmall;
		ShapeSpec small = ShapeDefaults.small;
		ShapeSpec medium = ShapeDefaults.medium;
		ShapeSpec large = ShapeDefaults.large;
		ShapeSpec largeIncreased = ShapeDefaults.largeIncreased;
		ShapeSpec extraLarge = ShapeDefaults.extraLarge;
		ShapeSpec extraLargeIncreased = ShapeDefaults.extraLargeIncreased;
		ShapeSpec extraExtraLarge = ShapeDefaults.extraExtraLarge;

		this.extraSmall = extraSmall;
		this.small = small;
		this.medium = medium;
		this.large = large;
		this.extraLarge = extraLarge;
		this.largeIncreased = largeIncreased;
		this.extraLargeIncreased = extraLargeIncreased;
		this.extraExtraLarge = extraExtraLarge;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ShapeSet)) {
			return false;
		}
		ShapeSet that = (ShapeSet) other;
		// Compares field by field with Equality.areEqual and stops at the first difference;
		// extraLarge is checked before largeIncreased.
		if (!Equality.areEqual(this.extraSmall, that.extraSmall)) {
			return false;
		}
		if (!Equality.areEqual(this.small, that.small)) {
			return false;
		}
		if (!Equality.areEqual(this.medium, that.medium)) {
			return false;
		}
		if (!Equality.areEqual(this.large, that.large)) {
			return false;
		}
		if (!Equality.areEqual(this.extraLarge, that.extraLarge)) {
			return false;
		}
		if (!Equality.areEqual(this.largeIncreased, that.largeIncreased)) {
			return false;
		}
		if (!Equality.areEqual(this.extraLargeIncreased, that.extraLargeIncreased)) {
			return false;
		}
		if (!Equality.areEqual(this.extraExtraLarge, that.extraExtraLarge)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the eight hashes with multiplier 31, taking the fields in the same order as
		// equals; a null field makes this throw NullPointerException.
		int result = this.extraSmall.hashCode();
		result = (result * 31) + this.small.hashCode();
		result = (result * 31) + this.medium.hashCode();
		result = (result * 31) + this.large.hashCode();
		result = (result * 31) + this.extraLarge.hashCode();
		result = (result * 31) + this.largeIncreased.hashCode();
		result = (result * 31) + this.extraLargeIncreased.hashCode();
		result = (result * 31) + this.extraExtraLarge.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// Prefixes the text with Shapes and lists the fields in declaration order.
		return "Shapes(extraSmall=" + this.extraSmall +
				", small=" + this.small +
				", medium=" + this.medium +
				", large=" + this.large +
				", largeIncreased=" + this.largeIncreased +
				", extraLarge=" + this.extraLarge +
				", extralargeIncreased=" + this.extraLargeIncreased +
				", extraExtraLarge=" + this.extraExtraLarge +
				")";
	}
}
