/*
 * Turns any click into a view intent for the address resolveFacebookUrl gives, and starts it from
 * the same activity; the clicked view is ignored.
 */
package app.quiz.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renlerel.ccc.MainActivity;

/**
 * Serves the drawer header's name, website and logo: opens the page that resolveFacebookUrl
 * picks, as the drawer's like item does.
 */
public class ProfileClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProfileClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        // The address is resolved on each click, so it tracks what is installed at that moment.
        facebookIntent.setData(Uri.parse(activity.resolveFacebookUrl(activity)));
        activity.startActivity(facebookIntent);
    }
}
