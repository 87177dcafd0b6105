package unnamed;

/** SessionCipher's mode: plain frames before PRE_COMM completes, encrypted ones in the SN session. */
public enum SessionState {
    PRE_COMM,
    SECURE,
    CLOSED;
}
