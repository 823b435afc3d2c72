package com.seltatra.paymentgateway.authenticate.view;

/**
 * The host's login view, handed into ConfirmationFragment.
 */
public interface OKLoginView {
}
