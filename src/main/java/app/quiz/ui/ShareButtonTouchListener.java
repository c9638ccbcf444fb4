/*
 * Shows the pressed share image on touch down and the normal one on touch up; returning false lets
 * the click listener still receive the tap.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.ResultAnswersActivity;

public class ShareButtonTouchListener implements View.OnTouchListener {
    public final ResultAnswersActivity activity;

    public ShareButtonTouchListener(ResultAnswersActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            activity.shareButton.setImageResource(R.mipmap.btn_share_click);
        }
        else if(event.getAction()==MotionEvent.ACTION_UP){
            activity.shareButton.setImageResource(R.mipmap.btn_share);
        }
        return false;
    }
}
