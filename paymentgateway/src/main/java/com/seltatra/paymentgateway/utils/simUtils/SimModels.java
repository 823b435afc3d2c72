package com.seltatra.paymentgateway.utils.simUtils;

/**
 * The SIM in one slot of the phone.
 */
public class SimModels {
    private final CharSequence operator;

    public SimModels(CharSequence operator) {
        this.operator = operator;
    }

    public CharSequence getOperator() {
        return operator;
    }
}
