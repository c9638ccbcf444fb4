/*
 * Stores a test answer without showing whether it is right. The chosen option id and the string
 * tag of the view with that id in this page go into the activity's answers under this question's
 * index. TestSubmitListener scores those entries later.
 */
package app.quiz.ui;

import android.view.View;

import com.renlerel.ccc.TestQuestionsActivity;

public class TestOptionCheckListener implements OptionSelectedListener {
    public final TestQuestionsActivity.QuestionPagerAdapter adapter;
    public final int index;
    public final View view;

    public TestOptionCheckListener(TestQuestionsActivity.QuestionPagerAdapter adapter, int index, View view) {
        this.adapter = adapter;
        this.index = index;
        this.view = view;
    }

    @Override
    public void onOptionSelected(int optionId) {
        adapter.activity.answers.put(index, new IndexedTitle(optionId, view.findViewById(optionId).getTag().toString()));
    }
}
