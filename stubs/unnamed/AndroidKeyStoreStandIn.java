// Stand-in: the platform's "AndroidKeyStore" JCA provider (Robolectric has none); keys live in memory, attestation chains are self-made.
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.Mac;
import javax.crypto.MacSpi;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * This stub makes only RSA key pairs and HmacSHA256 keys, while the platform provider also makes
 * EC and AES keys. Its entries live in a static map for the life of the JVM and are shared by
 * every Store; the platform keeps keys in the device keystore across processes.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    public static final String ATTESTATION_OID = "1.3.6.1.4.1.11129.2.1.17";
    /** alias -> {key, certificate chain}. */
    static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>();
    static KeyPair attestationRoot;

    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android Keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        put("KeyGenerator.HmacSHA256", HmacGenerator.class.getName());
        put("KeyFactory.RSA", InfoFactory.class.getName());
        put("SecretKeyFactory.HmacSHA256", SecretInfoFactory.class.getName());
        put("Mac.HmacSHA256", HmacMac.class.getName());
    }

    /** What the host does: registers the provider once. */
    public static void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
        if (!(Security.getProviders()[0] instanceof SigningProvider)) {
            Security.removeProvider("AndroidKeyStoreBCWorkaround");
            Security.insertProviderAt(new SigningProvider(), 1);
        }
    }

    /** Signatures made with keystore keys, ahead of the other providers (as the platform does for its keys). */
    static final class SigningProvider extends java.security.Provider {
        SigningProvider() {
            super("AndroidKeyStoreBCWorkaround", "1.0", "Stand-in: signatures with AndroidKeyStore keys");
            for (String algorithm : new String[]{"SHA256withRSA/PSS", "RSASSA-PSS", "SHA256withRSA", "NONEwithRSA"}) {
                putService(new Service(this, "Signature", algorithm, KeySignature.class.getName(), null,
                        java.util.Map.of("SupportedKeyClasses", StoredRsaKey.class.getName())) {
                    @Override
                    public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
                        return new KeySignature(getAlgorithm());
                    }
                });
            }
            putService(new Service(this, "Cipher", "RSA/ECB/NoPadding", KeyCipher.class.getName(), null,
                    java.util.Map.of("SupportedKeyClasses", StoredRsaKey.class.getName())) {
                @Override
                public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
                    return new KeyCipher();
                }
            });
        }
    }

    /** Raw RSA with a keystore key (what a TLS provider asks for when it signs with a key it cannot read). */
    static final class KeyCipher extends javax.crypto.CipherSpi {
        final javax.crypto.Cipher delegate;

        KeyCipher() throws NoSuchAlgorithmException {
            try {
                delegate = javax.crypto.Cipher.getInstance("RSA/ECB/NoPadding", "SunJCE");
            } catch (Exception e) {
                throw new NoSuchAlgorithmException(e);
            }
        }

        static java.security.Key unwrap(java.security.Key key) {
            return key instanceof StoredRsaKey ? ((StoredRsaKey) key).key : key;
        }

        protected void engineSetMode(String mode) {}
        protected void engineSetPadding(String padding) {}
        protected int engineGetBlockSize() { return 0; }
        protected int engineGetOutputSize(int inputLen) { return delegate.getOutputSize(inputLen); }
        protected byte[] engineGetIV() { return null; }
        protected java.security.AlgorithmParameters engineGetParameters() { return null; }
        protected void engineInit(int mode, java.security.Key key, java.security.SecureRandom random) throws java.security.InvalidKeyException { delegate.init(mode, unwrap(key)); }
        protected void engineInit(int mode, java.security.Key key, java.security.spec.AlgorithmParameterSpec params, java.security.SecureRandom random) throws java.security.InvalidKeyException { delegate.init(mode, unwrap(key)); }
        protected void engineInit(int mode, java.security.Key key, java.security.AlgorithmParameters params, java.security.SecureRandom random) throws java.security.InvalidKeyException { delegate.init(mode, unwrap(key)); }
        protected byte[] engineUpdate(byte[] input, int offset, int length) { return delegate.update(input, offset, length); }
        protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int outputOffset) throws javax.crypto.ShortBufferException { return delegate.update(input, offset, length, output, outputOffset); }
        protected byte[] engineDoFinal(byte[] input, int offset, int length) throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException { return delegate.doFinal(input, offset, length); }
        protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int outputOffset) throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException { return delegate.doFinal(input, offset, length, output, outputOffset); }
    }

    /**
     * Signing runs in software with the unwrapped private key; on a device it runs inside the
     * keystore.
     */
    static final class KeySignature extends java.security.SignatureSpi {
        final Signature delegate;

        KeySignature(String algorithm) throws NoSuchAlgorithmException {
            try {
                delegate = Signature.getInstance(algorithm.endsWith("/PSS") ? "RSASSA-PSS" : algorithm, "SunRsaSign");
                if (algorithm.endsWith("/PSS")) delegate.setParameter(new java.security.spec.PSSParameterSpec("SHA-256", "MGF1",
                        java.security.spec.MGF1ParameterSpec.SHA256, 32, 1));
            } catch (Exception e) {
                throw new NoSuchAlgorithmException(e);
            }
        }

        protected void engineInitVerify(PublicKey key) throws java.security.InvalidKeyException {
            delegate.initVerify(key);
        }

        protected void engineInitSign(PrivateKey key) throws java.security.InvalidKeyException {
            delegate.initSign(key instanceof StoredRsaKey ? ((StoredRsaKey) key).key : key);
        }

        protected void engineInitSign(PrivateKey key, java.security.SecureRandom random) throws java.security.InvalidKeyException {
            engineInitSign(key);
        }

        protected void engineUpdate(byte b) throws java.security.SignatureException { delegate.update(b); }
        protected void engineUpdate(byte[] b, int off, int len) throws java.security.SignatureException { delegate.update(b, off, len); }
        protected byte[] engineSign() throws java.security.SignatureException { return delegate.sign(); }
        protected boolean engineVerify(byte[] signature) throws java.security.SignatureException { return delegate.verify(signature); }
        protected void engineSetParameter(java.security.spec.AlgorithmParameterSpec params) throws java.security.InvalidAlgorithmParameterException { delegate.setParameter(params); }
        protected java.security.AlgorithmParameters engineGetParameters() { return delegate.getParameters(); }
        @Deprecated protected void engineSetParameter(String param, Object value) {}
        @Deprecated protected Object engineGetParameter(String param) { return null; }
    }

    /** A keystore private key: usable for signing in this process, never exported (getEncoded is null). */
    static final class StoredRsaKey implements java.security.interfaces.RSAPrivateCrtKey {
        final RSAPrivateKey key;
        final KeyInfo info;

        StoredRsaKey(RSAPrivateKey key, KeyInfo info) {
            this.key = key;
            this.info = info;
        }

        /**
         * Unlike the platform's keystore private keys, which expose only the modulus, this key
         * hands its private exponent and CRT values to any caller.
         */
        public BigInteger getPrivateExponent() { return key.getPrivateExponent(); }
        public BigInteger getModulus() { return key.getModulus(); }
        // CRT parts, so that a TLS or signature provider (Conscrypt under Robolectric) can use the key
        java.security.interfaces.RSAPrivateCrtKey crt() { return (java.security.interfaces.RSAPrivateCrtKey) key; }
        public BigInteger getPublicExponent() { return crt().getPublicExponent(); }
        public BigInteger getPrimeP() { return crt().getPrimeP(); }
        public BigInteger getPrimeQ() { return crt().getPrimeQ(); }
        public BigInteger getPrimeExponentP() { return crt().getPrimeExponentP(); }
        public BigInteger getPrimeExponentQ() { return crt().getPrimeExponentQ(); }
        public BigInteger getCrtCoefficient() { return crt().getCrtCoefficient(); }
        public String getAlgorithm() { return "RSA"; }
        public String getFormat() { return null; }
        public byte[] getEncoded() { return null; }
    }

    static final class StoredSecretKey implements SecretKey {
        final byte[] bytes;
        final KeyInfo info;

        StoredSecretKey(byte[] bytes, KeyInfo info) {
            this.bytes = bytes;
            this.info = info;
        }

        public String getAlgorithm() { return KeyProperties.KEY_ALGORITHM_HMAC_SHA256; }
        public String getFormat() { return null; }
        public byte[] getEncoded() { return null; }
    }

    static KeyInfo keyInfo(KeyGenParameterSpec spec, int keySize) {
        // The key is always reported as inside secure hardware, and the level follows the spec
        // alone; on a device both depend on the hardware that holds the key.
        int level = spec.isStrongBoxBacked() ? KeyProperties.SECURITY_LEVEL_STRONGBOX : KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT;
        return new KeyInfo(spec.getKeystoreAlias(), true, KeyProperties.ORIGIN_GENERATED, keySize, null, null, null,
                spec.getPurposes(), spec.getEncryptionPaddings(), spec.getSignaturePaddings(), spec.getDigests(), spec.getBlockModes(),
                spec.isUserAuthenticationRequired(), 0, 0, false, false, spec.isUnlockedDeviceRequired(), false, false, false, level,
                KeyProperties.UNRESTRICTED_USAGE_COUNT);
    }

    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        KeyGenParameterSpec spec;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public void initialize(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("KeyGenParameterSpec required");
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                int size = spec.getKeySize() > 0 ? spec.getKeySize() : 2048;
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(spec.getAlgorithmParameterSpec() != null ? spec.getAlgorithmParameterSpec()
                        : new java.security.spec.RSAKeyGenParameterSpec(size, java.security.spec.RSAKeyGenParameterSpec.F4));
                KeyPair pair = generator.generateKeyPair();
                StoredRsaKey key = new StoredRsaKey((RSAPrivateKey) pair.getPrivate(), keyInfo(spec, size));
                X500Principal subject = spec.getCertificateSubject();
                BigInteger serial = spec.getCertificateSerialNumber();
                Date from = spec.getCertificateNotBefore(), to = spec.getCertificateNotAfter();
                Certificate[] chain;
                byte[] challenge = spec.getAttestationChallenge();
                if (challenge == null) {
                    chain = new Certificate[]{certificate(subject, subject, pair.getPublic(), pair.getPrivate(), serial, from, to)};
                } else {
                    // The chain ends in a root made in this JVM, not in a vendor attestation root.
                    // Its record holds only an integer, the security level and the challenge,
                    // fewer fields than the platform's key description.
                    KeyPair root = root();
                    X500Principal rootName = new X500Principal("CN=Android Keystore stand-in attestation root");
                    byte[] record = ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeInteger(4),
                            ComposeUtilsKt.encodeTagged(10, new byte[]{(byte) (spec.isStrongBoxBacked() ? 2 : 1)}),
                            ComposeUtilsKt.encodeTagged(4, challenge)}));
                    chain = new Certificate[]{
                            certificate(subject, rootName, pair.getPublic(), root.getPrivate(), serial, from, to, extension(ATTESTATION_OID, false, record)),
                            certificate(rootName, rootName, root.getPublic(), root.getPrivate(), BigInteger.ONE, from, to,
                                    extension("2.5.29.19", true, new byte[]{48, 3, 1, 1, -1}))};
                }
                ENTRIES.put(spec.getKeystoreAlias(), new Object[]{key, chain});
                // The public key returned is the plain software key, not a keystore public key
                // class.
                return new KeyPair(pair.getPublic(), key);
            } catch (Exception e) {
                throw new IllegalStateException("Key generation failed", e);
            }
        }
    }

    /**
     * One attestation root per JVM, shared by every attested chain.
     */
    static synchronized KeyPair root() throws Exception {
        if (attestationRoot == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
            generator.initialize(2048);
            attestationRoot = generator.generateKeyPair();
        }
        return attestationRoot;
    }

    public static final class HmacGenerator extends KeyGeneratorSpi {
        KeyGenParameterSpec spec;
        SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("KeyGenParameterSpec required");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("KeyGenParameterSpec required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            int size = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            StoredSecretKey key = new StoredSecretKey(bytes, keyInfo(spec, size));
            ENTRIES.put(spec.getKeystoreAlias(), new Object[]{key, null});
            return key;
        }
    }

    public static final class InfoFactory extends KeyFactorySpi {
        @Override
        protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> type) {
            // Only the KeyInfo of a private key made here is given; the platform factory also
            // gives public key specs, which throw here.
            if (!(key instanceof StoredRsaKey) || !type.isAssignableFrom(KeyInfo.class)) {
                throw new UnsupportedOperationException("Only KeyInfo of keystore keys");
            }
            return type.cast(((StoredRsaKey) key).info);
        }

        @Override
        protected PublicKey engineGeneratePublic(KeySpec spec) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected PrivateKey engineGeneratePrivate(KeySpec spec) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected Key engineTranslateKey(Key key) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SecretInfoFactory extends SecretKeyFactorySpi {
        @Override
        protected KeySpec engineGetKeySpec(SecretKey key, Class type) {
            if (!(key instanceof StoredSecretKey) || !type.isAssignableFrom(KeyInfo.class)) {
                throw new UnsupportedOperationException("Only KeyInfo of keystore keys");
            }
            return ((StoredSecretKey) key).info;
        }

        @Override
        protected SecretKey engineGenerateSecret(KeySpec spec) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected SecretKey engineTranslateKey(SecretKey key) {
            throw new UnsupportedOperationException();
        }
    }

    /** HMAC-SHA256 with a keystore key (other keys are refused, so the JCA tries the next provider). */
    public static final class HmacMac extends MacSpi {
        Mac mac;

        @Override
        protected int engineGetMacLength() {
            return 32;
        }

        @Override
        protected void engineInit(Key key, AlgorithmParameterSpec params) throws InvalidKeyException {
            if (!(key instanceof StoredSecretKey)) {
                throw new InvalidKeyException("Not an Android Keystore key");
            }
            try {
                mac = Mac.getInstance("HmacSHA256", "SunJCE");
                mac.init(new SecretKeySpec(((StoredSecretKey) key).bytes, "HmacSHA256"));
            } catch (java.security.GeneralSecurityException e) {
                throw new InvalidKeyException(e);
            }
        }

        @Override
        protected void engineUpdate(byte input) {
            mac.update(input);
        }

        @Override
        protected void engineUpdate(byte[] input, int offset, int length) {
            mac.update(input, offset, length);
        }

        @Override
        protected byte[] engineDoFinal() {
            return mac.doFinal();
        }

        @Override
        protected void engineReset() {
            mac.reset();
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object[] entry = ENTRIES.get(alias);
            return entry == null ? null : (Key) entry[0];
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Object[] entry = ENTRIES.get(alias);
            return entry == null || entry[1] == null ? null : ((Certificate[]) entry[1]).clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null ? null : chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the current time on every call, where the platform gives the time the entry
            // was made.
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }

        /** Replaces the chain of a key this store holds (what installing an issued certificate does). */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // A key made outside this store is refused, while the platform store can import
            // private keys.
            if (!(key instanceof StoredRsaKey)) {
                throw new UnsupportedOperationException("Only keys generated in the keystore can be stored");
            }
            ENTRIES.put(alias, new Object[]{key, chain.clone()});
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // The platform stores trusted certificate entries; here they throw, and the two
            // methods below always answer false and null.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        /**
         * Ignores both arguments, while the platform store refuses a non-null stream.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** One X.509 v3 extension: SEQUENCE { OID, [critical], OCTET STRING value }. */
    public static byte[] extension(String oid, boolean critical, byte[] value) {
        return ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeOid(oid),
                critical ? new byte[]{1, 1, -1} : new byte[0], ComposeUtilsKt.encodeTagged(4, value)}));
    }

    /** An X.509 v3 certificate signed SHA256withRSA by signer. */
    public static X509Certificate certificate(X500Principal subject, X500Principal issuer, PublicKey key, PrivateKey signer,
            BigInteger serial, Date notBefore, Date notAfter, byte[]... extensions) throws Exception {
        byte[] algorithm = ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{
                ComposeUtilsKt.encodeOid("1.2.840.113549.1.1.11"), {5, 0}}));
        byte[] tbs = ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{
                ComposeUtilsKt.encodeContextTagged(0, ComposeUtilsKt.encodeInteger(2)),
                ComposeUtilsKt.encodeTagged(2, serial.toByteArray()), algorithm, issuer.getEncoded(),
                ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{time(notBefore), time(notAfter)})),
                subject.getEncoded(), key.getEncoded(),
                extensions.length == 0 ? new byte[0]
                        : ComposeUtilsKt.encodeContextTagged(3, ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(extensions)))}));
        Signature signature = Signature.getInstance("SHA256withRSA", "SunRsaSign");
        signature.initSign(signer);
        signature.update(tbs);
        byte[] signed = signature.sign();
        byte[] bits = ByteBuffer.allocate(signed.length + 1).put((byte) 0).put(signed).array();
        byte[] der = ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{tbs, algorithm, ComposeUtilsKt.encodeTagged(3, bits)}));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    static byte[] time(Date date) {
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'");
        SimpleDateFormat generalized = new SimpleDateFormat("yyyyMMddHHmmss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        generalized.setTimeZone(TimeZone.getTimeZone("UTC"));
        // UTCTime until 2050, GeneralizedTime from then on.
        return date.getTime() < 2524608000000L ? ComposeUtilsKt.encodeTagged(23, utc.format(date).getBytes())
                : ComposeUtilsKt.encodeTagged(24, generalized.format(date).getBytes());
    }
}
