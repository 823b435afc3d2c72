/*
 * Single callback that delivers the chosen country or operator entry as a
 * LocalCountryOperatorModel.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;

public interface CountryListener {
    void onSelectedCountry(LocalCountryOperatorModel operatorModel);
}
