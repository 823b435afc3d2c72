package com.seltatra.paymentgateway;

import com.seltatra.paymentgateway.authenticate.model.AuthDto;
import com.seltatra.paymentgateway.authenticate.model.Parse;

/**
 * The outcome of a transaction, read from the wallet's Estel XML reply
 * (the Results of the app server's answer).
 */
public class OKTransactionSuccessDetails {
    private final String resultcode;
    private final String descripton;

    public OKTransactionSuccessDetails(String results) {
        AuthDto authDto = Parse.validateResponse(results, true);
        resultcode = authDto.response.getResultcode();
        descripton = authDto.response.getResultdescription();
    }

    public String getResultcode() {
        return resultcode;
    }

    public String getDescripton() {
        return descripton;
    }
}
