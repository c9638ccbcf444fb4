/*
 * Shows press feedback on the next button by switching to its pressed image on finger down and
 * back to the normal image on finger up.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.StudyQuestionsActivity;

public class NextTouchListener implements View.OnTouchListener {
    public final StudyQuestionsActivity activity;

    public NextTouchListener(StudyQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.nextButton.setImageResource(R.mipmap.btn_next_click);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.nextButton.setImageResource(R.mipmap.btn_next);
        }
        // Returning false leaves the event unconsumed, so the button's click listener still runs.
        return false;
    }
}
