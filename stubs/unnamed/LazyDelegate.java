// Stand-in for a renamed Kotlin property delegate (getValue for a property reference).
package unnamed;

public interface LazyDelegate {
    Object getValue(PropertyRef property);
}
