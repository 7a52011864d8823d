// The host launcher for this app under Robolectric (the app's host here): starts the stub server,
// builds the Application named in the manifest, launches the launcher activity (or the intent given
// with -Dintent=<uri>), follows the activities it starts for -Dseconds=<n> (default 20) of app time,
// and prints what the screen shows: the visible views with their ids and texts. With -Dbound=true
// the device is first bound at the stub server; its first start binds it on the main screen, so
// the launcher is then started once more (a restart), which opens the forum front.
// Run it with the README's start command; it is not part of the test run.
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.telsalor.appguard.utils.DeviceIdStore;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    // Before the Application exists: its start-up asks the Kiwi stand-in for the server's address.
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("stub server on 127.0.0.1:" + StubServer.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        String uri = System.getProperty("intent", "");
        Intent intent = uri.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
        boolean bound = Boolean.getBoolean("bound");
        while (bound && DeviceIdStore.INSTANCE.getDeviceId().isEmpty()) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        if (bound) StubServer.bindDevice(DeviceIdStore.INSTANCE.getDeviceId());
        long seconds = Long.parseLong(System.getProperty("seconds", "20"));
        Activity current = follow(app, launch(app, intent), seconds);
        if (bound) {
            current = follow(app, launch(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), seconds);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + current.getClass().getName());
        print(current.getWindow().getDecorView(), "");
        StubServer.stop();
    }

    /** Runs [seconds] of app time, following the activities started; returns the last one. */
    private static Activity follow(Application app, Activity current, long seconds) throws Exception {
        for (long step = 0; step < seconds * 4; step++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) current = launch(app, next);
        }
        return current;
    }

    private static Activity launch(Application app, Intent intent) throws Exception {
        String name = intent.getComponent() != null
                ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        System.out.println("start " + name + " " + (intent.getData() != null ? intent.getData() : ""));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // ids made in code have no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
