package com.seltatra.paymentgateway.authenticate.model;

/**
 * The app server's JSON reply: a Code, its Msg, and the Results (the wallet's Estel XML reply).
 */
public class GenericPaymentDto {
    private String Code;
    private String Msg;
    private String Results;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Msg;
    }

    public String getResults() {
        return Results;
    }
}
