/*
 * A text view that applies the same asset font in bold style. Each of the three constructors calls
 * init after super, so the font is set however the view is created.
 */
package com.talsavel.gutoen.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewFontStyleBOLD extends AppCompatTextView {

    public TextViewFontStyleBOLD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TextViewFontStyleBOLD(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewFontStyleBOLD(Context context) {
        super(context);
        init();
    }

    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Limerick-Regular.ttf");
        // If the loaded font has no bold face, the text view draws the bold effect itself.
        setTypeface(tf, Typeface.BOLD);
    }
}
