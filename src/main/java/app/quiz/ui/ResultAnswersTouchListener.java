/*
 * Swaps the report button image on ResultAnswersActivity to its pressed variant on touch down and
 * back to the normal image on touch up.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.ResultAnswersActivity;

public class ResultAnswersTouchListener implements View.OnTouchListener {
    public final ResultAnswersActivity activity;

    public ResultAnswersTouchListener(ResultAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.reportButton.setImageResource(R.mipmap.btn_report_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.reportButton.setImageResource(R.mipmap.btn_report);
        }
        // Returning false leaves the event for the button's own click handling.
        return false;
    }
}
