// Stand-in for the renamed Compose AnimationSpec: makes the vectorized spec for a converter.
package unnamed;

public interface AnimationSpec {
    TimedSpec vectorize(ValueConverter converter);
}
