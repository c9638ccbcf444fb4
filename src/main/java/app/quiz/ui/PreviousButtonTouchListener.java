/*
 * Shows the pressed previous image on touch down and the normal one on touch up; returning false
 * lets the click listener still receive the tap.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.ResultAnswersActivity;

public class PreviousButtonTouchListener implements View.OnTouchListener {
    public final ResultAnswersActivity activity;

    public PreviousButtonTouchListener(ResultAnswersActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            activity.previousButton.setImageResource(R.mipmap.btn_previous_click);
        }
        else if(event.getAction()==MotionEvent.ACTION_UP){
            activity.previousButton.setImageResource(R.mipmap.btn_previous);
        }
        return false;
    }
}
