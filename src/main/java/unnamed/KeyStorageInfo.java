package unnamed;

/** How the response key is stored, as the enrollment body names it (responseKeyStorage). */
public final class KeyStorageInfo {
    public final String storageName;

    public KeyStorageInfo(String storageName) {
        this.storageName = storageName;
    }
}
