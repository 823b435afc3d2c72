/*
 * Stands in for the host app in the library's Robolectric tests, as one activity that implements
 * the listener interfaces the library's screens call back into. Login data, success details,
 * failure sources, dialog selections and operator clicks are appended in arrival order to one
 * public list, which tests read by index or size. The other callbacks do nothing. Wallet.host
 * takes a built instance and also lists it among the running tasks.
 */
package com.seltatra.paymentgateway;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.seltatra.paymentgateway.authenticate.interfaces.AdapterListener;
import com.seltatra.paymentgateway.authenticate.interfaces.CommunicateSimSelector;
import com.seltatra.paymentgateway.authenticate.interfaces.ICommunicator;
import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;
import com.seltatra.paymentgateway.authenticate.view.ConfirmationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host app: implements the listeners that the library asks its host for,
 * and keeps what the library hands back.
 */
public class HostActivity extends FragmentActivity implements ICommunicator,
        ConfirmationFragment.OnFragmentInteractionListener, OKListener,
        CommunicateSimSelector, AdapterListener {

    /**
     * All five recording callbacks share this list. A test that reads get(0) therefore depends on
     * exactly one of them having fired first.
     */
    public final List<Object> received = new ArrayList<>();

    @Override
    public <T> void onLoginCalled(T data) {
        received.add(data);
    }

    @Override
    public void onSuccess(OKTransactionSuccessDetails details) {
        received.add(details);
    }

    @Override
    public void onFailure(String from) {
        received.add(from);
    }

    @Override
    public void dialogSelectClickListener(Object object) {
        received.add(object);
    }

    @Override
    public void onItemClick(LocalCountryOperatorModel operator) {
        received.add(operator);
    }

    /**
     * Returns the activity itself, so any system service the library looks up through this context
     * is the host's own, such as the ActivityManager that Wallet.host fills.
     */
    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public <T> void onCountryCodeCalled(T object) {
    }

    @Override
    public <T> void itemClickListener(T commonData, int status, int type, int pos) {
    }

    @Override
    public void onCallBonusPoint(SeltaTraBuilder financialBuilder, String exchange_point) {
    }

    @Override
    public void onFragmentInteraction() {
    }
}
