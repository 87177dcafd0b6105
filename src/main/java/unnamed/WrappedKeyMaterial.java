package unnamed;

import java.util.ArrayList;

/** A response key with its own attestation chain and storage name. */
public final class WrappedKeyMaterial extends KeyMaterial {
    public final ArrayList attestationChain;
    public final String storageName;

    public WrappedKeyMaterial(ArrayList attestationChain, String storageName) {
        this.attestationChain = attestationChain;
        this.storageName = storageName;
    }

    @Override
    public KeyStorageInfo storageInfo() {
        return new KeyStorageInfo(storageName);
    }
}
