/*
 * Empty Serializable class with no fields, so its instances carry no data.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class Trans_ExternalReference implements Serializable {
}
