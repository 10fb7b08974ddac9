/*
 * Prepares the host before the tests. It registers the AndroidKeyStore provider and, unless
 * something already accepts connections on port 18080, starts stubs/backend/server.py with
 * python3, logging to target/backend.log, waiting about 10 s for it and destroying it when the JVM
 * exits. Its helpers run the main looper by wall-clock time, build each activity the app asks for
 * and post JSON to the backend.
 */
package stubs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part before the app runs (a stand-in for the device and the server): registers the
 * Keystore stand-in and starts the backend stand-in (stubs/backend/server.py) on the port of the
 * app's base_url, unless one already answers there. Surefire runs it as a listener before any test.
 */
public class Host extends RunListener {
    public static final int PORT = 18080;
    private static Process backend;

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    public static synchronized void start() throws IOException, InterruptedException {
        AndroidKeyStoreProvider.install();
        if (backend != null || answers()) return;
        File log = new File("target/backend.log");
        log.getParentFile().mkdirs();
        backend = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", String.valueOf(PORT))
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        for (int i = 0; i < 100 && !answers(); i++) Thread.sleep(100);
        if (!answers()) throw new IOException("backend stand-in did not start; see " + log);
    }

    private static boolean answers() {
        try (Socket ignored = new Socket("localhost", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The device's part for the running application: Room's multi-instance invalidation service
     * answers the app's bindService, as the system would start it, and the media store stand-in
     * takes Robolectric's place. Call before the app opens a database.
     */
    public static void startDevice(android.app.Application app) {
        org.robolectric.Robolectric.buildContentProvider(MediaStoreProvider.class).create(android.provider.MediaStore.AUTHORITY);
        android.content.ComponentName name =
                new android.content.ComponentName(app, androidx.room.MultiInstanceInvalidationService.class);
        android.os.IBinder binder = org.robolectric.Robolectric.setupService(androidx.room.MultiInstanceInvalidationService.class)
                .onBind(new android.content.Intent().setComponent(name));
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
    }

    /** Lets the main looper run for ms of wall-clock time, the app's timers included. */
    public static void run(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Lets the main looper run until check holds, for 15 s at most. */
    public static void waitFor(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !check.getAsBoolean() && System.currentTimeMillis() < end; ) run(50);
    }

    /** Starts the next activity the app asked for, waiting up to ms for it. */
    public static android.app.Activity nextActivity(android.app.Activity from, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                try {
                    Class<? extends android.app.Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
                    return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            run(100);
        }
        return null;
    }

    /** A call of the backend's own (for the tests: /test/pay); returns its JSON answer. */
    public static String post(String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + PORT + path).openConnection();
        c.setRequestMethod("POST");
        if (token != null) c.setRequestProperty("token", token);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
