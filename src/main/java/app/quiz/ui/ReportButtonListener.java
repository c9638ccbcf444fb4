/*
 * Opens ReportActivity for the question on the pager's current page and passes that question's id
 * under the key id.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.ReportActivity;
import com.renlerel.ccc.ResultAnswersActivity;

public class ReportButtonListener implements View.OnClickListener {
    public final ResultAnswersActivity owner;

    public ReportButtonListener(ResultAnswersActivity activity){

        this.owner = activity;

    }
    public void onClick(View view){
        Intent intent = new Intent(owner, ReportActivity.class);
        intent.putExtra("id", owner.questions.get(owner.pager.getCurrentItem()).id);
        owner.startActivity(intent);
    }
}
