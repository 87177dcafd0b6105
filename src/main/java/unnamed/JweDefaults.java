/*
 * Holds one shared ProfileSettings built from ProfileSettings.EMPTY and
 * AlgorithmDefaults.DEFAULT_ALGORITHM.
 */
package unnamed;

public abstract class JweDefaults {

  public static final ProfileSettings DEFAULT_SETTINGS = ProfileSettings.create(ProfileSettings.EMPTY, 0L, 0L, null, null, 0L, 0L, new ProfileParams(AlgorithmDefaults.DEFAULT_ALGORITHM, 0, 0), 15204351);

}
