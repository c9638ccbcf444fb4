/*
 * Makes a tap on a category row toggle its checkbox; the adapter argument is not stored.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.CheckBox;

public class RowClickListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public RowClickListener(CategoryAdapter adapter, CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
    }
}
