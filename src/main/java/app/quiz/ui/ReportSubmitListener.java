/*
 * Validates the report form and submits it. Errors left from an earlier attempt are cleared first.
 * Checks run in the order name, email, description, category, and the first failure marks its
 * field or shows a toast and stops. On success the name and email are saved to preferences, and
 * the trimmed inputs, category label and question id go to the activity's submitReport.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.R;
import com.renlerel.ccc.ReportActivity;

public class ReportSubmitListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportSubmitListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.descriptionField.setError(null);
        activity.nameField.setError(null);
        activity.emailField.setError(null);
        if (activity.nameField.getText().toString().trim().isEmpty()) {
            activity.nameField.setError("Required");
            return;
        }
        // An email passes when the activity's emailPattern finds a match anywhere in the raw text
        // and the text holds no space. A trailing space therefore fails, even though the saved
        // value is trimmed.
        if (!activity.emailPattern.matcher(activity.emailField.getText()).find() || activity.emailField.getText().toString().contains(" ")) {
            activity.emailField.setError("Invalid email id");
            return;
        }
        if (activity.descriptionField.getText().toString().trim().isEmpty()) {
            activity.descriptionField.setError("Required");
            return;
        }
        int selectedId = activity.categoryGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        if (selectedId == -1) {
            Toast.makeText(activity.getApplicationContext(), "Select any option", Toast.LENGTH_SHORT).show();
            return;
        }
        String categoryText;
        switch (selectedId) {
            case R.id.question:
                categoryText = "Question";
                break;
            case R.id.options:
                categoryText = "Options";
                break;
            case R.id.answer:
                categoryText = "Answer";
                break;
            case R.id.other:
                categoryText = "Other";
                break;
            default:
                categoryText = "";
                break;
        }
        activity.prefs.edit().putString("name", activity.nameField.getText().toString().trim()).commit();
        activity.prefs.edit().putString("email", activity.emailField.getText().toString().trim()).commit();
        activity.submitReport(categoryText, activity.descriptionField.getText().toString().trim(),
                activity.nameField.getText().toString().trim(), activity.emailField.getText().toString().trim(), "" + activity.getIntent().getIntExtra("id", -1));
    }
}
