package unnamed

/**
 * An authenticated vehicle: its link (which the IAP writer wraps in a WrapKeySpec),
 * the authentication session whose cipher encodes IAP frames, and the SN it proved.
 */
class VehicleSession(
    @JvmField val link: BleConnection,
    @JvmField val handshake: BleAuthSession,
    @JvmField val serialNumber: String,
) {
    /** The server's token that this vehicle was authenticated (bindVehicle, createJob). */
    @JvmField var authToken = ""

    /** Ends the authentication session; releaseSession also closes the link. */
    fun close(releaseSession: Boolean = true) {
        handshake.close()
        if (releaseSession) link.close()
    }
}
