/*
 * Callback for an operator list: reports the tapped operator and supplies a Context when asked.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

import android.content.Context;

import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;

public interface AdapterListener {
    void onItemClick(LocalCountryOperatorModel operator);

    Context getAppContext();
}
