/*
 * Serializable aggregate of one transaction's parts: transaction, geolocation, proximity, external
 * reference and cell tower data, all held in public fields.
 */
package com.seltatra.paymentgateway.authenticate.model;

import android.database.Cursor;

import java.io.Serializable;

public class Trans_SuccessTransaction implements Serializable {


    public Trans_Transactions lTransactions;
    public Trans_GeoLocations lGeoLocation;
    public Trans_Proximity lProximity;
    public Trans_ExternalReference lExternalReference;
    public TransactionsCellTower TransactionsCellTower;


    /**
     * Leaves every part null.
     */
    public Trans_SuccessTransaction() {


    }

    /**
     * The cursor is never read; this only creates an empty instance of each of the five parts, so
     * no column values are copied in.
     */
    public Trans_SuccessTransaction(Cursor cursor) {

        lTransactions = new Trans_Transactions();
        lGeoLocation = new Trans_GeoLocations();
        lProximity = new Trans_Proximity();
        lExternalReference=new Trans_ExternalReference();
        TransactionsCellTower=new TransactionsCellTower();
    }

}
