/*
 * Starts a test by reading the checked categories and the question count from TestCategoryActivity
 * and launching TestQuestionsActivity with them as extras.
 */
package app.quiz.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.renlerel.ccc.TestCategoryActivity;
import com.renlerel.ccc.TestQuestionsActivity;

public class StartTestListener implements View.OnClickListener {
    public final TestCategoryActivity activity;

    public StartTestListener(TestCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedCategories = activity.adapter.checkedIds;
        if (activity.selectedCategories.size() == 0)
            Toast.makeText(activity.getApplicationContext(), "Random questions from All Categories will be shown", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, TestQuestionsActivity.class);
        RadioButton checkedButton = activity.findViewById(activity.questionCountGroup.getCheckedRadioButtonId());
        // The count is parsed from the checked button's label, so a button labelled 20 gives 20. A
        // label that is not a whole number makes parseInt throw.
        intent.putExtra("no_of_questions", Integer.parseInt(checkedButton.getText().toString()));
        // nocat is added only when no category is checked; in that case categories is joined from
        // an empty list into an empty string.
        if (activity.selectedCategories.size() == 0)
            intent.putExtra("nocat", true);
        // Ids are joined with commas, for example 3 and 7 become 3,7.
        intent.putExtra("categories", TextUtils.join(",", activity.selectedCategories));
        activity.startActivity(intent);
    }
}
