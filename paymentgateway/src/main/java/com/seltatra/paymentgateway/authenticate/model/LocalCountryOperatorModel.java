/*
 * Holds one country choice as an immutable value: a name, a calling code and a flag image
 * reference, all fixed by the constructor. It is Serializable, so an instance can be written with
 * Java serialization.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

/**
 * A country to choose: its name, its calling code and its flag image.
 */
public class LocalCountryOperatorModel implements Serializable {
    private final String countryName;
    private final String countryCode;
    private final int localImg;

    public LocalCountryOperatorModel(String countryName, String countryCode, int localImg) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.localImg = localImg;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getLocalImg() {
        return localImg;
    }
}
