/*
 * Lists countries in a RecyclerView, each row showing a flag image and the country name followed
 * by its code, and reports taps back through an AdapterListener. The same listener supplies the
 * Context used to inflate rows, so it must be able to return one when the adapter is built.
 * loadData replaces the list. Binding stores each row's model in its ViewHolder, and a later tap
 * passes that stored model to listener.onItemClick.
 */
package com.seltatra.paymentgateway.authenticate.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.AdapterListener;
import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryAdapter extends RecyclerView.Adapter<SelectCountryAdapter.ViewHolder> {

    /**
     * Taken from listener.getAppContext() in the constructor and used by LayoutInflater for every
     * row.
     */
    Context mContext;
    private AdapterListener listener;
    private List<LocalCountryOperatorModel> listModels;

    public SelectCountryAdapter(AdapterListener listener) {
        this.listener = listener;
        mContext = listener.getAppContext();
        // Empty until loadData is called, so the list shows no rows instead of failing on a null
        // list.
        listModels = new ArrayList<>(0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.country_row_ok_pay, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        LocalCountryOperatorModel operatorModel = listModels.get(position);
        // The model goes to the holder first, so a tap reports this row even if a later step
        // throws. Any exception is printed and swallowed, which can leave the row showing text or
        // an image from its earlier use.
        try {
            viewHolder.onItemBind(operatorModel);
            // Two spaces separate name and code; for example, name India and code 91 give "India
            // (91)".
            viewHolder.tvCountryName.setText(operatorModel.getCountryName() + "  (" + operatorModel.getCountryCode() + ")");
            viewHolder.countryFlag.setImageResource(listModels.get(position).getLocalImg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    public void loadData(List<LocalCountryOperatorModel> listModels) {
        // Logs the incoming size, or 0 when the list is null.
        Log.d("dd", "" + (listModels != null ? listModels.size() : 0));
        // A null list is ignored and the old rows are kept, yet the view is still told to refresh.
        if (listModels != null) {
            this.listModels = listModels;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_country_code;
        TextView tvCountryName;
        private LocalCountryOperatorModel countryListModel;
        ImageView countryFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            // There is one click listener per holder. It reads countryListModel at tap time, so it
            // reflects the latest bind and is null before the first bind.
            itemView.setOnClickListener(this);
            tv_country_code = itemView.findViewById(R.id.tv_country_code);
            // The separate code view is hidden because the code already appears inside the name
            // text.
            tv_country_code.setVisibility(View.GONE);
            tvCountryName = itemView.findViewById(R.id.tv_country_name);
            countryFlag = itemView.findViewById(R.id.tv_country);
            countryFlag.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(final View view) {
            listener.onItemClick(countryListModel);
        }

        public void onItemBind(LocalCountryOperatorModel model) {
            countryListModel = model;
        }
    }
}
