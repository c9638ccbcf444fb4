/*
 * Shows a full-screen form with a transparent background for reporting a problem with a question.
 * onCreate takes the app's shared preferences, fills the name and email fields from them, compiles
 * the email pattern and wires the close and submit listeners. submitReport builds a POST to
 * report.php under the app's base URL, expires any cached entry for that URL, shows a progress
 * dialog and queues the request on the app's Volley queue. The dialog is kept in a public field.
 */
package com.renlerel.ccc;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request.Method;

import app.quiz.ui.ReportCancelListener;
import app.quiz.ui.ReportErrorListener;
import app.quiz.ui.ReportRequest;
import app.quiz.ui.ReportSubmitListener;
import app.quiz.ui.ReportSuccessListener;

import java.util.regex.Pattern;

public class ReportActivity extends AppCompatActivity {
    public App app;
    public ImageView closeButton;
    public RadioGroup categoryGroup;
    public EditText descriptionField, nameField, emailField;
    public Button submitButton;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    public String EMAIL_REGEX = "\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\\b";
    public Pattern emailPattern;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_report);

        app = App.instance;
        prefs = app.getPreferences();

        emailPattern = Pattern.compile(EMAIL_REGEX);

        // The window fills the screen and its background is transparent, so only what the layout
        // draws is visible.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        closeButton = findViewById(R.id.cross1);
        closeButton.setOnClickListener(new ReportCancelListener(this));
        categoryGroup = findViewById(R.id.category);
        descriptionField = findViewById(R.id.description);
        nameField = findViewById(R.id.name);
        emailField = findViewById(R.id.email);
        submitButton = findViewById(R.id.report);

        // Each field is empty when nothing has been saved under "name" or "email".
        nameField.setText(prefs.getString("name", ""));
        emailField.setText(prefs.getString("email", ""));

        submitButton.setOnClickListener(new ReportSubmitListener(this));
    }

    public void submitReport(String category, String description, String name, String email, String questionId) {

        String url = app.getUrl() + "report.php";

        // Passing true marks any cached response for this URL as fully expired, so it is not
        // reused.
        app.getRequestQueue().getCache().invalidate(url, true);

        // ReportRequest takes questionId before name and email, which differs from the parameter
        // order of submitReport.
        ReportRequest request = new ReportRequest(ReportActivity.this, Method.POST, url, new ReportSuccessListener(ReportActivity.this), new ReportErrorListener(ReportActivity.this), category, description, questionId, name, email);

        // The dialog is created before the request is queued, so a response finds it already set.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Submitting Report..");
        progressDialog.show();

        // The request is queued last, after the dialog is showing.
        app.addToRequestQueue(request);
    }
}
