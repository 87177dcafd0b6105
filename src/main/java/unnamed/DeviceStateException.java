/*
 * Unchecked IllegalStateException that keeps both a message and the underlying cause.
 */
package unnamed;

public final class DeviceStateException extends IllegalStateException {
  public DeviceStateException(String message, Throwable cause) {
    super(message, cause);
  }
}
