/*
 * Sends a signed GET request for a firmware payload through the client's HTTP transport, accepting
 * only one fixed chunked media type. The caller's headers must not contain Range. A canonical
 * target, a fresh nonce and a clock timestamp are serialized with an empty body and signed into a
 * JWS with the client's private key. The timestamp, nonce and JWS go into X-EMF headers merged
 * with the caller's headers, and a ResponseHandler passed to the transport receives the reply
 * together with the task bridge and dispatcher. The signed bytes are zeroed once send returns or
 * throws.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public interface PayloadRequester {
    static void sendPayloadRequest(
            AttestationClient client,
            String pathAndQuery,
            Map headers,
            String mediaType,
            MultiStepTask taskBridge,
            DispatchLambda dispatcher
    ) {
        // The media type must match exactly; anything else reaches the failure at the end.
        if (mediaType.equals("application/vnd.ev-motor-flash.chunked-aes256gcm")) {
            if (!headers.keySet().isEmpty()) {
                for (Object key : headers.keySet()) {
                    // Every caller header name is checked, so any header that
                    // TextMatching.matchesName pairs with Range stops the request before a nonce
                    // is taken or anything is signed.
                    if (TextMatching.matchesName((String) key, "Range")) {
                        RuntimeUtils.failArgument("Range and resume are forbidden");
                        return;
                    }
                }
            }
            String target = RequestSigning.canonicalTarget(pathAndQuery, null);
            String nonce = client.newNonce();
            long timestamp = client.clock.millis();
            // The signed bytes bind method, canonical target, timestamp and nonce to an empty
            // body, so the same values must reach the server unchanged in the headers below.
            byte[] requestBytes = RequestSigning.buildRequestBytes("GET", target, timestamp, nonce, new byte[0]);
            try {
                String signature = JwsUtils.signJws(requestBytes,
                        client.credentials.privateKey,
                        client.publicKeyHash, null,
                        client.random);
                HttpTransport transport = client.transport;
                String timestampText = String.valueOf(timestamp);
                // The caller's headers are combined with the three authentication headers into one
                // ordered map handed to the transport.
                LinkedHashMap mergedHeaders = AttestationClient.mergeHeaders(
                        headers,
                        SharedHelpers.mapOf(
                                new JsonField("X-EMF-Timestamp", timestampText),
                                new JsonField("X-EMF-Nonce", nonce),
                                new JsonField("X-EMF-JWS", signature)
                        )
                );
                // The handler receives the signed target and nonce together with the media type,
                // the task bridge and the dispatcher.
                ResponseHandler callback = new ResponseHandler(mediaType, client, taskBridge, target, nonce, dispatcher, 1);
                // The Accept value lists the payload media type followed by application/jose.
                transport.send(
                        "GET",
                        target,
                        null,
                        null,
                        mergedHeaders,
                        false,
                        mediaType + ", application/jose",
                        callback
                );
            } finally {
                // The request bytes are zeroed here whether signing or sending succeeds or throws.
                Arrays.fill(requestBytes, 0, requestBytes.length, (byte) 0);
            }
        } else {
            RuntimeUtils.failArgument("Only the frozen firmware payload content type is supported");
        }
    }

    /** sendPayloadRequest under the name the payload opener calls. */
    static void request(AttestationClient client, String pathAndQuery, Map headers, String mediaType, MultiStepTask taskBridge, DispatchLambda dispatcher) {
        sendPayloadRequest(client, pathAndQuery, headers, mediaType, taskBridge, dispatcher);
    }
}
