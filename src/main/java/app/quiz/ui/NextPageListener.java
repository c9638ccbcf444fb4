/*
 * Moves the pager one page forward, or shows a Last Page toast on the final question.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.ResultAnswersActivity;

public class NextPageListener implements View.OnClickListener {
    public final ResultAnswersActivity activity;

    public NextPageListener(ResultAnswersActivity activity){

        this.activity = activity;
    }

    public void onClick(View view){
        int currentItem = activity.pager.getCurrentItem();
        // With 10 questions the last index is 9, so at 9 only the toast appears.
        if(currentItem==activity.questions.size()-1) {
            Toast.makeText(activity.getApplicationContext(), "Last Page", Toast.LENGTH_SHORT).show();
        }
        else {
            activity.pager.setCurrentItem(currentItem+1);
        }
    }
}
