/*
 * Shows a dialog without a title that asks which of two SIM slots to use for a given mobile
 * number, then reports the chosen slot's SimModels to the host. The host receives the choice
 * through CommunicateSimSelector, which onAttach captures. onCreateView inflates the view, and
 * onViewCreated then fills it and loads the SIM list that onClick later indexes into.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.CommunicateSimSelector;
import com.seltatra.paymentgateway.utils.LocalNumberParse;
import com.seltatra.paymentgateway.utils.simUtils.SimModels;
import com.seltatra.paymentgateway.utils.simUtils.SimUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSimSlot extends DialogFragment implements View.OnClickListener {
    private List<SimModels> simModelsArrayList = new ArrayList<>();
    private CommunicateSimSelector communicateSimSelector;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements CommunicateSimSelector, so
        // a host without it fails as soon as the dialog attaches.
        communicateSimSelector = (CommunicateSimSelector) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.diloag_rounded_corner));
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.slotOneLayout).setOnClickListener(this);
        view.findViewById(R.id.slotTwoLayout).setOnClickListener(this);

        TextView txtSimOne = view.findViewById(R.id.txtSimOne);
        TextView txtSimTwo = view.findViewById(R.id.txtSimTwo);
        TextView txtSim = view.findViewById(R.id.txtSim);

        // Requires an arguments Bundle. A missing mobile_no key falls back to an empty string
        // before parsing, and element 3 of the parsed array fills in the prompt text.
        String[] countryAndNumber = LocalNumberParse.getInstance(getActivity()).getCountryCodeFlagNumber(getArguments().getString("mobile_no", ""));
        txtSim.setText(String.format(getString(R.string.select_sim), countryAndNumber[3]));
        // The list must hold at least two entries because indexes 0 and 1 are read here and in
        // onClick; a null entry or a null operator leaves that slot's default text in place.
        simModelsArrayList = SimUtils.getAllSimInfo(getActivity());
        if (simModelsArrayList.get(0) != null && simModelsArrayList.get(0).getOperator() != null)
            txtSimOne.setText(simModelsArrayList.get(0).getOperator());
        if (simModelsArrayList.get(1) != null && simModelsArrayList.get(1).getOperator() != null)
            txtSimTwo.setText(simModelsArrayList.get(1).getOperator());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sim_slot_layout_ok_pay, container, false);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Each slot passes its list entry, which may be null, to the host and then closes the
        // dialog; clicks on any other view do nothing.
        int id = view.getId();
        if (id == R.id.slotOneLayout) {
            communicateSimSelector.dialogSelectClickListener(simModelsArrayList.get(0));
            dismiss();
        } else if (id == R.id.slotTwoLayout) {
            communicateSimSelector.dialogSelectClickListener(simModelsArrayList.get(1));
            dismiss();
        }
    }
}
