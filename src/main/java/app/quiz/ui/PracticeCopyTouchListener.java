/*
 * Swaps the activity's copy button image to its pressed variant on touch down and back to the
 * normal image on touch up.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.PracticeQuestionsActivity;
import com.renlerel.ccc.R;

public class PracticeCopyTouchListener implements View.OnTouchListener {
    public final PracticeQuestionsActivity activity;

    public PracticeCopyTouchListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.copyButton.setImageResource(R.mipmap.btn_copy_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.copyButton.setImageResource(R.mipmap.btn_copy);
        }
        // Returning false leaves the event unconsumed, so the button's click listener still
        // receives the tap.
        return false;
    }
}
