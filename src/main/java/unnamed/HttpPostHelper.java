package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A protected POST through a signing client: the answer's status and headers with its decrypted body. */
public final class HttpPostHelper {
    private HttpPostHelper() {}

    /** defaults: the Kotlin default-argument mask of the callers. */
    public static HttpResponse post(AttestationClient client, String path, byte[] body, Map headers, int defaults) throws Exception {
        ExactHttpResponse response = client.call("POST", path, body, headers == null ? Collections.emptyMap() : headers);
        return new HttpResponse(response.statusCode, new LinkedHashMap<>(response.headers), new ByteArrayInputStream(response.exactBody));
    }
}
