/*
 * Shows the pressed image on the test screen's previous button during a touch and restores the
 * normal image when the finger lifts.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.TestQuestionsActivity;

public class TestPreviousTouchListener implements View.OnTouchListener {
    public final TestQuestionsActivity activity;

    public TestPreviousTouchListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.previousButton.setImageResource(R.mipmap.btn_previous_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.previousButton.setImageResource(R.mipmap.btn_previous);
        }
        // False keeps the touch unconsumed, so the previous button's click still fires.
        return false;
    }
}
