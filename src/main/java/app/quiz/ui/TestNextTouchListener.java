/*
 * Swaps the test screen's next button to its pressed image on touch down and back to the normal
 * image on touch up.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.TestQuestionsActivity;

public class TestNextTouchListener implements View.OnTouchListener {
    public final TestQuestionsActivity activity;

    public TestNextTouchListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.nextButton.setImageResource(R.mipmap.btn_next_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.nextButton.setImageResource(R.mipmap.btn_next);
        }
        // Returning false lets the next button's click listener still move the pager.
        return false;
    }
}
