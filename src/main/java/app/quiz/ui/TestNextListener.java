/*
 * Advances the test pager by one page, or shows a short "Last Page" toast when the last question
 * is already showing.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.TestQuestionsActivity;

public class TestNextListener implements View.OnClickListener {
    public final TestQuestionsActivity activity;

    public TestNextListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int current = activity.pager.getCurrentItem();
        // With 20 questions the last index is 19; clicking there shows the toast.
        if (current == activity.questions.size() - 1) {
            Toast.makeText(activity.getApplicationContext(), "Last Page", Toast.LENGTH_SHORT).show();
        } else {
            activity.pager.setCurrentItem(current + 1);
        }
    }
}
