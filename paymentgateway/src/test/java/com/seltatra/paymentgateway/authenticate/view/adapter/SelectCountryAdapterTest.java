/*
 * Checks the country list adapter end to end. It fills a RecyclerView inside a real activity with
 * two country models and forces a layout so rows are bound. It then checks each row's label, and
 * that tapping a row passes that model to the activity, which collects it in received.
 */
package com.seltatra.paymentgateway.authenticate.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatra.paymentgateway.HostActivity;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectCountryAdapterTest {

    @Test
    public void listsTheCountriesAndHandsTheTappedOneToTheListener() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        LocalCountryOperatorModel myanmar = new LocalCountryOperatorModel("Myanmar", "+95", android.R.drawable.star_on);
        LocalCountryOperatorModel thailand = new LocalCountryOperatorModel("Thailand", "+66", android.R.drawable.star_off);

        SelectCountryAdapter adapter = new SelectCountryAdapter(host);
        list.setAdapter(adapter);
        adapter.loadData(Arrays.asList(myanmar, thailand));
        // A RecyclerView built in code has no size until it is measured and laid out. Without
        // these two calls it creates no child rows, and getChildCount() would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        // The label joins name and code with two spaces and parentheses, so Myanmar and +95 give
        // "Myanmar  (+95)".
        assertEquals("Myanmar  (+95)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_country_name)).getText().toString());
        assertEquals("Thailand  (+66)", ((TextView) list.getChildAt(1).findViewById(R.id.tv_country_name)).getText().toString());

        list.getChildAt(1).performClick();
        // Only the tapped row's model arrives, exactly once, and it is the same object passed to
        // loadData.
        assertEquals(Arrays.asList(thailand), host.received);
    }
}
