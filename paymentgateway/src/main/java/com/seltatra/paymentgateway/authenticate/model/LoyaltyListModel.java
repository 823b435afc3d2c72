/*
 * Immutable record of one merchant's bonus points, built once by the constructor and read through
 * getters. Points and the expiry date stay as the text they were given, so a caller that needs
 * numbers or dates must parse them.
 */
package com.seltatra.paymentgateway.authenticate.model;

/**
 * One merchant's bonus points, with their expiry date.
 */
public class LoyaltyListModel {
    private final String merchantName;
    private final String merchantId;
    private final String points;
    private final String exDate;

    public LoyaltyListModel(String merchantName, String merchantId, String points, String exDate) {
        this.merchantName = merchantName;
        this.merchantId = merchantId;
        this.points = points;
        this.exDate = exDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPoints() {
        return points;
    }

    public String getExDate() {
        return exDate;
    }
}
