package unnamed;

/** RetryRunner over identity steps: first, then on failure cleanup and second. */
public final class TaskChain {
    public static Object runSequence(KeyStoreSource first, KeyStoreSource cleanup, KeyStoreSource second) {
        return RetryRunner.run(first::get, cleanup::get, second::get);
    }
}
