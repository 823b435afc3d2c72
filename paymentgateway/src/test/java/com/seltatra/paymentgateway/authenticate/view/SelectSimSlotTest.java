/*
 * Drives the SIM-slot picker dialog under Robolectric. showDialog seeds the subscription manager
 * with fake subscriptions, shows a SelectSimSlot carrying a mobile number argument, and drains the
 * main looper so the view exists. The tests read the labels the dialog filled in, tap a slot and
 * check what reached the host activity. They also check the country-table parse that turns a
 * number into its local form, which is the form the heading shows.
 */
package com.seltatra.paymentgateway.authenticate.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.seltatra.paymentgateway.Wallet.sim;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import com.seltatra.paymentgateway.HostActivity;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.utils.LocalNumberParse;
import com.seltatra.paymentgateway.utils.simUtils.SimModels;
import com.seltatra.paymentgateway.utils.simUtils.SimUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectSimSlotTest {
    private final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

    private View showDialog(SubscriptionInfo... sims) {
        // The subscriptions are set before the dialog is shown, so whatever it reads while
        // building its view already sees them.
        shadowOf(host.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(sims);
        SelectSimSlot dialog = new SelectSimSlot();
        Bundle arguments = new Bundle();
        arguments.putString("mobile_no", "00959790000000");
        dialog.setArguments(arguments);
        dialog.show(host.getSupportFragmentManager(), "sim");
        // show() only commits the fragment transaction. Idling the main looper runs that
        // transaction, which is why getView() below is not null.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSimsAndHandsTheChosenOneToTheHost() {
        View view = showDialog(sim(1, 0, "MPT", "8995010001"), sim(2, 1, "Ooredoo", "8995050002"));

        // The heading takes the number in local form: the argument 00959790000000 becomes
        // 09790000000, the same result the parse test below gets.
        assertEquals(String.format(host.getString(R.string.select_sim), "09790000000"), text(view, R.id.txtSim));
        assertEquals("MPT", text(view, R.id.txtSimOne));
        assertEquals("Ooredoo", text(view, R.id.txtSimTwo));

        view.findViewById(R.id.slotTwoLayout).performClick();
        // The click's effects may be posted, so the looper is drained before host.received is
        // read. A null lookup by the "sim" tag means the dialog dismissed itself after reporting
        // the choice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ooredoo", ((SimModels) host.received.get(0)).getOperator().toString());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("sim"));
    }

    @Test
    public void numbersAreReadAgainstTheCountryTableAndAnEmptySlotIsNull() {
        LocalNumberParse parse = LocalNumberParse.getInstance(host);
        assertArrayEquals(new String[]{"Myanmar", "+95", "\uD83C\uDDF2\uD83C\uDDF2", "09790000000"},
                parse.getCountryCodeFlagNumber("00959790000000"));
        assertArrayEquals(new String[]{"Thailand", "+66", "\uD83C\uDDF9\uD83C\uDDED", "0812345678"},
                parse.getCountryCodeFlagNumber("0066812345678"));

        View view = showDialog(sim(1, 0, "MPT", "8995010001"));
        // With one subscription, index 1 of the SIM list is present but null, and the second label
        // falls back to the text asserted below.
        assertNull(SimUtils.getAllSimInfo(host).get(1));
        assertEquals("MPT", text(view, R.id.txtSimOne));
        assertEquals("SIM 2", text(view, R.id.txtSimTwo));
    }
}
