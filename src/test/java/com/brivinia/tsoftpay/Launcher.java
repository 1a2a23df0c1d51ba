/*
 * main runs the nested Start test through JUnitCore and turns its result into the exit code. Start
 * resolves the launcher activity and adds the extras. In each hop it builds the screen, lets the
 * main looper run, prints the screen and takes the next activity it started, for up to five hops.
 */
package com.brivinia.tsoftpay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Starts the app in its host, Robolectric: the application and the launcher activity come from the
 * manifest, each activity the app starts is followed, and the screens reached are printed.
 * Run by the README's start command; launch extras can be given as -Dextra.NAME=VALUE.
 */
public final class Launcher {

    public static void main(String[] args) {
        // Set before runClasses so it is in place when the Robolectric runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println("start failed: " + failure.getTrace()));
        // The exit code is 0 only when the test passed; any failures were printed above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Start {

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            // The first launcher match is used; with none, get(0) throws and the run fails.
            // setClassName makes the intent explicit, so getComponent has a class name.
            Intent intent = new Intent(launch).setClassName(app, found.get(0).activityInfo.name);
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("extra.")) {
                    // Values are always strings: -Dextra.customer_id=42 adds the extra customer_id
                    // with the value "42".
                    intent.putExtra(name.substring("extra.".length()), System.getProperty(name));
                }
            }
            // Stops after five screens, or when the last screen started nothing.
            for (int hop = 0; intent != null && hop < 5; hop++) {
                Class<? extends Activity> screen;
                try {
                    screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    // Returning ends the walk without failing the test.
                    System.out.println("screen not in the build yet: " + intent.getComponent().getClassName());
                    return;
                }
                // setup takes the activity through create, start and resume until it is visible.
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                // Runs the work posted to the main looper during setup, which may start the next
                // screen, before looking for it.
                ShadowLooper.idleMainLooper();
                System.out.println("screen reached: " + activity.getClass().getSimpleName());
                // Takes the oldest start not yet read, or null if there is none; only one start is
                // followed per hop.
                intent = Shadows.shadowOf(app).getNextStartedActivity();
            }
        }
    }
}
