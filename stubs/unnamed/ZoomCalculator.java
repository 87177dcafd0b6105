// Stand-in for a renamed gesture measure: a position transformed, then measured as a distance.
package unnamed;

public interface ZoomCalculator {
    long transform(long position);

    float measure(long position);
}
