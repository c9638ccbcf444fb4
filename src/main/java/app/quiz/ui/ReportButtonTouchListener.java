/*
 * Shows the pressed report image on touch down and the normal one on touch up; returning false
 * lets the click listener still receive the tap.
 */
package app.quiz.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlerel.ccc.R;
import com.renlerel.ccc.StudyQuestionsActivity;

public class ReportButtonTouchListener implements View.OnTouchListener {
    public final StudyQuestionsActivity activity;

    public ReportButtonTouchListener(StudyQuestionsActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            activity.reportButton.setImageResource(R.mipmap.btn_report_click);
        }
        else if(event.getAction()==MotionEvent.ACTION_UP){
            activity.reportButton.setImageResource(R.mipmap.btn_report);
        }
        return false;
    }
}
