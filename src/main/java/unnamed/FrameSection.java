/*
 * Seven named parts of a frame, declared in order from METADATA to CHECKSUM, so ordinal() follows
 * that order.
 */
package unnamed;

public enum FrameSection {
    METADATA,
    ENCRYPTED_LENGTH,
    HEADER,
    DECLARED_LENGTH,
    PAYLOAD_CRC,
    PADDING,
    CHECKSUM
}
