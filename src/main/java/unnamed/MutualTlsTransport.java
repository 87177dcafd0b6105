package unnamed;

import android.content.Context;
import java.io.ByteArrayOutputStream;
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
 * and certificate chain (mTLS).
 */
public final class MutualTlsTransport implements AutoCloseable {
    public final TransportConfig config;
    public final ActiveIdentity identity;
    public final SSLContext ssl;

    public MutualTlsTransport(Context context, TransportConfig config, ActiveIdentity identity) throws Exception {
        this.config = config;
        this.identity = identity;
        ssl = SSLContext.getInstance("TLS");
        ssl.init(new KeyManager[]{new ClientKeys()}, new TrustManager[]{new PinnedTrust()}, null);
    }

    /** A response: status, headers under lowercase names, and the body (at most 4 MiB read). */
    public static final class Response {
        public final int status;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Response(int status, Map<String, List<String>> headers, byte[] body) {
            this.status = status;
            this.headers = headers;
            this.body = body;
        }

        /** The header's single value; missing or repeated is refused. */
        public String header(String name) {
            List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
            if (values == null || values.size() != 1) throw new ProtectedResponseException("Response header " + name + " is missing or repeated", null);
            return values.get(0);
        }
    }

    /** Sends one request to baseUrl's origin + target. */
    public Response send(String method, String target, byte[] body, Map<String, String> headers) throws Exception {
        URL url = config.baseUrl.resolve(target).toURL();
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        connection.setSSLSocketFactory(ssl.getSocketFactory());
        connection.setRequestMethod(method);
        connection.setUseCaches(false);
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(30_000);
        for (Map.Entry<String, String> header : headers.entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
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
                if (header.getKey() != null) lower.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue());
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = stream.read(buffer)) >= 0; ) {
                        if (bytes.size() + read > 4 << 20) throw new ProtectedResponseException("Response exceeds size limit", null);
                        bytes.write(buffer, 0, read);
                    }
                }
            }
            return new Response(status, lower, bytes.toByteArray());
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void close() {}

    final class PinnedTrust implements X509TrustManager {
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("Not a server");
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                chain[0].checkValidity();
                for (X509Certificate certificate : chain) {
                    byte[] spki = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
                    if (MessageDigest.isEqual(spki, config.currentPin) || MessageDigest.isEqual(spki, config.backupPin)) return;
                }
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("Server certificate does not match a pinned key");
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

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
            return (X509Certificate[]) identity.chain.toArray(new X509Certificate[0]);
        }

        public PrivateKey getPrivateKey(String alias) {
            return identity.privateKey;
        }
    }
}
