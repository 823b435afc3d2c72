/*
 * An ArrayAdapter of strings for an autocomplete field whose filter matches typed text against a
 * snapshot of the list it was built with. performFiltering builds a fresh suggestion list from
 * that snapshot, publishResults swaps the adapter contents for it and notifies observers, and
 * getView inflates the given row layout and shows each entry in its suggestion_text view. The
 * filter and getView share the adapter's backing list, so what getView reads is whatever the last
 * published filter left there.
 */
package com.seltatra.paymentgateway.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.seltatra.paymentgateway.R;

import java.util.ArrayList;

public class SearchAutoAdapter  extends ArrayAdapter<String>{

    /**
     * This is the same list handed to ArrayAdapter, so clear() and add() in publishResults change
     * its contents and getView reads the filtered entries from it.
     */
    private ArrayList<String> items;
    private ArrayList<String> itemsAll;
    private ArrayList<String> suggestions;
    private int viewResourceId;

    public SearchAutoAdapter(Context context, int viewResourceId, ArrayList<String> items) {
        super(context, viewResourceId, items);
        this.items = items;
        // separate copy, so clearing the adapter while filtering keeps the full list
        itemsAll = new ArrayList<>(items);
        suggestions = new ArrayList<>();
        this.viewResourceId = viewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }
        String item = items.get(position);
        if (item != null) {
            TextView suggestionText = v.findViewById(R.id.suggestion_text);
            if (suggestionText != null) {
                suggestionText.setText(item);
            }
        }
        return v;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }
    /**
     * An empty constraint returns every original item; otherwise an item matches when its
     * lowercase form contains the lowercased, trimmed query, e.g. " Ca" becomes "ca" and matches
     * both "Card" and "Mobicash".
     */
    Filter nameFilter = new Filter() {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            suggestions = new ArrayList<>();
            String val = constraint.toString();
            FilterResults values = new FilterResults();
            if (val == null || val.length() == 0) {
                // No filter implemented we return all the list
                suggestions.addAll(itemsAll);
            } else {
                final String filterValue = val.toLowerCase().trim();
                for (String item : itemsAll) {
                    if (item.toLowerCase().contains(filterValue)) {
                        suggestions.add(item);
                    }
                }
            }
            values.values = suggestions;
            values.count = suggestions.size();
            return values;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> filterList = (ArrayList<String>) results.values;
            // When nothing matches, the previously shown entries stay in place instead of the list
            // being emptied.
            if (results.count > 0) {
                clear();

                for (String s : filterList) {
                    add(s);
                }
                notifyDataSetChanged();
            }
        }
    };

}
