/*
 * Shows the pressed image on the test screen's copy button while it is touched and restores the
 * normal image on release.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.TestQuestionsActivity;

public class TestCopyTouchListener implements View.OnTouchListener {
    public final TestQuestionsActivity activity;

    public TestCopyTouchListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.copyButton.setImageResource(R.mipmap.btn_copy_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.copyButton.setImageResource(R.mipmap.btn_copy);
        }
        // The touch is not consumed, so TestCopyListener still gets the click.
        return false;
    }
}
