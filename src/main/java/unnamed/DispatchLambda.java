package unnamed;

import java.util.UUID;

/** The payload request's error path: a decrypted protected error {code, message, requestId} is thrown as the server's refusal. */
public final class DispatchLambda implements BiCallback {
    public final Object client;

    public DispatchLambda(Object client) {
        this.client = client;
    }

    @Override
    public Object invoke(Object status, Object body) {
        ObjectValueNode json;
        try {
            json = JsonCodec.parseJson(65536, (byte[]) body);
            UUID.fromString(MiscUtils.getString(json, "requestId"));
        } catch (RuntimeException e) {
            throw new ProtectedError("INVALID_PROTECTED_ERROR");
        }
        throw new ProtectedError(MiscUtils.getString(json, "code"));
    }
}
