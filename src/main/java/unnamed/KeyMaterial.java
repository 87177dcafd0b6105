package unnamed;

/** What enrollment must say about the response key beyond its JWK. */
public abstract class KeyMaterial {
    public abstract KeyStorageInfo storageInfo();
}
