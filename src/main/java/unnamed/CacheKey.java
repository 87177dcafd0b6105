/*
 * Abstract serializable key whose equality and hash cover every field; getArity exposes code and
 * toString delegates to ReferenceRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class CacheKey implements HasArity, Serializable {
    public final Object owner;
    public final Class owner2;
    public final String signature;
    public final String tag;
    public final boolean unused;
    public final int code;
    public final int shift;

    public CacheKey(int code, int flags, Class ownerClass, Object owner, String signature, String tag) {
        this.owner = owner;
        this.owner2 = ownerClass;
        this.signature = signature;
        this.tag = tag;
        this.unused = false;
        this.code = code;
        // Drops the lowest bit of flags: flags 2 and 3 both give shift 1.
        this.shift = flags >> 1;
    }

    @Override
    public final int getArity() {
        return this.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // owner is compared null-safely, while owner2, signature and tag use equals and so must be
        // non-null.
        return this.unused == cacheKey.unused && this.code == cacheKey.code && this.shift == cacheKey.shift && Equality.areEqual(this.owner, cacheKey.owner) && this.owner2.equals(cacheKey.owner2) && this.signature.equals(cacheKey.signature) && this.tag.equals(cacheKey.tag);
    }

    @Override
    public final int hashCode() {
        Object obj = this.owner;
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        // Mixes the fields in the same order as equals with multiplier 31; 1231 and 1237 are the
        // Boolean.hashCode values for true and false, so equal keys hash equally.
        return ((HashCombiner.combine(HashCombiner.combine((this.owner2.hashCode() + hashCode) * 31, 31, this.signature), 31, this.tag) + (this.unused ? 1231 : 1237)) * 31 + this.code) * 31 + this.shift;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException if the registry instance is null.
        ReflectionRegistry.instance.getClass();
        return ReferenceRenderer.render(this);
    }
}
