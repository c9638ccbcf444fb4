/*
 * Shows a splash layout, initialises the Mobile Ads SDK with the configured app ID, and posts a
 * SplashLoadRunnable to run two seconds later. SyncCheckTask checks that the bundled database is
 * in place and reads the stored sync time. It sets the "update_required" preference according to
 * whether more than 72 hours have passed since then. Finally it opens MainActivity and finishes
 * the splash.
 */
package com.renlerel.ccc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.AdConfig;
import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.SplashLoadRunnable;

import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {


    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // App.instance must already be set when this screen is created, or this line throws
        // NullPointerException.
        prefs = App.instance.getPreferences();


        MobileAds.initialize(getApplicationContext(), AdConfig.adMobAppId, null);

        // A Handler made with no arguments uses the current thread's looper, so the runnable runs
        // on the main thread after the delay.
        new Handler().postDelayed(new SplashLoadRunnable(this), 2000 /*delay 2 seconds*/);
    }

    public class SyncCheckTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {

            DatabaseHelper myDbHelper = new DatabaseHelper(SplashActivity.this);
            try {
                // A failed check is fatal: the IOException is logged and turned into an Error that
                // aborts the background work.
                myDbHelper.checkDatabase();
            } catch (IOException ioe) {
                Log.e("DataAdapter", ioe.toString() + "  UnableToCreateDatabase");
                throw new Error("UnableToCreateDatabase");
            }

            SQLiteDatabase db;

            try {
                myDbHelper.openDatabase();
                myDbHelper.close();
                db = myDbHelper.getReadableDatabase();
            } catch (SQLException sqle) {
                Log.e("DataAdapter", "open >>" + sqle.toString());
                throw sqle;
            }

            Cursor cursor = db.rawQuery("Select time from sync", null);
            String time = "";
            // An empty sync table leaves time as "". Parsing that below throws, the catch swallows
            // it, and the stored flag keeps its previous value.
            if (cursor.getCount() <= 0) {
                time = "";
                cursor.close();
            } else {
                // Only the first row of the sync table is read.
                cursor.moveToNext();
                time = cursor.getString(0);
                cursor.close();
            }
            myDbHelper.close();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateandTime = sdf.format(new Date());

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {

                Date date1 = format.parse(currentDateandTime);
                Date date2 = format.parse(time);
                // The millisecond gap is truncated to whole hours. A gap of 73.5 hours gives "73",
                // which is over 72 and sets the flag; exactly 72 hours clears it.
                String difference = String.valueOf(TimeUnit.MILLISECONDS.toHours(date1.getTime() - date2.getTime()));
                Log.d("", "difference=" + difference);

                if (Integer.parseInt(difference) > 72) {
                    prefs.edit().putBoolean("update_required", true).commit();
                } else {
                    prefs.edit().putBoolean("update_required", false).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground returns normally, whether or not the
            // flag was updated.
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            SplashActivity.this.finish();
        }

    }
}
