/*
 * Makes a set of radio buttons act as one exclusive choice without a RadioGroup: a click unchecks
 * all of them, checks the clicked one, then reports its view id.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.RadioButton;

public class OptionClickListener implements View.OnClickListener {
    public final OptionGroup group;

    public OptionClickListener(OptionGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        final RadioButton rb = (RadioButton) view;
        for (RadioButton b : group.buttons) {
            b.setChecked(false);
        }
        rb.setChecked(true);
        group.callback.onOptionSelected(rb.getId());
    }
}
