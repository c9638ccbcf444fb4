/*
 * Shows the pressed copy image on touch down and the normal one on touch up; returning false
 * leaves the event unconsumed, so the click listener still fires.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.ResultAnswersActivity;

public class CopyButtonTouchListener implements View.OnTouchListener {
    public final ResultAnswersActivity activity;

    public CopyButtonTouchListener(ResultAnswersActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            activity.copyButton.setImageResource(R.mipmap.btn_copy_click);
        }
        else if(event.getAction()==MotionEvent.ACTION_UP){
            activity.copyButton.setImageResource(R.mipmap.btn_copy);
        }
        return false;
    }
}
