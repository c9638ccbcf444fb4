/*
 * Handles a failed report request. It dismisses the activity's progress dialog. For server errors
 * that carry a response, it decodes the body as JSON and shows its "message" field in a toast.
 */
package app.quiz.ui;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.renlerel.ccc.ReportActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportErrorListener implements Response.ErrorListener {
    public final ReportActivity activity;

    public ReportErrorListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The dialog is dismissed before any parsing, so it closes even when the body can't be
        // decoded or the error is not a server error.
        activity.progressDialog.dismiss();
        NetworkResponse networkResponse = error.networkResponse;
        if (error instanceof ServerError && networkResponse != null) {
            try {
                // The charset comes from the response headers, with utf-8 used when none is given.
                // A body that is not JSON, or that lacks "message", ends in the JSONException
                // catch with no toast.
                String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                JSONObject obj = new JSONObject(res);
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
                System.out.println("error" + obj);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}
