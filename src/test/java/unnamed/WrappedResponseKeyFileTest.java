/*
 * Tests that WrappedResponseKeyFile gives back a response RSA pair sealed for an mTLS key. wrap()
 * builds the file bytes as the identity would, write stores them, and loadKeyPair hands the pair
 * to a callback and returns that callback's result. A changed byte or a different mTLS key must
 * end in IdentityException. A 2048-bit response key must load just as a 3072-bit one does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WrappedResponseKeyFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeReadAndCorruptionRefused() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair mtls = generator.generateKeyPair();
        // The response key has 3072 bits against a 2048-bit mTLS key, so the two sizes differ.
        generator.initialize(3072);
        KeyPair response = generator.generateKeyPair();
        MtlsResponseKeyBinder binder = new MtlsResponseKeyBinder(mtls.getPrivate(), (RSAPublicKey) mtls.getPublic());
        byte[] encoded = wrap(binder, response);
        File file = new File(folder.getRoot(), "response-jwe-key.v1");
        WrappedResponseKeyFile keyFile = new WrappedResponseKeyFile(file);
        keyFile.write(encoded);

        // The callback returns the public modulus, which must match that of the original response
        // key.
        Object modulus = keyFile.loadKeyPair(binder, (privateKey, publicKey) -> ((RSAPublicKey) publicKey).getModulus());
        assertEquals(((RSAPublicKey) response.getPublic()).getModulus(), modulus);

        try (RandomAccessFile raw = new RandomAccessFile(file, "rw")) {
            // Flips the lowest bit of the fifth byte from the end; loading must notice the change.
            raw.seek(file.length() - 5);
            int b = raw.read();
            raw.seek(file.length() - 5);
            raw.write(b ^ 1);
        }
        assertThrows(IdentityException.class, () -> keyFile.loadKeyPair(binder, (a, b) -> a));
        // The generator is still set to 3072 bits, so this mTLS key has that size.
        KeyPair otherMtls = generator.generateKeyPair();
        MtlsResponseKeyBinder other = new MtlsResponseKeyBinder(otherMtls.getPrivate(), (RSAPublicKey) otherMtls.getPublic());
        // Restores the intact bytes, so only the wrong binder can make loading fail.
        keyFile.write(encoded);
        assertThrows(IdentityException.class, () -> keyFile.loadKeyPair(other, (a, b) -> a));
    }

    @Test
    public void aWrapped2048BitResponseKeyLoads() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair mtls = generator.generateKeyPair();
        KeyPair response = generator.generateKeyPair();
        MtlsResponseKeyBinder binder = new MtlsResponseKeyBinder(mtls.getPrivate(), (RSAPublicKey) mtls.getPublic());
        WrappedResponseKeyFile keyFile = new WrappedResponseKeyFile(new File(folder.getRoot(), "response-jwe-key.v1"));
        keyFile.write(wrap(binder, response));

        Object modulus = keyFile.loadKeyPair(binder, (privateKey, publicKey) -> ((RSAPublicKey) publicKey).getModulus());
        assertEquals(((RSAPublicKey) response.getPublic()).getModulus(), modulus);
    }

    /** The file's bytes for the response key pair, sealed for the mTLS key as the identity seals it. */
    private static byte[] wrap(MtlsResponseKeyBinder binder, KeyPair response) throws Exception {
        byte[] publicDer = response.getPublic().getEncoded();
        // The public key DER is stored with two derived values, each bound to that DER through its
        // context: one from empty input with publicContext, and one from the private key's
        // encoding with privateContext.
        return WrappedResponseKeyFile.encode(publicDer,
                binder.derive(new byte[0], WrappedResponseKeyFile.concat(WrappedResponseKeyFile.publicContext, publicDer)),
                binder.derive(response.getPrivate().getEncoded(), WrappedResponseKeyFile.concat(WrappedResponseKeyFile.privateContext, publicDer)));
    }
}
