package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

/**
 * Maps GATT characteristics to their byte values.
 */
public final class BleKeyStore implements AutoCloseable {

	/**
	 * close() passes every stored array to ArrayUtils.wipe, so a caller still holding one of these
	 * arrays sees it wiped after close.
	 */
	public final LinkedHashMap<GattCharacteristic, byte[]> values;
	public boolean closed;

	public BleKeyStore(LinkedHashMap<GattCharacteristic, byte[]> values) {
		this.values = values;
	}

	/**
	 * Reads the device password.
	 *
	 * <p>
	 * Fails if the password is malformed.
	 */
	public byte[] decodePassword() {
		if (this.closed) {
			Checks.throwIllegalStateMessage("Check failed.");
			return null;
		}
		byte[] value = MapUtils.getOrThrow(this.values, GattCharacteristic.PASSWORD);
		// 43 unpadded base64url characters is the only length that decodes to 32 bytes: 32 * 8 =
		// 256 bits, and 256 / 6 rounds up to 43.
		if (value.length != 43) {
			Checks.throwIllegalArgumentMessage("BLE password encoding is invalid");
			return null;
		}
		for (byte b : value) {
			// Only the URL-safe alphabet passes, so '+', '/' and '=' padding are rejected before
			// decoding.
			if ((b < 'A' || b > 'Z') && (b < 'a' || b > 'z') && (b < '0' || b > '9') && b != '-' && b != '_') {
				Checks.throwIllegalArgumentMessage("BLE password encoding is invalid");
				return null;
			}
		}
		if (value.length == 0) {
			throw new NoSuchElementException("Array is empty.");
		}
		byte ch = value[value.length - 1];
		int byteCharValue = ch & 0xFF;
		// Map the last base64url character to its 6-bit value
		if (byteCharValue >= 'A' && byteCharValue <= 'Z') {
			// 'A'..'Z' map to 0..25.
			byteCharValue -= 65;
		} else
			if (byteCharValue >= 'a' && byteCharValue <= 'z') {
			// 'a' is 97, so 'a'..'z' map to 26..51.
			byteCharValue -= 71;
		} else
			if (byteCharValue >= '0' && byteCharValue <= '9') {
			// '0' is 48, so '0'..'9' map to 52..61.
			byteCharValue += 4;
		} else
			if (byteCharValue == '-') {
			byteCharValue = 62;
		} else
			if (byteCharValue == '_') {
			byteCharValue = 63;
		} else {
			byteCharValue = -1;
		}
		// 43 characters carry 258 bits, so the two lowest bits of the last one must be zero
		if ((byteCharValue & 0x3) != 0) {
			Checks.throwIllegalArgumentMessage("BLE password encoding is non-canonical");
			return null;
		}

		byte[] decoded = Base64.getUrlDecoder().decode(value);
		if (decoded.length != 32) {
			Checks.throwIllegalArgumentMessage("BLE password size is invalid");
			return null;
		}
		return decoded;
	}

	/** Returns the characteristic value as an ASCII string. */
	public String readAscii(GattCharacteristic characteristic) {
		// PASSWORD is readable only through decodePassword; every read is refused once the store
		// is closed.
		if (characteristic == GattCharacteristic.PASSWORD || this.closed) {
			Checks.throwIllegalStateMessage("Check failed.");
			return null;
		}
		return new String(MapUtils.getOrThrow(this.values, characteristic),
				StandardCharsets.US_ASCII);
	}

	@Override
	public void close() {
		// A second close is a no-op and does not wipe again.
		if (this.closed) {
			return;
		}

		for (byte[] value : this.values.values()) {
			ArrayUtils.wipe(value);
		}
		this.closed = true;
	}
}
