/*
 * Operation result holding a name string and a success flag.
 */
package unnamed;

public final class DeviceNameResult implements OperationResult {
    public final String name;
    public final boolean success;

    public DeviceNameResult(String name, boolean success) {
        this.name = name;
        this.success = success;
    }
}
