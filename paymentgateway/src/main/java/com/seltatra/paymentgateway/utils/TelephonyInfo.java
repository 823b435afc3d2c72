/*
 * Reports whether SIM slot 0 or slot 1 is ready, using the system TelephonyManager that each new
 * instance fetches.
 */
package com.seltatra.paymentgateway.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The SIM state of the phone's two slots.
 */
public class TelephonyInfo {
    private final TelephonyManager telephonyManager;

    private TelephonyInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static TelephonyInfo getInstance(Context context) {
        return new TelephonyInfo(context);
    }

    public boolean isSIM1Ready() {
        return isSimReady(0);
    }

    public boolean isSIM2Ready() {
        return isSimReady(1);
    }

    /**
     * From Android O on, the slot-indexed getSimState is used. Below O only the default SIM state
     * exists, so slot 1 always reads not ready: on API 25, isSIM2Ready returns false even when a
     * second SIM is inserted.
     */
    private boolean isSimReady(int slot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return telephonyManager.getSimState(slot) == TelephonyManager.SIM_STATE_READY;
        return slot == 0 && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
