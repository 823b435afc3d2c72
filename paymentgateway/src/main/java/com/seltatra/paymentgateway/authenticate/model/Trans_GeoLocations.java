/*
 * Write-only holder for a cell id, latitude and longitude, all kept as text. Each starts as "", so
 * a value that was never set stays "" rather than null, unless a setter is given null.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class Trans_GeoLocations implements Serializable {

    private String CellID = "";
    private String Latitude = "";
    private String Longitude = "";

    public void setCellID(String cellID) {
        this.CellID = cellID;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }
}
