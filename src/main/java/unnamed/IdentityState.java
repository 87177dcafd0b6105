package unnamed;

/** What the stored identity allows: enroll, reject, re-enroll (incompatible or expired) or use it. */
public enum IdentityState {
    ENROLL,
    REJECT_INVALID,
    REENROLL_INCOMPATIBLE,
    REENROLL_EXPIRED,
    USE_EXISTING
}
