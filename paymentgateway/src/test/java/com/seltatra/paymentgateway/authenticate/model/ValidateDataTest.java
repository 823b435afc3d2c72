package com.seltatra.paymentgateway.authenticate.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.seltatra.paymentgateway.authenticate.interfaces.IValidateData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ValidateDataTest {

    @Test
    public void reportsTheVersionThenTheProviderAuthority() {
        Application context = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info sets what PackageManager returns for this app before
        // ValidateData reads it.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionName = "2.1";
        info.versionCode = 21;
        info.lastUpdateTime = 1781524800000L; // 15 June 2026, noon UTC
        List<Object> reported = new ArrayList<>();

        new ValidateData(new IValidateData() {
            @Override
            public void onReceivedData(String mVersion, String mBuild, String mDate, String mCopyRights) {
                reported.addAll(Arrays.asList(mVersion, mBuild, mDate, mCopyRights));
            }

            @Override
            public void onGetAuthorityData(String mAuthority, String mCallerIdAuthority, Uri mCallerIdUri) {
                reported.addAll(Arrays.asList(mAuthority, mCallerIdAuthority, mCallerIdUri));
            }
        }).validateData(context);

        // The version and build come back already labelled, with the build code in parentheses.
        // The update time comes back as day, month name and year, and the URI is the authority
        // under the content scheme.
        assertEquals(Arrays.asList("Version 2.1", "Build (21)", "15 June 2026",
                "Copyright \u00A9 2026 Sample Corp. All rights reserved", "com.jas.digitalkyats.provider",
                "userdetails", Uri.parse("content://com.jas.digitalkyats.provider")), reported);
    }
}
