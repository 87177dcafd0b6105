/*
 * Names eight states of a write process, from IDLE through CRC to COMPLETE or FAILED; no
 * transitions are defined here.
 */
package unnamed;

public enum WriteState {
    IDLE,
    SETTLING,
    BEGIN,
    WRITE,
    CRC,
    RESET,
    COMPLETE,
    FAILED;
}
