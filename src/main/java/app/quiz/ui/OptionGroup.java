/*
 * Holds radio buttons that share one OptionClickListener so they act as a single-choice set, and
 * reports which one is checked.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class OptionGroup {
    public List<RadioButton> buttons = new ArrayList<>();
    /**
     * Set this before the first click, because the click listener calls it every time.
     */
    public OptionSelectedListener callback;
    public View.OnClickListener clickListener = new OptionClickListener(this);

    public OptionGroup(RadioButton... buttons) {
        for (RadioButton button : buttons) {
            this.buttons.add(button);
            button.setOnClickListener(clickListener);
        }
    }

    public int getCheckedId() {
        for (RadioButton button : buttons) {
            if (button.isChecked()) {
                return button.getId();
            }
        }
        // -1 means no button is checked, as before any click.
        return -1;
    }
}
