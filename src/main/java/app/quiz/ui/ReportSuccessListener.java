/*
 * Handles a successful Volley string response for ReportActivity, using its public progressDialog
 * and closing the activity afterwards.
 */
package app.quiz.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.renlerel.ccc.ReportActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the server's answer to a report: dismisses the progress dialog, shows the JSON "message"
 * and closes the report screen.
 */
public class ReportSuccessListener implements Response.Listener<String> {
    public final ReportActivity activity;

    public ReportSuccessListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog goes away even when the body is not valid JSON.
        activity.progressDialog.dismiss();
        try {
            JSONObject obj = new JSONObject(response);
            Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so the screen closes whether or not a message was shown.
        activity.finish();
    }
}
