/*
 * Simple XML maps an estel root holding one response element into Response, whose optional child
 * elements become string fields. strict=false on both classes makes the parser skip elements it
 * does not know. The merchant fields hold "|"-separated values, one merchant per position, so
 * callers split them in step.
 */
package com.seltatra.paymentgateway.authenticate.model.bonus_point;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The wallet's Estel XML reply to LOYALTYVIEW: one merchant's entries per "|"-separated position.
 */
@Root(name = "estel", strict = false)
public class ViewBonusPointsDto {

    /**
     * Unlike the child fields, this element is not marked required=false, so a reply with no
     * response element fails to parse.
     */
    @Element(name = "response")
    public Response response;

    @Root(strict = false)
    public static class Response {
        @Element(required = false)
        public String resultcode;

        @Element(required = false)
        public String resultdescription;

        /**
         * These four fields are package-private, unlike resultcode and resultdescription, so code
         * outside the package reads them only through the getters.
         */
        @Element(required = false)
        String merchantid;

        @Element(required = false)
        String merchant;

        @Element(required = false)
        String loyaltypoints;

        @Element(required = false)
        String expirydate;

        public String getMerchantid() {
            return merchantid;
        }

        public String getMerchant() {
            return merchant;
        }

        public String getLoyaltypoints() {
            return loyaltypoints;
        }

        public String getExpirydate() {
            return expirydate;
        }
    }
}
