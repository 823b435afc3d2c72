/*
 * Reads the active subscriptions for slots 0 and 1 through SubscriptionManager and wraps each
 * carrier name in a SimModels. Reading subscription info needs the phone-state permission, which
 * the caller must already hold.
 */
package com.seltatra.paymentgateway.utils.simUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.List;

public class SimUtils {

    /**
     * The SIMs in slot 1 and slot 2, each null where the slot is empty.
     */
    @SuppressLint("MissingPermission")
    public static List<SimModels> getAllSimInfo(Context context) {
        SubscriptionManager manager = SubscriptionManager.from(context);
        List<SimModels> sims = new ArrayList<>();
        // The list always has exactly two entries whose index matches the slot, so a caller can
        // check index 1 for null to find an empty second slot.
        for (int slot = 0; slot < 2; slot++) {
            SubscriptionInfo info = manager.getActiveSubscriptionInfoForSimSlotIndex(slot);
            sims.add(info == null ? null : new SimModels(info.getCarrierName()));
        }
        return sims;
    }
}
