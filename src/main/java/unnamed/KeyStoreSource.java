package unnamed;

/** Supplies a value (the key store, or the result of one identity step); get and create are one call under two names. */
public interface KeyStoreSource {
    default Object get() {
        return create();
    }

    default Object create() {
        return get();
    }
}
