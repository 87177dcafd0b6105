package unnamed;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Provides the result of a http call.
 */
public final class HttpResponse {

	/**
	 * The HTTP status code.
	 */
	public final int code;

	/**
	 * The response headers with their values, keyed by name.
	 */
	public final LinkedHashMap<String, List<String>> headers;

	/**
	 * The HTTP response body.
	 */
	public final InputStream body;

	/** The status under the name the response handlers use. */
	public final int statusCode;

	public HttpResponse(int code, LinkedHashMap<String, List<String>> headers, InputStream body) {
		this.code = code;
		this.statusCode = code;
		this.headers = headers;
		this.body = body;
	}

	/**
	 * Returns the <code>content-length</code> of this HTTP response or
	 * {@code null} if not set.
	 *
	 * @throws ResponseFormatException
	 * If there are multiple <code>content-length</code> headers.
	 */
	public final String getContentLength() throws ResponseFormatException {
		final String name = "Content-Length";
		// Headers are looked up by lowercase name with Locale.ROOT, so keys must be stored in
		// lowercase. Locale.ROOT keeps case mapping independent of the default locale.
		List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
		// A missing header gives null here, whereas getHeader throws.
		if (values == null) {
			return null;
		} else if (values.size() == 1) {
			return CollectionUtils.singleElement(values);
		}
		Checks.throwWrapped("Duplicate response header", null);
		return null;
	}

	/**
	 * Returns the single value of the named response header.
	 *
	 * @throws ResponseFormatException
	 * If the header is missing or present more than once.
	 */
	public final String getHeader(String name) throws ResponseFormatException {
		// Same lookup rule as getContentLength, but a missing header is an error instead of null.
		List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
		if (values == null) {
			Checks.throwWrapped("Required response header is missing", null);
			return null;
		} else if (values.size() == 1) {
			return CollectionUtils.singleElement(values);
		}
		Checks.throwWrapped("Duplicate response header", null);
		return null;
	}

	/** getHeader under the name the response handlers use. */
	public final String header(String name) throws ResponseFormatException {
		return getHeader(name);
	}

	/** getContentLength under the name the response handlers use. */
	public final String contentLength() throws ResponseFormatException {
		return getContentLength();
	}
}
