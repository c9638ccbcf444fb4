/*
 * A TextView that loads the same bundled font asset in each constructor and keeps it, so setBold
 * can toggle between that font and its bold style. The asset is read again for every instance, and
 * if it is missing createFromAsset throws and construction fails.
 */
package com.renlerel.ccc;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RenlerelTextView extends TextView {
    public Typeface typeface;
    public Context context;

    /**
     * true applies the bold style to the kept font, with synthetic bold when the font has no bold
     * variant. false resets to the plain font and drops any earlier style.
     */
    public void setBold(boolean b) {
        if (b) {
            setTypeface(this.typeface, Typeface.BOLD);
        }else {
            setTypeface(this.typeface);
        }

    }

    /**
     * The two- and three-argument forms are used for XML inflation, and each repeats the font
     * setup after super.
     */
    public RenlerelTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        typeface = Typeface.createFromAsset(this.context.getAssets(),
                "fonts/myfont.ttf");
        setTypeface(typeface);
    }

    public RenlerelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        typeface = Typeface.createFromAsset(this.context.getAssets(),
                "fonts/myfont.ttf");
        setTypeface(typeface);
    }

    public RenlerelTextView(Context context) {
        super(context);
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/myfont.ttf");
        setTypeface(typeface);
    }

}
