/*
 * Holds the fields of an authentication response as plain Strings so that Gson or Simple XML can
 * fill the same object. Gson matches JSON keys through each @SerializedName, and Simple XML
 * matches child elements by field name under the class-level defaults. Each field has a getter and
 * setter that store and return the value as is, with no trimming, defaults or checks, so any field
 * absent from the input stays null.
 */
package com.seltatra.paymentgateway.authenticate.model;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Element(name = "response")
@Root(strict = false)
@Default(value = DefaultType.FIELD, required = false)
public class AuthResponse {

    /**
     * Each JSON key is spelled exactly like its field, so one response shape lines up with both
     * the Gson keys and the XML element names.
     */
    @SerializedName("agentcode")
    String agentcode;

    @SerializedName("transid")
    String transid;

    @SerializedName("requestcts")
    String requestcts;

    @SerializedName("responsects")
    String responsects;

    @SerializedName("clienttype")
    String clienttype;

    @SerializedName("vendorcode")
    String vendorcode;

    @SerializedName("comments")
    String comments;

    @SerializedName("responsetype")
    String responsetype;

    @SerializedName("resultcode")
    String resultcode;

    @SerializedName("resultdescription")
    String resultdescription;

    @SerializedName("udv1")
    String udv1;

    @SerializedName("otp")
    String otp;

    @SerializedName("source")
    String source;

    /**
     * Like the other accessors, this returns the stored value unchanged, so callers must handle
     * null for any element the response did not carry.
     */
    public String getAgentcode() {
        return agentcode;
    }

    public void setAgentcode(String agentcode) {
        this.agentcode = agentcode;
    }

    public String getTransid() {
        return transid;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public String getRequestcts() {
        return requestcts;
    }

    public void setRequestcts(String requestcts) {
        this.requestcts = requestcts;
    }

    public String getResponsects() {
        return responsects;
    }

    public void setResponsects(String responsects) {
        this.responsects = responsects;
    }

    public String getClienttype() {
        return clienttype;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getResponsetype() {
        return responsetype;
    }

    public void setResponsetype(String responsetype) {
        this.responsetype = responsetype;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultdescription() {
        return resultdescription;
    }

    public void setResultdescription(String resultdescription) {
        this.resultdescription = resultdescription;
    }

    public String getUdv1() {
        return udv1;
    }

    public void setUdv1(String udv1) {
        this.udv1 = udv1;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
