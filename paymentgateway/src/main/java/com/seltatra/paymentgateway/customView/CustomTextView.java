/*
 * A TextView subclass that only passes its code and layout-inflation constructors through to
 * TextView, adding no behaviour.
 */
package com.seltatra.paymentgateway.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
