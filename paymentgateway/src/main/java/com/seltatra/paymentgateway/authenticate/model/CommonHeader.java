/*
 * Serializable header part of an XML reply holding the responsetype text, referenced by AuthDto.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

import org.simpleframework.xml.Element;

@Element(name = "header")
public class CommonHeader implements Serializable {

    @Element(name = "responsetype")
    public String responsetype;

    public String getResponsetype() {
        return responsetype;
    }

    public void setResponsetype(String responsetype) {
        this.responsetype = responsetype;
    }
}
