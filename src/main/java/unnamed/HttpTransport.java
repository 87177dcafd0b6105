/*
 * Sends HTTPS requests to the firmware server, accepting the server only by pinned key hashes and
 * presenting the installation's client certificate when one exists. The constructor builds one
 * SSLContext from the inner ClientKeys and PinnedTrust, which read the outer config and identity
 * at handshake time. exchange installs that context's socket factory on each connection. The
 * connection in flight is published in current so that cancel, called from another thread, can
 * disconnect it.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS to the firmware server over HttpsURLConnection: the server is trusted only when a certificate
 * of its chain has a pinned SPKI SHA-256, and the client authenticates with the installation's key
 * and certificate chain (mTLS); without an identity (before enrollment) it sends no client certificate.
 */
public final class HttpTransport {
    public final TransportConfig config;
    public final ActiveIdentity identity;
    public final SSLContext ssl;
    /** The connection in flight, so that cancel can break it off. */
    public volatile HttpsURLConnection current;

    public HttpTransport(TransportConfig config, ActiveIdentity identity) throws Exception {
        this.config = config;
        this.identity = identity;
        ssl = SSLContext.getInstance("TLS");
        // PinnedTrust is the only trust manager, so whether the server is accepted rests on its
        // checks alone; the null random source lets the provider pick its default.
        ssl.init(new KeyManager[]{new ClientKeys()}, new TrustManager[]{new PinnedTrust()}, null);
    }

    /**
     * Sends one request to baseUrl's origin + target and hands the response (status, lowercase headers,
     * the open body) to callback; the connection closes when callback returns.
     */
    public Object send(String method, String target, byte[] body, String contentType, Map headers, boolean followRedirects, String accept, kotlin.jvm.functions.Function1 callback) {
        try {
            return exchange(method, target, body, contentType, headers, followRedirects, accept, callback);
        } catch (Exception e) {
            // The original exception escapes unwrapped, so callers see its real type even though
            // send declares no checked exceptions.
            throw HttpTransport.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    Object exchange(String method, String target, byte[] body, String contentType, Map headers, boolean followRedirects, String accept, kotlin.jvm.functions.Function1 callback) throws Exception {
        URL url = config.baseUrl.resolve(target).toURL();
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        current = connection;
        connection.setSSLSocketFactory(ssl.getSocketFactory());
        connection.setRequestMethod(method);
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setUseCaches(false);
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(30_000);
        // Keys and values are cast to String, so any other type fails here with
        // ClassCastException.
        for (Object header : headers.entrySet()) {
            connection.setRequestProperty((String) ((Map.Entry) header).getKey(), (String) ((Map.Entry) header).getValue());
        }
        // These are set after the custom headers, so they override same-named entries from
        // headers.
        if (accept != null) connection.setRequestProperty("Accept", accept);
        if (contentType != null) connection.setRequestProperty("Content-Type", contentType);
        try {
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            LinkedHashMap<String, List<String>> lower = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The status line arrives under a null key and is dropped; names are lowercased so
                // callers look them up in one form.
                if (header.getKey() != null) lower.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue());
            }
            // Error statuses read the error stream, which can be null when the server sends no
            // body; the callback then gets a null stream.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            try {
                // The callback must read the body before returning, because the stream is closed
                // right after.
                return callback.invoke(new HttpResponse(status, lower, in));
            } finally {
                if (in != null) in.close();
            }
        } finally {
            // This runs on success and on failure, so current is cleared after every exchange.
            current = null;
            connection.disconnect();
        }
    }

    /** Breaks off the request in flight. */
    public void cancel() {
        // current is read once into a local, so a concurrent clear between the check and the call
        // cannot cause a null dereference.
        HttpsURLConnection connection = current;
        if (connection != null) connection.disconnect();
    }

    final class PinnedTrust implements X509TrustManager {
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("Not a server");
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                chain[0].checkValidity();
                // The loop walks from the leaf, and each certificate must have signed the one
                // before it. The first certificate whose key hash matches either pin ends the
                // check, and later ones are not examined. For [leaf, intermediate, root] with the
                // intermediate pinned, the leaf is verified with the intermediate's key and the
                // intermediate matches at index 1. The root is never read.
                for (int i = 0; i < chain.length; i++) {
                    X509Certificate certificate = chain[i];
                    if (i > 0) chain[i - 1].verify(certificate.getPublicKey());
                    // getEncoded gives the DER SubjectPublicKeyInfo, so this is an SPKI SHA-256
                    // pin; isEqual compares the hashes in constant time.
                    byte[] spki = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
                    if (MessageDigest.isEqual(spki, config.currentPin) || MessageDigest.isEqual(spki, config.backupPin)) return;
                }
            } catch (CertificateException e) {
                throw e;
            } catch (java.security.GeneralSecurityException e) {
                // Other failures, such as a bad signature, are wrapped because checkServerTrusted
                // may only throw CertificateException.
                throw new CertificateException(e);
            }
            throw new CertificateException("Server certificate does not match a pinned key");
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Offers the single alias installation for any key type or issuer list, and never acts as a
     * server.
     */
    final class ClientKeys implements X509KeyManager {
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return new String[]{"installation"};
        }

        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return "installation";
        }

        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return null;
        }

        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return null;
        }

        public X509Certificate[] getCertificateChain(String alias) {
            // With no identity yet, both lookups return null, so the handshake proceeds without a
            // client certificate.
            return identity == null ? null : (X509Certificate[]) identity.chain.toArray(new X509Certificate[0]);
        }

        public PrivateKey getPrivateKey(String alias) {
            return identity == null ? null : identity.privateKey;
        }
    }
}
