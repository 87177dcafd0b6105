// Stand-in: a renamed alias of DensityProvider for the draw parameters.
package unnamed;

public interface DrawDensity extends DensityProvider {
}
