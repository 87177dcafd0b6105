package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.security.interfaces.RSAPublicKey;

/**
 * Merged class. A software response key pair kept in the wrapped key file, opened with a key the
 * installation holds; and (MainActivity) the view-model provider over the activity's model store.
 */
public final class WrappedResponseKeyHolder implements ResponseKeyPair {
    public final WrappedResponseKeyFile file;
    public final KeyDerivation keyDerivation;
    public final ViewModelProvider provider;

    public WrappedResponseKeyHolder(WrappedResponseKeyFile file, KeyDerivation keyDerivation) {
        this.file = file;
        this.keyDerivation = keyDerivation;
        this.provider = null;
    }

    public WrappedResponseKeyHolder(ViewModelStore store, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        this.file = null;
        this.keyDerivation = null;
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    /** The store's view model under key, made by the factory (given the extras and the key) when absent. */
    public ViewModel provideArgumentHandler(ClassKey modelClass, String key) {
        return provider.get(key, (Class<ViewModel>) modelClass.jClass);
    }

    @Override
    public RSAPublicKey publicKey() {
        return (RSAPublicKey) file.loadKeyPair(keyDerivation, (privateKey, publicKey) -> publicKey);
    }

    /** Runs block(privateKey, publicKey) with the opened pair; the private key is destroyed after. */
    public Object withKeyPair(Callback4 block) {
        return file.loadKeyPair(keyDerivation, block);
    }
}
