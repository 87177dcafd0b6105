package unnamed;

/** The screen shown, one per ordinal of ScanScreenContent's switch. */
public enum FlashPhase {
    SECURITY_CHECK,
    BLOCKED,
    LICENSE,
    HOME,
    SCAN,
    P_KEY,
    BINDING,
    CATALOG,
    RISK_NOTICE,
    FLASHING,
    SUCCESS,
    FAILURE
}
