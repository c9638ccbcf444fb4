/*
 * Shows the pressed next image on touch down and the normal one on touch up; returning false lets
 * the click listener still receive the tap.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.ResultAnswersActivity;

public class NextButtonTouchListener implements View.OnTouchListener {
    public final ResultAnswersActivity activity;

    public NextButtonTouchListener(ResultAnswersActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            activity.nextButton.setImageResource(R.mipmap.btn_next_click);
        }
        else if(event.getAction()==MotionEvent.ACTION_UP){
            activity.nextButton.setImageResource(R.mipmap.btn_next);
        }
        return false;
    }
}
