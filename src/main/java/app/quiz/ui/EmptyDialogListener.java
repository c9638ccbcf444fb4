/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog.
 */
package app.quiz.ui;

import android.content.DialogInterface;

import com.renlerel.ccc.MainActivity;

public class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener(MainActivity ignored) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
