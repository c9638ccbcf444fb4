/*
 * Moves the pager one page back, or shows a First Page toast on the first question.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.ResultAnswersActivity;

public class PreviousPageListener implements View.OnClickListener {
    public final ResultAnswersActivity activity;

    public PreviousPageListener(ResultAnswersActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int currentItem = activity.pager.getCurrentItem();
        // Index 0 has no page before it, so only the toast is shown.
        if (currentItem == 0) {
            Toast.makeText(activity.getApplicationContext(), "First Page", Toast.LENGTH_SHORT).show();
        } else {
            activity.pager.setCurrentItem(currentItem-1);
        }
    }

}
