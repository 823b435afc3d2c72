package com.seltatra.paymentgateway.authenticate.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.AdapterListener;
import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryAdapter extends RecyclerView.Adapter<SelectCountryAdapter.ViewHolder> {

    private AdapterListener listener;
    private List<LocalCountryOperatorModel> listModels;
    Context mContext;

    public SelectCountryAdapter(final AdapterListener listener) {
        this.listener = listener;
        this.mContext = listener.getAppContext();
        this.listModels = new ArrayList<>(0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View placemarkView = LayoutInflater.from(mContext).
                inflate(R.layout.country_row_ok_pay, parent, false);
        return new ViewHolder(placemarkView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LocalCountryOperatorModel listModel = listModels.get(position);
        try {
            holder.onItemBind(listModel);

            holder.tvCountryName.setText(listModel.getCountryName() + "  (" + listModel.getCountryCode() + ")");

            holder.tv_country.setImageResource(listModels.get(position).getLocalImg());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    public void loadData(List<LocalCountryOperatorModel> listModels) {
        Log.d("dd", (listModels != null ? listModels.size() : 0) + "");
        if (listModels != null)
            this.listModels = listModels;

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_country_code;
        TextView tvCountryName;
        ImageView tv_country;
        private LocalCountryOperatorModel countryListModel;

        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_country_code = itemView.findViewById(R.id.tv_country_code);
            tv_country_code.setVisibility(View.GONE);
            tvCountryName = itemView.findViewById(R.id.tv_country_name);
            tv_country = itemView.findViewById(R.id.tv_country);
            tv_country.setVisibility(View.VISIBLE);

        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(countryListModel);
        }

        public void onItemBind(final LocalCountryOperatorModel countryListModel) {
            this.countryListModel = countryListModel;
        }
    }
}
