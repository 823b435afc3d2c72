/*
 * Feeds text into an amount field watched by AmountValidation, recording each report as code:text
 * in reports. type() clears reports before setting the text, so index 0 is the first report of
 * that edit and the last index is the newest. The tests tie the codes 1 to 4 to sample inputs,
 * thousands separators, decimal trimming, and the limit set by setmAmountValidationValue.
 */
package com.seltatra.paymentgateway.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.seltatra.paymentgateway.HostActivity;
import com.seltatra.paymentgateway.customView.CustomEdittext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmountValidationTest {
    private final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
    private final CustomEdittext amount = new CustomEdittext(host);
    private final View submit = new View(host);
    private final List<String> reports = new ArrayList<>();
    /**
     * The listener gets a code and the typed text without separators: typing 1234567 reports
     * 2:1234567, while the field shows 1,234,567.
     */
    private final AmountValidation validation = new AmountValidation(amount, host, submit,
            (validation, typed) -> reports.add(validation + ":" + typed));

    private String type(String text) {
        reports.clear();
        amount.setText(text);
        return amount.getText().toString();
    }

    @Test
    public void typedAmountsGetThousandsSeparatorsAndAreReported() throws Exception {
        assertEquals("1,234,567", type("1234567"));
        assertEquals("2:1234567", reports.get(0));
        assertEquals(View.VISIBLE, submit.getVisibility());

        Thread.sleep(600); // the check compares the wall clock with the last edit
        // The posted check waits about a second on the main looper. idleFor lets it run, and it
        // reports code 3 with the formatted text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3:1,234,567", reports.get(reports.size() - 1));

        assertEquals("", type(""));
        assertEquals("1:", reports.get(0));
        assertEquals(View.GONE, submit.getVisibility());
    }

    @Test
    public void decimalsZeroesAndTheLimit() {
        // Only two decimals are kept, so 12.345 becomes 12.34. A trailing dot survives, a lone dot
        // gains a leading zero, and a lone 0 is cleared with code 1.
        assertEquals("12.34", type("12.345"));
        assertEquals("12.", type("12."));
        assertEquals("2:12.", reports.get(0));
        assertEquals("0.", type("."));
        assertEquals("", type("0"));
        assertEquals("1:", reports.get(0));

        validation.setmAmountValidationValue("1000");
        // 5000 is above the 1000 limit, and the last report for that edit carries code 4.
        type("5000");
        assertEquals("4:5000", reports.get(reports.size() - 1));
    }
}
