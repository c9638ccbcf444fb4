/*
 * Shows the pressed image on the activity's next button while a finger is down and restores the
 * normal image when it lifts.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.PracticeQuestionsActivity;
import com.renlerel.ccc.R;

public class PracticeNextTouchListener implements View.OnTouchListener {
    public final PracticeQuestionsActivity activity;

    public PracticeNextTouchListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.nextButton.setImageResource(R.mipmap.btn_next_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.nextButton.setImageResource(R.mipmap.btn_next);
        }
        // Not consuming the touch lets the click listener on the same button still fire.
        return false;
    }
}
