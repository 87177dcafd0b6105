package unnamed;

/** A software response key sealed by a keystore key: no attestation chain of its own. */
public final class EmptyKeyMaterial extends KeyMaterial {
    public static final EmptyKeyMaterial INSTANCE = new EmptyKeyMaterial();

    private EmptyKeyMaterial() {
    }

    @Override
    public KeyStorageInfo storageInfo() {
        return new KeyStorageInfo("hardware_wrapped_software");
    }
}
