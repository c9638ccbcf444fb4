/*
 * Shows the pressed image on the activity's previous button during touch down and puts back the
 * normal image on touch up.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.PracticeQuestionsActivity;
import com.renlerel.ccc.R;

public class PracticePreviousTouchListener implements View.OnTouchListener {
    public final PracticeQuestionsActivity activity;

    public PracticePreviousTouchListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.previousButton.setImageResource(R.mipmap.btn_previous_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.previousButton.setImageResource(R.mipmap.btn_previous);
        }
        // Returning false keeps the touch unconsumed, so the button's click handling still runs
        // after the image swap.
        return false;
    }
}
