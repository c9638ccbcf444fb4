/*
 * Launches the app through Flow.startApp under Robolectric and checks what the start sequence
 * leaves behind. The first test covers the main screen's visible view tree, which it prints and
 * saves as a PNG. The second covers the update_required preference, which is derived from the
 * bank's sync time; that test rewrites the sync row directly in the app's SQLite database and
 * restarts the app between checks.
 */
package com.renlerel.ccc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.quiz.ui.DatabaseHelper;

/**
 * Starts the app from its launcher activity as the README's start command does: prints what the
 * main screen shows and saves a picture of it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashHandsOverToMainScreen() throws Exception {
        MainActivity main = Flow.startApp();
        View root = main.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        describe(root, shown, "");
        System.out.println("Main screen:\n" + shown);
        // All three mode entries, study, practice and test, must be actually visible, not merely
        // present in the tree.
        assertTrue(main.studyView.isShown() && main.practiceView.isShown() && main.testView.isShown());

        // The bitmap is sized to the laid-out decor view, so the picture covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /** The start flags an update when the bank's sync time is over 72 hours old, read in 24-hour time. */
    @Test
    public void startAsksForAnUpdateOnlyAfterThreeDays() {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now 15:xx, an hour that 12-hour time would tell as 03.
        int offset = (15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        try {
            // The first start creates the database file that the loop then opens read-write (flags
            // 0 is OPEN_READWRITE).
            Flow.startApp();
            for (int hours : new int[]{60, 80}) {
                SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseHelper.databasePath + DatabaseHelper.DATABASE_NAME, null, 0);
                // The sync time is written in the default zone just set, 60 and then 80 hours
                // before now (216,000,000 and 288,000,000 ms), so only the second lies past 72
                // hours.
                db.execSQL("update sync set time=?", new Object[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(System.currentTimeMillis() - hours * 3600000L))});
                db.close();
                // Restarting makes the start sequence read the rewritten time and set
                // update_required again.
                Flow.startApp();
                assertEquals(hours + " hours", hours > 72, App.instance.getPreferences().getBoolean("update_required", false));
            }
        } finally {
            // Restores the zone so later tests in the same JVM see the usual default.
            TimeZone.setDefault(zone);
        }
    }

    private static void describe(View view, StringBuilder out, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) return;
        // Views with an id print their resource entry name after #; views without one print no id.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out, indent + "  ");
            }
        }
    }
}
