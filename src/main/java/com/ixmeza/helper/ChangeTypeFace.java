/*
 * Walks a view tree depth-first and sets the Quicksand Light asset font on every TextView in it,
 * including subclasses such as Button.
 */
package com.ixmeza.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChangeTypeFace {

    public static void overrideQuicksandLightFont(Context context, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Recursion reaches nested groups at any depth. A Typeface is created again for
                // each TextView. Views that are neither groups nor text, and a null view, are left
                // unchanged.
                overrideQuicksandLightFont(context, viewGroup.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Light.ttf"));
        }
    }
}
