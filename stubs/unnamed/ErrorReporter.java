// Stand-in: the profile installer's diagnostics callback under a renamed name; results go to the log.
package unnamed;

import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

public final class ErrorReporter implements ProfileInstaller.DiagnosticsCallback {
    @Override
    public void onDiagnosticReceived(int code, Object data) {
    }

    @Override
    public void onResultReceived(int code, Object data) {
        Log.d("ProfileInstaller", "profile install result " + code);
    }
}
