package com.seltatra.paymentgateway;

import java.io.Serializable;

/**
 * The payment that the host app asks for: the host sets it, the library reads it.
 */
public class SeltaTraBuilder implements Serializable {
    /**
     * Serializable because BonusPointList stores this object in its fragment arguments with
     * putSerializable and reads it back in onAttach.
     */
    private String amount;
    private String mobileNumber;
    private String fromRequest;
    private String comments;
    /**
     * Sent unchanged as IsPaymentGateway in the loyalty point transfer request.
     */
    private boolean paymentGatewayType;

    public String getAmount() {
        return amount;
    }

    /**
     * Every setter returns this, so a payment can be built in one chained expression.
     */
    public SeltaTraBuilder setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * The merchant's wallet number, where the money goes.
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    public SeltaTraBuilder setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    /**
     * Who asks for the payment.
     */
    public String getFromRequest() {
        return fromRequest;
    }

    public SeltaTraBuilder setFromRequest(String fromRequest) {
        this.fromRequest = fromRequest;
        return this;
    }

    public String getComments() {
        return comments;
    }

    public SeltaTraBuilder setComments(String comments) {
        this.comments = comments;
        return this;
    }

    public boolean getPaymentGatewayType() {
        return paymentGatewayType;
    }

    public SeltaTraBuilder setPaymentGatewayType(boolean paymentGatewayType) {
        this.paymentGatewayType = paymentGatewayType;
        return this;
    }
}
