/*
 * An edit text that replaces its typeface with a font loaded from the app's assets. Each of the
 * three constructors calls init after super, so inflating from layout and creating it in code give
 * the same font.
 */
package com.talsavel.gutoen.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EditTextFontStyle extends AppCompatEditText {

    public EditTextFontStyle(final Context context) {
        super(context);
        init();
    }

    public EditTextFontStyle(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EditTextFontStyle(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The font file is loaded again for every view created. If the asset is missing,
        // createFromAsset throws, and creating the view fails.
        final Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Limerick-Regular.ttf");
        setTypeface(tf);
    }

}
