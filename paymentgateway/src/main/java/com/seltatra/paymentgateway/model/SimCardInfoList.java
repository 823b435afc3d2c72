/*
 * Holds one SIM's values for the request body, despite the plural name. VerifyUserRequest keeps a
 * List of these entries. Gson takes the JSON keys from the annotations, not from the field names.
 */
package com.seltatra.paymentgateway.model;

import com.google.gson.annotations.SerializedName;

public class SimCardInfoList {

    @SerializedName("Msid")
    private String mMsid;

    @SerializedName("SimId")
    private String mSimId;

    @SerializedName("SlotValue")
    private String mSlotValue;

    public String getMsid() {
        return mMsid;
    }

    public void setMsid(String msid) {
        mMsid = msid;
    }

    public String getSimId() {
        return mSimId;
    }

    public void setSimId(String simId) {
        mSimId = simId;
    }

    public String getSlotValue() {
        return mSlotValue;
    }

    public void setSlotValue(String slotValue) {
        mSlotValue = slotValue;
    }
}
