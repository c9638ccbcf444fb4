/*
 * A RadioButton that loads a bundled font asset in each of its three constructors and keeps it, so
 * setBold can switch between that font and its bold style. Each instance reads the asset again,
 * and a missing file makes createFromAsset throw, so the view cannot be built.
 */
package com.renlerel.ccc;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RenlerelRadioButton extends RadioButton {
    public Typeface typeface;
    public Context context;

    /**
     * For bold, the font's bold variant is used if it has one, otherwise the platform fakes it.
     * For false, the plain font is restored instead of keeping any earlier style.
     */
    public void setBold(boolean b) {
        if (b) {
            setTypeface(this.typeface, Typeface.BOLD);
        }else {
            setTypeface(this.typeface);
        }

    }

    /**
     * The same font setup runs after super in each constructor, so XML inflation and creation in
     * code look alike.
     */
    public RenlerelRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        typeface = Typeface.createFromAsset(this.context.getAssets(),
                "fonts/myfont.ttf");
        setTypeface(typeface);
    }

    public RenlerelRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        typeface = Typeface.createFromAsset(this.context.getAssets(),
                "fonts/myfont.ttf");
        setTypeface(typeface);
    }

    public RenlerelRadioButton(Context context) {
        super(context);
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/myfont.ttf");
        setTypeface(typeface);
    }

}
