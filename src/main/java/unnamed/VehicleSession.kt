package unnamed

/**
 * An authenticated vehicle: its link (keyMaterial, which the IAP writer wraps in a WrapKeySpec),
 * the authentication session whose cipher encodes IAP frames, and the SN it proved.
 */
class VehicleSession(
    @JvmField val keyMaterial: BleConnection,
    @JvmField val handshake: BleAuthSession,
    @JvmField val serialNumber: String,
) {
    /** Ends the authentication session; releaseSession also closes the link. */
    fun close(releaseSession: Boolean) {
        handshake.close()
        if (releaseSession) keyMaterial.close()
    }
}
