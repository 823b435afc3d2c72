/*
 * Receives ValidateData results in two calls: first the formatted version details, then the
 * provider authority and its URI.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

import android.net.Uri;

public interface IValidateData {
    void onReceivedData(String mVersion, String mBuild, String mDate, String mCopyRights);

    void onGetAuthorityData(String mAuthority, String mCallerIdAuthority, Uri mCallerIdUri);
}
