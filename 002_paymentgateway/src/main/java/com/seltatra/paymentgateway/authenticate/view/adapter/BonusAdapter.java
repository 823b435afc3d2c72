package com.seltatra.paymentgateway.authenticate.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.model.LoyaltyListModel;
import com.seltatra.paymentgateway.authenticate.view.BonusPointList;
import com.seltatra.paymentgateway.customView.CustomTextView;
import com.seltatra.paymentgateway.utils.Utils;

import java.util.ArrayList;

public class BonusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<LoyaltyListModel> modelList = new ArrayList<>();

    public BonusAdapter(BonusPointList onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(LoyaltyListModel loyaltyListModel);
    }

    OnClickListener onClickListener;

    public void loadData(ArrayList<LoyaltyListModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_row_layout_ok_pay, parent, false);
        return new BonusHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BonusHolder bonusHolder = (BonusHolder) holder;
        bonusHolder.mName.setText(modelList.get(position).getMerchantName());
        bonusHolder.mPoints.setText(Utils.convertNumberStringThousand(modelList.get(position).getPoints()));
        bonusHolder.rlBonusRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(modelList.get(position));
            }
        });
    }

    // Replaces the two-character prefix of the number with "+"
    private String getMerchantNumber(String mPhoneNumber) {
        if (mPhoneNumber.length() > 2) {
            return "+" + mPhoneNumber.substring(2);
        } else {
            return mPhoneNumber;
        }
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private class BonusHolder extends RecyclerView.ViewHolder {
        CustomTextView mName, mPoints, mNumber;
        RelativeLayout rlBonusRoot;

        BonusHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.bonus_row_merchant_name);
            mPoints = itemView.findViewById(R.id.bonus_row_merchant_point);
            mNumber = itemView.findViewById(R.id.bonus_row_merchant_number);
            rlBonusRoot = itemView.findViewById(R.id.bonus_root);
        }
    }
}
