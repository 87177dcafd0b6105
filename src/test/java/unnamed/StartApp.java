package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fendevex.androidfirmwareflash.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app under Robolectric, prints the texts its screen shows and writes start.png.
 * Its name matches none of Surefire's default includes; run it with
 * `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: the androidx.startup provider the platform creates at process start,
        // the platform's AndroidKeyStore provider, the installed package's signer, a vehicle in
        // Bluetooth range, and the firmware server (the stand-in, pointed at by its setting).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.fendevex.androidfirmwareflash.androidx-startup");
        Security.removeProvider("AndroidKeyStore");
        AndroidKeyStoreStandIn.install();
        new VehicleStandIn(app, "C0:FF:EE:00:00:01", "SN000000000001", new byte[32], -60);
        SigningInfo signer = new SigningInfo();
        shadowOf(signer).setSignatures(new Signature[]{new Signature(new byte[64])});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signer;
        FirmwareServerStandIn server = new FirmwareServerStandIn();
        server.applySetting();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The security check runs off the main thread; the looper runs until the screen settles.
        List<String> texts = List.of();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> now = texts(root, new ArrayList<>());
            if (i > 10 && now.equals(texts)) break;
            texts = now;
            Thread.sleep(20);
        }
        System.out.println("App started; the screen shows:");
        texts.forEach(t -> System.out.println("  " + t));

        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("user.dir"), "start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
        server.close();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
