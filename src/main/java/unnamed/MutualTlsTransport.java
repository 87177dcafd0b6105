package unnamed;

import android.content.Context;
import java.time.Clock;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The installation's client to the firmware server over the pinned mTLS transport (HttpTransport),
 * as SecureSessionFetch builds it: the signing client (AttestationClient) on the system clock.
 */
public final class MutualTlsTransport extends AttestationClient {
    public final ActiveIdentity identity;

    public MutualTlsTransport(Context context, TransportConfig config, ActiveIdentity identity) throws Exception {
        super(context, config, identity, Clock.systemUTC(), 0);
        this.identity = identity;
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

    /** Sends one request to baseUrl's origin + target as it is (the caller signs it) and reads the whole answer. */
    public Response send(String method, String target, byte[] body, Map<String, String> headers) throws Exception {
        ExactHttpResponse response = (ExactHttpResponse) transport.send(method, target, body, null, headers, false, null, AttestationClient::readResponse);
        return new Response(response.statusCode, response.headers, response.exactBody);
    }
}
