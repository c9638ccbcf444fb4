package app.quiz.ui;

import com.renlerel.ccc.SplashActivity;

public class SplashLoadRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashLoadRunnable(SplashActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // A fresh SyncCheckTask is created on each run, because an AsyncTask instance executes only
        // once.
        activity.new SyncCheckTask().execute();

    }
}
