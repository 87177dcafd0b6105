/*
 * Keeps one shared instance in a volatile static field visible across threads.
 */
package unnamed;

public final class SingletonHolder extends KeyBase {
    public static volatile SingletonHolder instance;
}
