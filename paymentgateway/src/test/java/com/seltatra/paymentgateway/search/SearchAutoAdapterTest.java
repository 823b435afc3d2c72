/*
 * Tests the suggestion adapter's filtering. suggest runs the adapter's Filter, waits through
 * Wallet.idleUntil until the filter's listener fires, then copies out what the adapter holds. One
 * test checks case-insensitive substring matching, binding a row, and restoring the full list on
 * empty text. The other calls performFiltering directly to show that a later pass leaves an
 * earlier pass's result object unchanged.
 */
package com.seltatra.paymentgateway.search;

import static org.junit.Assert.assertEquals;

import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAutoAdapterTest {
    private final SearchAutoAdapter adapter = new SearchAutoAdapter(RuntimeEnvironment.getApplication(),
            android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("Mandalay", "Yangon", "Naypyidaw")));

    private List<String> suggest(String text) throws Exception {
        // A one-element array lets the lambda set the flag, because a captured local variable must
        // be effectively final.
        boolean[] done = {false};
        // Filtering runs off the main thread and publishes its result later, so the count is
        // ignored and only completion is recorded.
        adapter.getFilter().filter(text, count -> done[0] = true);
        Wallet.idleUntil(() -> done[0]);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) shown.add(adapter.getItem(i));
        return shown;
    }

    @Test
    public void suggestsTheItemsContainingTheTextInAnyCase() throws Exception {
        // Upper-case AN matches Mandalay and Yangon but not Naypyidaw, which holds "na" but never
        // "an".
        assertEquals(Arrays.asList("Mandalay", "Yangon"), suggest("AN"));

        FrameLayout row = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        label.setId(R.id.suggestion_text);
        row.addView(label);
        // The row passed in already holds a view with suggestion_text, so getView fills that label
        // rather than inflating a new row.
        adapter.getView(1, row, null);
        assertEquals("Yangon", label.getText().toString());

        assertEquals(Arrays.asList("Mandalay", "Yangon", "Naypyidaw"), suggest(""));
    }

    @Test
    public void aNewerPassLeavesTheSuggestionsOnTheirWayToTheListAlone() {
        // on a device the filter's own thread may run the next pass before the main thread shows the last one
        Filter filter = adapter.getFilter();
        Object first = ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
                ClassParameter.from(CharSequence.class, "AN"));
        ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, "NAY"));
        // The first result's values field still holds the AN matches after the NAY pass, so each
        // pass builds its own list.
        assertEquals(Arrays.asList("Mandalay", "Yangon"), ReflectionHelpers.getField(first, "values"));
    }
}
