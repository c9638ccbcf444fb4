/*
 * Gives press feedback on the activity's share button by showing its pressed image on touch down
 * and the normal image on touch up.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.PracticeQuestionsActivity;
import com.renlerel.ccc.R;

public class PracticeShareTouchListener implements View.OnTouchListener {
    public final PracticeQuestionsActivity activity;

    public PracticeShareTouchListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.shareButton.setImageResource(R.mipmap.btn_share_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.shareButton.setImageResource(R.mipmap.btn_share);
        }
        // False is returned so the touch is not consumed and the share click listener still opens
        // its dialog.
        return false;
    }
}
