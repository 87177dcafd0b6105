// Stand-in: a renamed alias of DensityProvider (the Compose Density).
package unnamed;

public interface DensityScope extends DensityProvider {
}
