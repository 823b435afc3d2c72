package com.seltatra.paymentgateway.utils;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The app server's paths and the lists that the nearby search shares.
 * The servers' base URLs are ApiModel's.
 */
public interface Constant {
    String PAYMENT = "GenericPayment";

    List<String> lBlue = new ArrayList<>();
    List<String> lwifi = new ArrayList<>();
    List<ScanResult> mWifiResult = new ArrayList<>();
}
