/*
 * Shows press feedback on the practice screen's report button by switching to its pressed image on
 * finger down and back to the normal image on finger up.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.PracticeQuestionsActivity;
import com.renlerel.ccc.R;

public class ReportTouchListener implements View.OnTouchListener {
    public final PracticeQuestionsActivity activity;

    public ReportTouchListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.reportButton.setImageResource(R.mipmap.btn_report_click);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.reportButton.setImageResource(R.mipmap.btn_report);
        }
        // Returning false leaves the event unconsumed, so the button's click listener still runs.
        return false;
    }
}
