package unnamed;

import java.util.Collections;

/** The payload request's error path: a decrypted protected error {code, message, requestId} is thrown as the server's refusal (CertificateRenewer.parseProtectedError). */
public final class DispatchLambda implements BiCallback {
    public final Object client;

    public DispatchLambda(Object client) {
        this.client = client;
    }

    @Override
    public Object invoke(Object status, Object body) {
        throw CertificateRenewer.parseProtectedError(new HttpResponse2((Integer) status, Collections.emptyMap(), (byte[]) body));
    }
}
