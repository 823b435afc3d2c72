/*
 * Shared string keys and integer request codes, implicitly public static final as interface
 * fields.
 */
package com.seltatra.paymentgateway.utils;

public interface OKIdentifier {
    String OK_ACCESS = "authentication";
    String OK_ACCESS_INSIDE = "authentication_inside";
    String VERIFY_MOBILE_NO = "MOBILE_NO";
    String REQUEST_PACKAGE = "REQUEST_PACKAGE";
    String AMOUNT = "AMOUNT";
    String COMMENTS = "COMMENTS";
    /**
     * All three request codes equal 999, so a returned code cannot tell them apart.
     */
    int REQUEST_CODE = 999;
    int REQUEST_CODE_1 = 999;
    int REQUEST_CODE_2 = 999;

    String FROM = "from";
    String FLAG = "flag";
    String LISTENER="LISTENER";
    String Data = "Data";

}
