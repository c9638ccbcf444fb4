/*
 * Gives press feedback on the test screen's share button by switching to its pressed image on
 * touch down and back on touch up.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.TestQuestionsActivity;

public class TestShareTouchListener implements View.OnTouchListener {
    public final TestQuestionsActivity activity;

    public TestShareTouchListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.shareButton.setImageResource(R.mipmap.btn_share_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.shareButton.setImageResource(R.mipmap.btn_share);
        }
        // Returning false lets TestShareListener still receive the click.
        return false;
    }
}
