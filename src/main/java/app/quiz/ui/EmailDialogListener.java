/*
 * Dialog button handler that opens a chooser for writing a feedback email with a fixed subject and
 * an empty body.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renlerel.ccc.MainActivity;

public class EmailDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public EmailDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email, not every
        // app that accepts text.
        Intent email = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "feedback@app.example", null));
        email.putExtra(Intent.EXTRA_SUBJECT, "CCC Offline");
        email.putExtra(Intent.EXTRA_TEXT, "");
        activity.startActivity(Intent.createChooser(email, "Send email..."));
    }
}
