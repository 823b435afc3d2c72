/*
 * Serializable holder for Wi-Fi and Bluetooth data attached to a transaction: a device string and
 * a user list for each, plus a selection flag. Trans_SuccessTransaction creates an empty one.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Trans_Proximity implements Serializable
{


    private String mWifiDevice;
    private String mBltDevice;
    /**
     * The lists start empty rather than null, so callers can add to them at once. The getters
     * return the live list, so edits made through a returned list change this object.
     */
    private List<String> WifiUsers = new ArrayList<String>();
    private List<String> BlueToothUsers = new ArrayList<String>();
    /**
     * Boxed Boolean that defaults to false; the setter may store null.
     */
    private Boolean SelectionMode = false;

    public List<String> getWifiUsers() {
        return WifiUsers;}

    /**
     * Keeps the caller's list as given, so later changes to that list show here, and a null
     * argument makes the getter return null.
     */
    public void setWifiUsers(List<String> wifiUsers) {
        this.WifiUsers = wifiUsers;
    }

    public List<String> getBlueToothUsers() {
        return BlueToothUsers;
    }

    public void setBlueToothUsers(List<String> blueToothUsers) {
        this.BlueToothUsers = blueToothUsers;
    }

    public Boolean getSelectionMode() {
        return SelectionMode;
    }

    public void setSelectionMode(Boolean selectionMode) {
        this.SelectionMode = selectionMode;
    }
    public String getmWifiDevice() {
        return mWifiDevice;
    }
    public void setmWifiDevice(String mWifiDevice) {
        this.mWifiDevice = mWifiDevice;
    }
    public String getmBltDevice() {
        return mBltDevice;
    }
    public void setmBltDevice(String mBltDevice) {
        this.mBltDevice = mBltDevice;
    }

}
