package com.seltatra.paymentgateway;

/**
 * The host app's callback for the outcome of a bonus point transfer.
 */
public interface OKListener {
    void onSuccess(OKTransactionSuccessDetails details);

    void onFailure(String from);
}
