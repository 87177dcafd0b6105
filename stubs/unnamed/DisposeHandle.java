// Stand-in for a renamed dispose result (kind chosen at construction); kind 0 unregisters a holder's launcher.
package unnamed;

public final class DisposeHandle implements DisposableResult {
    public final int kind;
    public final Object target;

    public DisposeHandle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        if (kind != 0) return;
        LauncherHolder holder = (LauncherHolder) target;
        RegisteredLauncher launcher = holder.launcher;
        if (launcher != null) {
            ResultRegistry registry = launcher.registry;
            // Unlike androidx's unregister, this keeps any pending result for the key.
            Integer code = registry.keyToRequestCode.remove(launcher.key);
            if (code != null) registry.requestCodeToKey.remove(code);
            registry.keyToCallback.remove(launcher.key);
        }
        holder.launcher = null;
    }
}
