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

    /** Seals the same key pair again under next (as createWrappedResponseKey seals it) and replaces the file. */
    public void sealFor(KeyDerivation next) {
        file.loadKeyPair(keyDerivation, (privateKey, publicKey) -> {
            byte[] publicDer = ((RSAPublicKey) publicKey).getEncoded();
            byte[] privateDer = ((java.security.PrivateKey) privateKey).getEncoded();
            try (SecretHandle publicSeal = next.derive(new byte[0], WrappedResponseKeyFile.concat(WrappedResponseKeyFile.publicContext, publicDer));
                 SecretHandle privateSeal = next.derive(privateDer, WrappedResponseKeyFile.concat(WrappedResponseKeyFile.privateContext, publicDer))) {
                byte[] blob = WrappedResponseKeyFile.encode(publicDer, publicSeal, privateSeal);
                file.write(blob);
                java.util.Arrays.fill(blob, (byte) 0);
            } catch (java.io.IOException e) {
                throw new IdentityException("Unable to persist wrapped response key", e);
            } finally {
                java.util.Arrays.fill(privateDer, (byte) 0);
            }
            return null;
        });
    }

    /**
     * The id the server knows this installation's response key by (base64url SHA-256 of its SPKI, as request kids are made),
     * read on the IO dispatcher within timeoutMillis (opening the key file is blocking work). Frame ValueContinuation.
     */
    public Object getSessionDeviceId(long timeoutMillis, kotlin.coroutines.Continuation continuation) {
        ValueContinuation frame = continuation instanceof ValueContinuation && (((ValueContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (ValueContinuation) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ValueContinuation(this, continuation);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            frame.label = 1;
            result = kotlinx.coroutines.TimeoutKt.withTimeout(timeoutMillis, (kotlin.jvm.functions.Function2) (scope, inner) ->
                    kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (kotlin.jvm.functions.Function2) (io, call) -> {
                        try {
                            return Base64Url.encodeBase64Url(java.security.MessageDigest.getInstance("SHA-256").digest(publicKey().getEncoded()));
                        } catch (java.security.NoSuchAlgorithmException e) {
                            throw new IllegalStateException(e);
                        }
                    }, (kotlin.coroutines.Continuation) inner), frame);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (frame.label == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}

