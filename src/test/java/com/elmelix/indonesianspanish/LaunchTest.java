/*
 * Finds the launcher activity through the package manager's launch intent instead of naming a
 * class. It builds that activity and checks its loading text, then advances the main looper 200
 * ms. It then checks that MainActivity was started with isFrom "splash" and that the splash
 * finished. Last, it builds the main screen from that same intent.
 */
package com.elmelix.indonesianspanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elmelix.indonesianspanish.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app from its launcher as a person would, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenOpensMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName loads the class named by the launch intent. asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(context.getString(R.string.developer), ((TextView) splash.findViewById(R.id.txtLoading)).getText().toString());

        // The splash moves on only after main-looper time passes. Idling 200 ms runs the posts due
        // by then, so a longer delay would leave next null and fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("isFrom"));
        assertTrue(splash.isFinishing());

        // Building MainActivity from next hands it the same isFrom extra the splash sent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Launched " + launcher.getSimpleName() + ", reached " + main.getClass().getSimpleName()
                + " (" + ((TextView) main.findViewById(R.id.txt_languages)).getText() + ")");
    }
}
