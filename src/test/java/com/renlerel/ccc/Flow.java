/*
 * Static helpers only: startApp, next and waitFor chain Robolectric activity controllers, so tests
 * move from screen to screen by the intents the app itself starts.
 */
package com.renlerel.ccc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test helper: walks the app as a user does, from the launcher activity on, handing each started
 * intent to the activity it names.
 */
public final class Flow {
    private Flow() {
    }

    /** Runs the main looper until condition holds, letting background work (AsyncTask, Volley) finish. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short real sleep gives worker threads time before the next idle pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs any callbacks posted alongside it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the intent that from started last and opens the activity it names, which must be type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher activity and follows it, after its 2 s wait and the database copy, to the main screen. */
    public static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock by 2000 ms releases the splash screen's delay; waitFor then covers
        // the rest.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        waitFor(splash::isFinishing);
        return next(splash, MainActivity.class);
    }
}
