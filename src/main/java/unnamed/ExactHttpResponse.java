package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** An HTTP response read in full: status, headers by lower-case name, and the exact body bytes. */
public class ExactHttpResponse implements AutoCloseable {
    public final int statusCode;
    public final Map<String, List<String>> headers;
    public final byte[] exactBody;
    /** exactBody under the name the error parsers use. */
    public final byte[] body;

    public ExactHttpResponse(int statusCode, Map<String, List<String>> headers, byte[] exactBody) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.exactBody = exactBody;
        this.body = exactBody;
    }

    /** The one value of header name; absent or repeated headers are refused. */
    public String getSingleHeader(String name) {
        List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        if (values == null || values.size() != 1) throw new IllegalArgumentException("Expected exactly one " + name + " header");
        return values.get(0);
    }

    public String getContentType() {
        return getSingleHeader("Content-Type");
    }

    /** A Cache-Control header, when sent, must keep the protected response out of caches. */
    public void checkCacheable() {
        List<String> cacheControl = headers.get("cache-control");
        if (cacheControl != null && !String.join(",", cacheControl).toLowerCase(Locale.ROOT).contains("no-store")) {
            throw new IllegalArgumentException("Protected response may be cached");
        }
    }

    /** Wipes the body. */
    @Override
    public void close() {
        java.util.Arrays.fill(exactBody, (byte) 0);
    }
}
