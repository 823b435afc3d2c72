/*
 * An enum with a single constant, COUNTRY_CODE, and no other members.
 */
package com.seltatra.paymentgateway.authenticate.model;

public enum ValidateClass {
    COUNTRY_CODE
}
