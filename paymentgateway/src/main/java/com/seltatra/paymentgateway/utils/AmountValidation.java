/*
 * A TextWatcher that keeps an amount field in a comma-grouped, at most two-decimal form and
 * reports the amount's state through the AmountIsEmpty callback: 1 for empty or invalid, 2 for
 * each valid change, 3 once typing pauses, and 4 when the amount exceeds the limit set by
 * setmAmountValidationValue. onTextChanged fixes decimals, validates, and shows or hides the
 * submit view; afterTextChanged detaches the watcher, regroups the digits, reattaches it, and
 * posts the pause check on the handler. The scroll, comment and floating-button views are optional
 * and checked for null before use.
 */
package com.seltatra.paymentgateway.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatra.paymentgateway.customView.CustomEdittext;

import java.math.BigDecimal;
import java.util.StringTokenizer;
import java.util.Timer;

public class AmountValidation implements TextWatcher {
    public Timer timer;
    CustomEdittext etAmount;
    ScrollView scrollViews;
    Context mContext;
    View mSubmitVisible;
    RelativeLayout mComment;
    FloatingActionButton mFloatButton;
    public AmountIsEmpty amountIsEmpty;
    String mobileNumber = "";
    /**
     * input_finish_checker is posted this many milliseconds after each valid edit.
     */
    long delay = 1000; // 1 second after user stops typing
    long last_text_edit = 0;
    Handler handler = new Handler();
    private boolean isAmountEmpty = false;
    /**
     * An empty string turns the limit check off; otherwise it is parsed as a BigDecimal and
     * compared against the rounded amount.
     */
    private String mAmountValidation = "";
    private boolean istemAmountValidation = false;
    private int position = -1;
    /**
     * Fires code 3 with the current text only when more than 500 ms have passed since the last
     * edit and the text is non-empty; e.g. an edit at t=0 posts this for t=1000, and 1000 > 0 +
     * 1000 - 500 holds.
     */
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            if (System.currentTimeMillis() > (last_text_edit + delay - 500) && amountIsEmpty != null && etAmount != null) {

                Log.e("Amount", etAmount.getText().toString());

                if (!etAmount.getText().toString().equals("")) {
                    amountIsEmpty.isAmountEmpty(3, etAmount.getText().toString());

                }


            }
        }
    };

    /**
     * Each constructor registers this watcher on the field at once; the variants differ only in
     * which optional views they keep, and the ones they omit stay null and are skipped.
     */
    public AmountValidation(CustomEdittext etAmount, Context mContext, View mSubmitVisible, AmountIsEmpty amountIsEmpty) {
        this.etAmount = etAmount;
        this.etAmount.addTextChangedListener(this);
        this.mContext = mContext;
        this.mSubmitVisible = mSubmitVisible;
        this.amountIsEmpty = amountIsEmpty;
    }

    public AmountValidation(ScrollView scrollView, CustomEdittext etAmount, Context mContext, View mSubmitVisible, AmountIsEmpty amountIsEmpty) {
        this.etAmount = etAmount;
        this.scrollViews = scrollView;
        this.etAmount.addTextChangedListener(this);
        this.mContext = mContext;
        this.mSubmitVisible = mSubmitVisible;
        this.amountIsEmpty = amountIsEmpty;
    }

    public AmountValidation(ScrollView scrollView, CustomEdittext etAmount, Context mContext, View mSubmitVisible, RelativeLayout mComment, FloatingActionButton mFloatVisible, AmountIsEmpty amountIsEmpty) {
        this.etAmount = etAmount;
        this.scrollViews = scrollView;
        this.etAmount.addTextChangedListener(this);
        this.mContext = mContext;
        this.mSubmitVisible = mSubmitVisible;
        this.mComment = mComment;
        this.mFloatButton = mFloatVisible;
        this.amountIsEmpty = amountIsEmpty;
    }

    /**
     * Splits on the dot, groups the integer part in threes from the right and re-appends the
     * decimals, e.g. "1234567.5" gives "1,234,567.5". With a trailing dot such as "1234.",
     * StringTokenizer returns one token, so the dot is kept by the check below and the result is
     * "1,234.". The input must be non-empty and free of commas.
     */
    public static String getDecimalFormat(String str) {
        String decimals = "";
        StringTokenizer stringTokenizer = new StringTokenizer(str, ".");
        if (stringTokenizer.countTokens() > 1) {
            str = stringTokenizer.nextToken();
            decimals = stringTokenizer.nextToken();
        }
        String formatted = "";
        int digitsInGroup = 0;
        int length = str.length() - 1;
        if (str.charAt(length) == '.') {
            length--;
            formatted = ".";
        }
        for (; length >= 0; length--) {
            if (digitsInGroup == 3) {
                formatted = "," + formatted;
                digitsInGroup = 0;
            }
            formatted = str.charAt(length) + formatted;
            digitsInGroup++;
        }
        if (decimals.length() > 0) {
            formatted = formatted + "." + decimals;
        }
        return formatted;
    }


    public static String trimCommaOfString(String string) {
        if (string.contains(",")) {
            return string.replace(",", "");
        } else {
            return string;
        }
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void setmAmountValidationValue(String mAmountValidation) {

        this.mAmountValidation = mAmountValidation;
    }

    /**
     * Empty text restores the larger size and font, hides the submit, comment and floating views,
     * sends code 1 and stops.
     */
    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (timer != null)
            timer.cancel();
        try {
            if (s.toString().equals("")) {
                etAmount.setTextSize(18);
                etAmount.setTypeface(Utils.getFont(mContext));
                if (mSubmitVisible != null)
                    mSubmitVisible.setVisibility(View.GONE);
                if (mComment != null)
                    mComment.setVisibility(View.GONE);
                if (mFloatButton != null)
                    mFloatButton.setVisibility(View.GONE);

                if (amountIsEmpty != null)
                    amountIsEmpty.isAmountEmpty(1, "");


                return;
            } else {
                isAmountEmpty = false;
                etAmount.setTextSize(15);
                // Removes every dot and appends a single one, so "12.." becomes "12.".
                if (etAmount.getText().toString().contains("..")) {
                    String text = etAmount.getText().toString().replace(".", "");

                    etAmount.setText(text + ".");
                }

                // More than two decimal digits drops the last one, e.g. "12.345" splits into "12"
                // and "345" and becomes "12.34".
                if (etAmount.getText().toString().contains(".")) {

                    String textAmount = etAmount.getText().toString().replace(",", "").replace(".", " ");
                    String strings[] = textAmount.split(" ", -1);
                    String strTrim = strings[1];
                    if (strings[1].length() > 2) {
                        strTrim = strTrim.substring(0, strTrim.length() - 1);

                        etAmount.setText(strings[0] + "." + strTrim);
                        etAmount.setTextColor(etAmount.getTextColors());
                    }


                }

                // A leading dot gets a zero in front, e.g. ".5" becomes "0.5", and the cursor
                // lands after "0.".
                if (s.toString().startsWith(".")) {
                    etAmount.setText("0" + s.toString());
                    etAmount.setSelection(2);
                }

                // inValidAmount has already sent code 1 and hidden the views, so nothing else
                // runs.
                if (inValidAmount(s.toString()))

                    return;

                if (amountIsEmpty != null)
                    amountIsEmpty.isAmountEmpty(2, s.toString());
                // The amount is rounded half-up to two places before comparing; with a limit of
                // "500", "500.004" becomes 500.00 and passes, while "500.005" becomes 500.01 and
                // triggers code 4.
                BigDecimal bigDecimal = new BigDecimal(etAmount.getText().toString().trim().replaceAll(",", "").trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (!mAmountValidation.equals("")) {

                    if (bigDecimal.compareTo(new BigDecimal(mAmountValidation)) == 1) {

                        if (amountIsEmpty != null)
                            amountIsEmpty.isAmountEmpty(4, s.toString());
                    }


                }
                if (mFloatButton != null) {


                }
                // Drops any pending pause check so it only runs once afterTextChanged reposts it.
                handler.removeCallbacks(input_finish_checker);
                if (mSubmitVisible == null) {
                    return;

                } else {
                    // isAmountEmpty was cleared above, so this shows the submit view and, after
                    // 500 ms, scrolls to the bottom so it comes into view.
                    if (!isAmountEmpty) {
                        mSubmitVisible.setVisibility(View.VISIBLE);
                        if (scrollViews != null)
                            scrollViews.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollViews.scrollTo(0, scrollViews.getBottom());
                                }
                            }, 500);


                    } else {
                        mSubmitVisible.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true for a leading zero without a dot ("0", "07") and for values at or below zero
     * ("0.00"). A comma-grouped value such as "1,234" does not parse, so it lands in the catch and
     * counts as valid unless the field reads "0.".
     */
    private boolean inValidAmount(String s) {
        if (s.startsWith("0")) {

            if (!s.contains(".")) {
                resetButtonValue();
                return true;
            }
        }

        try {

            double v = Double.parseDouble(s);
            if (v <= 0) {
                resetButtonValue();
                return true;
            }
        } catch (Exception e) {
            if (etAmount.getText().toString().equalsIgnoreCase("0.")) {
                resetButtonValue();
                return true;
            }
        }
        return false;
    }

    /**
     * Sends code 1 and hides the submit and floating views; the comment view is left as it is.
     */
    @SuppressLint("RestrictedApi")
    private void resetButtonValue() {
        if (amountIsEmpty != null)
            amountIsEmpty.isAmountEmpty(1, "");
        if (mSubmitVisible != null)
            mSubmitVisible.setVisibility(View.GONE);
        if (mFloatButton != null)
            mFloatButton.setVisibility(View.GONE);
    }

    /**
     * The watcher removes itself first so its own setText calls do not re-enter it, and is
     * re-added on both the normal and exception paths.
     */
    public void afterTextChanged(Editable s) {
        try {
            etAmount.removeTextChangedListener(this);
            String value = etAmount.getText().toString();
            if (value != null && !value.equals("")) {
                if (value.startsWith(".")) {
                    etAmount.setText("0.");
                }
                // A leading zero not followed by a dot clears the field and sends code 1, e.g.
                // "07" becomes "", which then skips the regrouping.
                if (value.startsWith("0") && !value.startsWith("0.")) {
                    etAmount.setText("");
                    if (amountIsEmpty != null)
                        amountIsEmpty.isAmountEmpty(1, "");
                }
                // Commas are stripped and regrouped on each edit, e.g. typed "12345" becomes
                // "12,345"; setText moves the cursor, so it is put back at the end.
                String str = etAmount.getText().toString().replaceAll(",", "");
                if (!str.equals(""))
                    etAmount.setText(convertStringintoBossLogic(getDecimalFormat(str)));

                etAmount.setSelection(etAmount.getText().toString().length());

            }
            // Records the edit time and posts the pause check only for a valid amount.
            if (s.length() > 0) {
                last_text_edit = System.currentTimeMillis();
                if (!inValidAmount(s.toString())) {
                    handler.postDelayed(input_finish_checker, delay);
                }

            }
            etAmount.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            etAmount.addTextChangedListener(this);
        }
    }

    /**
     * validation is the state code described above; amount is the field text, empty for code 1.
     */
    public interface AmountIsEmpty {

        void isAmountEmpty(int validation, String amount);
    }


    /**
     * Counts the characters other than commas; each of the three ranges applies the same black
     * span over the whole string, so the result is the text in black.
     */
    public SpannableString convertStringintoBossLogic(String str) {
        SpannableString ss = new SpannableString(str);
        int i = str.replace(",", "").length();
        if (i <= 6) {
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), 0);

        }
        if (i == 7) {
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), 0);

        }
        if (i >= 8) {
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), 0);
        }

        return ss;

    }


    /**
     * When the toast exposes its view, the first child's text is set to size 20 with the app font
     * before showing.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        if (toastLayout != null) {
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTextSize(20);
            toastTV.setTypeface(Utils.getFont(mContext));
        }
        toast.show();
    }


}
