package unnamed;

/** Write type of a candidate: ordinal 0 needs PROPERTY_WRITE, 1 PROPERTY_WRITE_NO_RESPONSE. */
public enum CharacteristicWriteType {
    WRITE,
    WRITE_NO_RESPONSE;
}
