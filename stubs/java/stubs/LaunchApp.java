/*
 * Runs the app from SplashActivity under Robolectric with native graphics and saves a numbered PNG
 * of each screen to target/screens. It taps exitConfirmBtn if the AuthorizationDialog shows. It
 * then follows at most three requested activities, pressing back on PayActivity and stopping at
 * any other screen. Dialog windows are drawn centred over a dimmed backdrop.
 */
package stubs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.evveza.meiyingbrowser.view.page.splash.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher: runs the app under Robolectric, its host here, as a device would (the real
 * MYApplication from the manifest, the Keystore and backend stand-ins from stubs.Host), from
 * SplashActivity on. It lets the main looper run the app's own timers and requests, starts each
 * activity the app asks for, taps what a first-time user taps (agree, then back on the offer) and
 * saves a PNG of each screen under target/screens/.
 *
 *     mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void launch() throws Exception {
        screens.mkdirs();
        Host.startDevice(org.robolectric.RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.run(2000);
        save(activity, "splash");
        View agree = dialogView(activity, "AuthorizationDialog", "exitConfirmBtn");
        if (agree != null) agree.performClick();
        for (int step = 0; step < 3; step++) {
            Activity next = Host.nextActivity(activity, 12000);
            if (next == null) break;
            activity = next;
            Host.run(3000);
            save(activity, activity.getClass().getSimpleName());
            if (!activity.getClass().getSimpleName().equals("PayActivity")) break;
            ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private static View dialogView(Activity activity, String tag, String id) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null || fragment.getView() == null) return null;
        return fragment.getView().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Draws the activity's window and any dialog over it into a PNG. */
    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog == null || !dialog.isShowing()) continue;
            View decor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        File file = new File(screens, String.format("%d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] saved " + file);
    }
}
