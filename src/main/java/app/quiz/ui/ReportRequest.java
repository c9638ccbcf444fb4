/*
 * Volley string request that carries a question report as form parameters. The reporter's inputs
 * are fixed at construction. getParams adds the app's package name and the value of
 * getSignatureHash from the activity's app object, then logs every parameter except that hash.
 */
package app.quiz.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.renlerel.ccc.ReportActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportRequest extends StringRequest {
    public final ReportActivity activity;
    public final String category;
    public final String description;
    public final String id;
    public final String name;
    public final String email;

    public ReportRequest(ReportActivity activity, int method, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener,
                         String category, String description, String id, String name, String email) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.category = category;
        this.description = description;
        this.id = id;
        this.name = name;
        this.email = email;
    }

    @Override
    public Map<String, String> getParams() {
        Log.d("login", "params");
        Map<String, String> map = new HashMap<String, String>();
        map.put("category", category);
        map.put("description", description);
        map.put("id", id);
        map.put("name", name);
        map.put("email", email);
        map.put("package", activity.app.getPackageName());
        map.put("key", activity.app.getSignatureHash());
        // The JSON object is a separate copy used only for logging, so removing the key from it
        // leaves the returned map untouched and the key is still sent.
        JSONObject obj = new JSONObject(map);
        // the key is kept out of the log
        obj.remove("key");
        Log.d("register", "params=" + obj);
        return map;
    }
}
