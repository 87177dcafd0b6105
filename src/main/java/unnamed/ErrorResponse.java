package unnamed;

import java.util.List;
import java.util.Map;

/** A firmware-server response read in full (ExactHttpResponse) under the name its callers give it. */
public final class ErrorResponse extends ExactHttpResponse {
    public ErrorResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        super(statusCode, headers, body);
    }
}
