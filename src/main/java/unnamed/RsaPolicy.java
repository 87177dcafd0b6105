package unnamed;

import java.math.BigInteger;
import java.util.Set;

/** The RSA policy under the name the identity code reads it by (the values are JoseUtils'). */
public final class RsaPolicy {
    public static final Set ALLOWED_RSA_KEY_SIZES = JoseUtils.ALLOWED_RSA_KEY_SIZES;
    public static final BigInteger PUBLIC_EXPONENT = JoseUtils.PUBLIC_EXPONENT;
}
