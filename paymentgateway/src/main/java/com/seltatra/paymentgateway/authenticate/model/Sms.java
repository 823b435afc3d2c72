/*
 * Serializable holder for one SMS message, keeping its id, address, text, read state, time and
 * folder name, all as strings.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class Sms implements Serializable {
    /**
     * All six fields start as empty strings, so a getter returns null only if a setter stored
     * null.
     */
    private String _id = "";
    private String _address = "";
    private String _msg = "";
    private String _readState = "";
    private String _time = "";
    private String _folderName = "";

    public String getId() {
        return this._id;
    }

    /**
     * The parameter has the field's name, so the this. prefix is what makes the assignment reach
     * the field rather than the parameter.
     */
    public void setId(String _id) {
        this._id = _id;
    }

    public String getAddress() {
        return this._address;
    }

    public void setAddress(String _address) {
        this._address = _address;
    }

    public String getMsg() {
        return this._msg;
    }

    public void setMsg(String _msg) {
        this._msg = _msg;
    }

    public String getReadState() {
        return this._readState;
    }

    public void setReadState(String _readState) {
        this._readState = _readState;
    }

    public String getTime() {
        return this._time;
    }

    public void setTime(String _time) {
        this._time = _time;
    }

    public String getFolderName() {
        return this._folderName;
    }

    public void setFolderName(String _folderName) {
        this._folderName = _folderName;
    }
}
