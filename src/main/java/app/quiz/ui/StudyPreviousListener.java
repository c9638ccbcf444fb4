/*
 * Moves the study screen's pager back one page, or shows a First Page toast when it is already at
 * index 0.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.StudyQuestionsActivity;

public class StudyPreviousListener implements View.OnClickListener {
    public final StudyQuestionsActivity activity;

    public StudyPreviousListener(StudyQuestionsActivity activity){

        this.activity = activity;
    }

    public void onClick(View view){
        int currentItem = activity.pager.getCurrentItem();
        if(currentItem==0) {
            Toast.makeText(activity.getApplicationContext(), "First Page", Toast.LENGTH_SHORT).show();
        }
        else {
            activity.pager.setCurrentItem(currentItem-1);
        }
    }
}
