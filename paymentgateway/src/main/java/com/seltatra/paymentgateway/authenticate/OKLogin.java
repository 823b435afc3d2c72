package com.seltatra.paymentgateway.authenticate;

/**
 * The login state that ConfirmationFragment keeps; nothing of it is read yet.
 */
public class OKLogin {
}
