/*
 * Holds one static LocalKey, built at class load from FactoryLambda(15).
 */
package unnamed;

public abstract class PoolDefaults {
	public static final LocalKey pool;

	static {
		final FactoryLambda factory = new FactoryLambda(15);
		pool = new LocalKey(factory, 0);
	}
}
