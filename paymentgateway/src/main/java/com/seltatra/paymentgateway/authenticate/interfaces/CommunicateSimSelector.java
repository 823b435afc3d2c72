package com.seltatra.paymentgateway.authenticate.interfaces;

/**
 * Callback for a selection made in the SIM selector dialog
 */

public interface CommunicateSimSelector {
    void dialogSelectClickListener(Object object);
}
