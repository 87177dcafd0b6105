// Stand-in for Compose's ActivityResultLauncherHolder: the launcher registered for a result contract.
package unnamed;

public class LauncherHolder {
    public RegisteredLauncher launcher;
}
