/*
 * Callbacks with generic payloads for country-code and login results, and for item clicks tagged
 * with status, type and position, plus a bonus-point call carrying a SeltaTraBuilder.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

import com.seltatra.paymentgateway.SeltaTraBuilder;

public interface ICommunicator {

    <T> void onCountryCodeCalled(T object);

    <T> void onLoginCalled(T data);

    <T> void itemClickListener(T commonData, int status, int type,int pos);

    void onCallBonusPoint(SeltaTraBuilder financialBuilder, String exchange_point);
}
