/*
 * A checked security exception that carries a message and an underlying cause.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class CryptoException2 extends GeneralSecurityException {
    public CryptoException2(String message, Throwable cause) {
        super(message, cause);
    }
}
