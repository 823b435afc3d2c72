/*
 * Reads the running app's package info, turns it into display strings, and hands them to an
 * IValidateData in two calls: version details first, then the content provider authority data.
 * Construct it with the listener, then call validateData with any Context.
 */
package com.seltatra.paymentgateway.authenticate.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.seltatra.paymentgateway.authenticate.interfaces.IValidateData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reports the app's version, build, update date and copyright line,
 * and the content provider authority for user details.
*/
public class ValidateData {

    IValidateData iValidateData;
    public ValidateData(IValidateData iV) {
    iValidateData = iV;
    }


    public void validateData(Context context) {

    PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 requests only basic package info. If the lookup throws NameNotFoundException,
            // neither callback is made.
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // The pattern dd MMMM yyyy with a US locale gives a two-digit day, the English month
            // name and a four-digit year.
            SimpleDateFormat date1 = new SimpleDateFormat("dd MMMM yyyy", Locale.US);

            String version = "Version " + pInfo.versionName;
            // The versionCode is wrapped in parentheses, so a code of 42 gives "Build (42)".
            String build = "Build (" + pInfo.versionCode + ")";

            String releaseDate = date1.format(new Date(pInfo.lastUpdateTime));
            String copyright = "Copyright © " + new SimpleDateFormat("yyyy", Locale.US).format(new Date(pInfo.lastUpdateTime)) + " Sample Corp. All rights reserved";

            iValidateData.onReceivedData(version, build, releaseDate, copyright);

            // The authority and the content URI built from it are fixed strings, not read from the
            // package.
            String mAuthority = "com.jas.digitalkyats.provider";

            Uri mCallerIdUri = Uri.parse("content://" + mAuthority);
            String mCallerIdAuthority = "userdetails";
            iValidateData.onGetAuthorityData(mAuthority, mCallerIdAuthority, mCallerIdUri);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

  }
