/*
 * EditText subclass that adds no behavior of its own. The AttributeSet constructor is the one that
 * XML layout inflation uses.
 */
package com.seltatra.paymentgateway.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEdittext extends EditText {

    public CustomEdittext(Context context) {
        super(context);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
