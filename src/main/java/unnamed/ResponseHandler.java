/*
 * A callback whose invoke does one of two things, chosen by kind. Kind 0 places box children: each
 * placeable is positioned together with the measurable at the same index, using the layout
 * direction, box size and alignment held in the fields. Every other kind validates an HTTP
 * firmware payload response. A 200 response must be marked no-store, have the expected content
 * type, refuse range requests, and carry a positive Content-Length or none; only then do its body
 * stream and length go to the payload handler. For any other status, the body is read up to 64
 * KiB, decrypted with the client's key material, and the plaintext is passed to the error handler.
 */
package unnamed;

import kotlin.Unit;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ResponseHandler implements Callback3 {
    /**
     * 0 selects the placement branch; every other value selects the HTTP branch.
     */
    public final int kind;
    public final Serializable primary;
    public final Object owner;
    public final Object target;
    public final Serializable firstExtra;
    public final Serializable secondExtra;
    public final Object handler;

    /**
     * Arguments are stored untyped and cast in invoke according to kind, so arguments that do not
     * match the kind fail with ClassCastException when invoke runs.
     */
    public ResponseHandler(Serializable primary, Object owner, Object target, Serializable firstExtra,
            Serializable secondExtra, Object handler, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.owner = owner;
        this.target = target;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object argument) {
        // Everything runs inside a try whose catch rethrows through rethrow, so checked exceptions
        // from reading the stream escape without a throws clause.
        try {
            int kind = this.kind;
            Unit unit = UnitValue.INSTANCE;
            Object handler = this.handler;
            Serializable secondExtra = this.secondExtra;
            Serializable firstExtra = this.firstExtra;
            Object target = this.target;
            Object owner = this.owner;
            Serializable primary = this.primary;
            int index = 0;
            switch (kind) {
                case 0: {
                    PlaceableItem[] placeables = (PlaceableItem[]) primary;
                    List measurables = (List) owner;
                    LayoutScope scope = (LayoutScopeImpl) target;
                    IntHolder boxWidth = (IntHolder) firstExtra;
                    IntHolder boxHeight = (IntHolder) secondExtra;
                    AlignmentHolder alignmentHolder = (AlignmentHolder) handler;
                    PlacingScope placingScope = (PlacingScope) argument;
                    int length = placeables.length;
                    int measurableIndex = 0;
                    // placeables[i] is paired with measurables.get(i), so measurables must hold at
                    // least as many entries as placeables.
                    while (index < length) {
                        PlaceableItem placeable = placeables[index];
                        BoxLayout.placeChild(placingScope, placeable, (MeasurableItem) measurables.get(measurableIndex),
                                scope.getLayoutDirection(), boxWidth.value, boxHeight.value, alignmentHolder.alignment);
                        index++;
                        measurableIndex++;
                    }
                    return unit;
                }
                default: {
                    String expectedContentType = (String) primary;
                    AttestationClient client = (AttestationClient) owner;
                    BiCallback payloadHandler = (BiCallback) target;
                    String firstValue = (String) firstExtra;
                    String secondValue = (String) secondExtra;
                    BiCallback errorHandler = (BiCallback) handler;
                    HttpResponse response = (HttpResponse) argument;
                    InputStream body = response.body;
                    int statusCode = response.statusCode;
                    if (statusCode == 200) {
                        // Cache-Control is split on commas, and each directive is trimmed and
                        // lower-cased, so "Private, No-Store" still matches no-store.
                        Iterable directives = StringSplitting.split(response.header("cache-control"), new char[]{','}, 0, 6);
                        ArrayList normalized = new ArrayList<>(CollectionUtils.sizeOrDefault(directives));
                        for (String directive : (Iterable<String>) directives) {
                            String trimmed = StringSplitting.trim(directive).toString();
                            normalized.add(trimmed.toLowerCase(Locale.ROOT));
                        }
                        if (normalized.contains("no-store")) {
                            // The header passes through beforeParameters and trim and is then
                            // lower-cased before the exact comparison, so expectedContentType has
                            // to be lower case to ever match.
                            String contentType = StringSplitting.trim(StringSplitting.beforeParameters(response.header("content-type"))).toString();
                            String lowerContentType = contentType.toLowerCase(Locale.ROOT);
                            if (lowerContentType.equals(expectedContentType)) {
                                // Accept-Ranges must equal "none", ignoring case.
                                if (StringParsing.equalsIgnoreCase(response.header("Accept-Ranges"), "none")) {
                                    String contentLength = response.contentLength();
                                    Number payloadLength;
                                    if (contentLength != null) {
                                        // Content-Length must match CONTENT_LENGTH_PATTERN, parse
                                        // as a long, and be positive; a value of 0 that passes the
                                        // pattern is still rejected by the positivity check.
                                        if (!AttestationClient.CONTENT_LENGTH_PATTERN.matches(contentLength)) {
                                            Checks.fail("Firmware payload Content-Length is invalid", null);
                                            return null;
                                        }
                                        payloadLength = StringParsing.toLongOrNull(contentLength);
                                        if (payloadLength == null) {
                                            Checks.fail("Firmware payload Content-Length is invalid", null);
                                            return null;
                                        }
                                        if (payloadLength.longValue() <= 0L) {
                                            payloadLength = null;
                                        }
                                        if (payloadLength == null) {
                                            Checks.fail("Firmware payload Content-Length is invalid", null);
                                            return null;
                                        }
                                    } else {
                                        // A missing Content-Length is allowed, and null is passed
                                        // as the length.
                                        payloadLength = null;
                                    }
                                    // The open body stream goes to the payload handler together
                                    // with the length; nothing here closes it.
                                    if (body != null) {
                                        payloadHandler.invoke(body, payloadLength);
                                        return unit;
                                    }
                                    Checks.fail("Firmware payload stream is missing", null);
                                } else {
                                    Checks.fail("Firmware payload unexpectedly permits Range", null);
                                }
                            } else {
                                Checks.fail("Firmware payload content type is invalid", null);
                            }
                        } else {
                            Checks.fail("Response is cacheable", null);
                        }
                        return null;
                    }
                    // For any status other than 200, the body is read in 8192-byte chunks and
                    // rejected once the total would pass 65536 bytes: exactly 65536 bytes is
                    // accepted, and 65537 throws.
                    byte[] errorBytes;
                    if (body != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        try {
                            while (true) {
                                int read = body.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                if (stream.size() + read > 65536) {
                                    throw new ProtectedResponseException("Protected error exceeds size limit", null);
                                }
                                stream.write(buffer, 0, read);
                            }
                            errorBytes = stream.toByteArray();
                        } finally {
                            // Clear the read buffer so no error bytes linger in memory.
                            Arrays.fill(buffer, 0, 8192, (byte) 0);
                        }
                    } else {
                        // A missing body is treated as an empty error payload.
                        errorBytes = new byte[0];
                    }
                    // The error response wraps the status, headers and bytes, so it can be
                    // decrypted and later passed to closeFinally.
                    ErrorResponse errorResponse = new ErrorResponse(statusCode, response.headers, errorBytes);
                    try {
                        // Decryption uses the two strings held in the fields plus the key material
                        // the client currently holds.
                        byte[] decoded = client.protectedResponseDecoder.decrypt(errorResponse, firstValue, secondValue, client.state.keyMaterial);
                        try {
                            errorHandler.invoke(statusCode, decoded);
                            throw null;
                        } finally {
                            // The decrypted bytes are wiped whenever this block exits, whether it
                            // finishes normally or throws.
                            ByteUtils.wipe(decoded);
                        }
                    } catch (Throwable error) {
                        // Any throwable from decryption or from the handler is passed to
                        // closeFinally with the error response and then rethrown.
                        try {
                            throw error;
                        } finally {
                            SharedUtils.closeFinally(errorResponse, error);
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
