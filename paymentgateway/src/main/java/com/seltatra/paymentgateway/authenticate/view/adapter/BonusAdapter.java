/*
 * Feeds a RecyclerView with loyalty entries, one row per LoyaltyListModel showing the merchant
 * name and its points. The screen pushes a list in through loadData, which swaps the backing list
 * and redraws every row. onCreateViewHolder inflates a row and BonusHolder looks up its views
 * once. onBindViewHolder fills those views and sends a row tap to the OnClickListener given at
 * construction.
 */
package com.seltatra.paymentgateway.authenticate.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.model.LoyaltyListModel;
import com.seltatra.paymentgateway.authenticate.view.BonusPointList;
import com.seltatra.paymentgateway.customView.CustomTextView;
import com.seltatra.paymentgateway.utils.Utils;

import java.util.ArrayList;

public class BonusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor; receives the model of each tapped row.
     */
    OnClickListener onClickListener;
    /**
     * Starts empty so getItemCount returns 0 before loadData is first called.
     */
    ArrayList<LoyaltyListModel> modelList = new ArrayList<>();

    /**
     * The BonusPointList argument is stored as the OnClickListener, so it must be a subtype of
     * that interface for this to compile.
     */
    public BonusAdapter(BonusPointList listener) {
        onClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference rather than copying it; it must not be null, because
     * getItemCount calls size on it.
     */
    public void loadData(ArrayList<LoyaltyListModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bonus_row_layout_ok_pay, viewGroup, false);
        return new BonusHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final BonusHolder bonusHolder = (BonusHolder) holder;

        bonusHolder.mName.setText(modelList.get(position).getMerchantName());
        // Points go through Utils.convertNumberStringThousand before display instead of being
        // shown as given.
        bonusHolder.mPoints.setText(Utils.convertNumberStringThousand(modelList.get(position).getPoints()));
        // A new listener is set on every bind, replacing the one from the row's earlier use, so a
        // recycled row reports the model at its current position.
        bonusHolder.rlBonusRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(modelList.get(position));
            }
        });
    }

    private String getMerchantNumber(String merchantNumber) {

        if (merchantNumber.length() > 2) {
            return "+" + merchantNumber.substring(2);
        }

        return merchantNumber;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Implemented by whoever handles a row tap; it gets the whole LoyaltyListModel rather than an
     * index.
     */
    public interface OnClickListener {
        void onClick(LoyaltyListModel model);
    }

    /**
     * Finds the row's views by id once per inflated row, so binding does no lookups.
     */
    private class BonusHolder extends RecyclerView.ViewHolder {
        CustomTextView mName, mPoints, mNumber;
        RelativeLayout rlBonusRoot;

        BonusHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.bonus_row_merchant_name);
            mPoints = itemView.findViewById(R.id.bonus_row_merchant_point);
            mNumber = itemView.findViewById(R.id.bonus_row_merchant_number);
            rlBonusRoot = itemView.findViewById(R.id.bonus_root);
        }
    }
}
