/*
 * Collects static helpers for an Android payment module: device, SIM, Wi-Fi, Bluetooth and cell
 * identifiers read from system services; amount parsing and formatting, including Myanmar digits;
 * a pattern-lock to numeric password encoder; custom toasts, an input filter and a shared progress
 * dialog; and SMS inbox reading. Most identifier getters catch every exception and return "", 0 or
 * false, so an empty result can mean a missing permission, an absent service or a truly empty
 * value. The pattern encoder feeds its digits through getNewNumber, and formatAmount relies on
 * convertBurmeseToEnglishNumber. The only shared state is the static progressDialog, which
 * showProgressDialog creates and hideProgressDialog clears, so the two are meant to be called in
 * pairs.
 */
package com.seltatra.paymentgateway.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.model.Sms;
import com.seltatra.paymentgateway.customView.CustomTextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Every method is static and no instance is ever needed; the single mutable static field is
 * progressDialog.
 */
public class Utils implements Constant {
    /**
     * One dialog shared by every caller; it stays bound to the Context it was first created with
     * until hideProgressDialog sets it back to null.
     */
    public static ProgressDialog progressDialog;

    /**
     * Opens the asset by name and returns its full text; a failure to open (for example a missing
     * file) is rethrown unchecked as RuntimeException, while read errors are handled inside
     * streamToString.
     */
    public static String readTextFileFromAssets(Context ctx, String fileName) {
        AssetManager am = ctx.getAssets();
        InputStream is = null;
        try {
            is = am.open(fileName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // streamToString closes the stream, so the caller does not close it here.
        return streamToString(is);
    }

    /**
     * Reads the whole stream into a String using the platform default charset, closing the stream
     * afterwards. A read error is printed and the text read so far is returned, so a failure
     * mid-stream yields a truncated string rather than an exception.
     */
    public static String streamToString(InputStream in) {

        InputStreamReader is = new InputStreamReader(in);
        StringBuilder sb = new StringBuilder();

        try {
            try {
                // Buffer of 10,000 chars; each read appends only the i chars actually filled, and
                // -1 marks the end of the stream.
                char[] read = new char[10 * 1000];
                int i;
                while (((i = is.read(read)) != -1))
                    sb.append(read, 0, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                // Closes the byte stream the caller passed in; doing it in finally means it runs
                // whether reading succeeded or not.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();

    }

    /**
     * Builds the two-character text "09" with each character in its own black span;
     * TextUtils.concat keeps both spans in the joined result.
     */
    public static CharSequence getMyanmarNumber() {
        SpannableString top = new SpannableString("0");
        top.setSpan(new ForegroundColorSpan(Color.BLACK), 0, top.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString bottom = new SpannableString("9");
        bottom.setSpan(new ForegroundColorSpan(Color.BLACK), 0, bottom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(top, bottom);
    }

    /**
     * Walks every network interface and returns the first non-loopback address found, IPv4 or IPv6
     * depending on enumeration order; returns null when there is none or when enumeration throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Returns "" without calling the telephony API when READ_PHONE_STATE is not granted, and also
     * on any exception.
     */
    public static String getDeviceSoftwareVersion(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(ct, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            return telephonyManager.getDeviceSoftwareVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * No permission check is done; a null manager or any other exception gives "".
     */
    public static String getNetworkCountryIso(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same pattern as getNetworkCountryIso, returning the operator code string from
     * TelephonyManager.
     */
    public static String getNetworkOperator(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getNetworkOperatorName(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Buckets the radio technology into "2G", "3G" or "4G"; any other code, including
     * NETWORK_TYPE_UNKNOWN, gives "Unknown", and an exception gives "". For example
     * NETWORK_TYPE_HSPAP maps to "3G" and NETWORK_TYPE_EDGE to "2G".
     */
    public static String getNetworkType(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            int teleType = telephonyManager.getNetworkType();
            switch (teleType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    break;
            }
            return "Unknown";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Maps the phone type constant to its name; an unlisted value or an exception falls through to
     * the final "".
     */
    public static String getPhoneType(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            int phoneType = telephonyManager.getPhoneType();

            switch (phoneType) {
                case (TelephonyManager.PHONE_TYPE_NONE):
                    return "NONE";
                case (TelephonyManager.PHONE_TYPE_GSM):
                    return "GSM";
                case (TelephonyManager.PHONE_TYPE_CDMA):
                    return "CDMA";
                case (TelephonyManager.PHONE_TYPE_SIP):
                    return "SIP";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The three SIM getters below share one shape: read the value straight from TelephonyManager
     * and return "" on any exception.
     */
    public static String getSimCountryIso(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getSimOperator(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getSimOperatorName(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gated on READ_PHONE_STATE like getDeviceSoftwareVersion, returning "" when it is missing.
     */
    public static String getVoiceMailNumber(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(ct, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            return telephonyManager.getVoiceMailNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * An exception returns false, which reads the same as not roaming.
     */
    public static boolean isNetworkRoaming(Context ct) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.isNetworkRoaming();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each Wi-Fi getter from here on reads the current WifiInfo from WifiManager and returns its
     * type's default ("", 0 or false) if anything throws, such as a null manager.
     */
    public static String getBSSID(Context ct) {
        try {
            WifiManager wifiManager = (WifiManager) ct.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getBSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacAddress(Context ct) {
        try {
            WifiManager wifiManager = (WifiManager) ct.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean getHiddenSSID(Context ct) {
        try {
            WifiManager wifiManager = (WifiManager) ct.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getHiddenSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getIpAddress(Context ct) {
        try {
            WifiManager wifiManager = (WifiManager) ct.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            return Formatter.formatIpAddress(ip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Link speed as WifiInfo reports it; 0 on failure.
     */
    public static int getLinkSpeed(Context ct) {
        try {
            WifiManager wifiManager = (WifiManager) ct.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getLinkSpeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getNetworkId(Context ct) {
        try {
            WifiManager wifiManager = (WifiManager) ct.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getNetworkId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * WifiInfo reports a UTF-8 SSID wrapped in double quotes, and this returns it without
     * stripping them.
     */
    public static String getSSID(Context ct) {
        try {
            WifiManager wifiManager = (WifiManager) ct.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * calculateSignalLevel with 5 levels maps the RSSI onto 0..4; 0 is also returned on failure,
     * so it cannot be told apart from the weakest level.
     */
    public static int getNetworkSignal(Context ct) {
        try {
            WifiManager wifiManager = (WifiManager) ct.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int rssi = wifiInfo.getRssi();
            return WifiManager.calculateSignalLevel(rssi, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * BluetoothManager exists only from API 18, hence the early "" below that level; a null
     * manager or adapter throws inside the try and also yields "".
     */
    public static String getBluetoothAddress(Context ct) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            return "";
        try {
            BluetoothManager btManger = (BluetoothManager) ct.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter btAdapter = btManger.getAdapter();
            return btAdapter.getAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same API guard and fallback as getBluetoothAddress, returning the adapter's name instead.
     */
    public static String getBuletoothName(Context ct) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            return "";
        try {
            BluetoothManager btManger = (BluetoothManager) ct.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter btAdapter = btManger.getAdapter();
            return btAdapter.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * versionCode int turned into a decimal string; "" if the package lookup fails.
     */
    public static String getVersionCode(Context ct) {
        String versionCode = "";
        try {
            PackageInfo pInfo = ct.getPackageManager().getPackageInfo(ct.getPackageName(),
                    0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Reads ANDROID_ID from Settings.Secure; "" only if the lookup throws, otherwise whatever the
     * provider returns.
     */
    public static String getAndroidDeviceUniqueID(Context context) {
        String androidId = "";
        try {
            androidId = android.provider.Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

    /**
     * This and the next two getters return Build constants as they are; the try blocks and ""
     * defaults only matter if reading throws.
     */
    public static String getPhoneModel() {
        String value = "";
        try {
            value = Build.MODEL;
        } catch (Exception e) {
        }
        return value;
    }

    public static String getPhoneBrand() {
        String value = "";
        try {
            value = Build.BRAND;
        } catch (Exception e) {
        }
        return value;
    }

    public static String getOSVersion() {
        String name = "";
        try {
            name = Build.VERSION.RELEASE;
        } catch (Exception e) {
        }
        return name;
    }


    /**
     * Returns "" when READ_PHONE_STATE is missing; otherwise the device id, falling back to the
     * Wi-Fi MAC from getMacID when the id is null or when the call throws SecurityException. Any
     * other exception leaves "".
     */
    public static String getDeviceIMEI(Context context) {
        String deviceUniqueIdentifier = "";
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // getDeviceId is called twice, once to test for null and once for the value kept.
            if (tm.getDeviceId() != null) {
                deviceUniqueIdentifier = tm.getDeviceId();
            } else {
                deviceUniqueIdentifier = getMacID(context);
            }
        } catch (SecurityException e) {
            deviceUniqueIdentifier = getMacID(context);
        } catch (Exception e) {
        }
        return deviceUniqueIdentifier;
    }

    /**
     * Has no try of its own, so a null WifiManager or WifiInfo raises to the caller.
     */
    public static String getMacID(Context context) {
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        return wifiInf.getMacAddress();
    }

    /**
     * Requires both fine and coarse location; if either is missing it returns 0. The cell location
     * is cast to GsmCellLocation, so a CDMA or null location throws and is swallowed. The return
     * in finally overrides every earlier exit, so the result is the cell id on success and 0
     * otherwise.
     */
    public static int getCellId(Context ctx) {
        int cellId = 0;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return cellId;
            }
            GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();
            cellId = location.getCid();
            return cellId;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards any pending exception, including ones not caught
            // above.
            return cellId;
        }
    }


    /**
     * Lint's permission check is suppressed and no runtime permission check is done here; any
     * exception from getCellLocation ends in "".
     */
    @SuppressLint("MissingPermission")
    public static String getLACAndCID(Context ctx) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // A GSM device returns its cell id only when it is positive; otherwise it falls
            // through to the CDMA test below, which returns "" because the type is GSM.
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation)
                        telephonyManager.getCellLocation();
                if (gsmCellLocation != null && gsmCellLocation.getCid() > 0) {
                    return String.valueOf(gsmCellLocation.getCid());
                }
            }

            if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA)
                return "";

            // For CDMA the base station id is returned in place of a cell id, again only when
            // positive, else "".
            CdmaCellLocation cdmaLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
            String str_lacandcid = "";
            if (cdmaLocation != null && cdmaLocation.getBaseStationId() > 0) {
                str_lacandcid = String.valueOf(cdmaLocation.getBaseStationId());
            }
            return str_lacandcid;
        } catch (Exception e) {

        }
        return "";
    }


    /**
     * Starts from the default "123456789" and replaces it only when READ_PHONE_STATE is granted
     * and the SIM serial is non-empty; the return in finally yields whatever value is held, also
     * after an exception.
     */
    public static String simSerialNumber(Context context) {
        String str_simSerialNumber = "123456789";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // getSimSerialNumber is read twice; the second value is the one kept.
                if (!TextUtils.isEmpty(telephonyManager.getSimSerialNumber())) {
                    str_simSerialNumber = telephonyManager.getSimSerialNumber();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return str_simSerialNumber;
        }

    }

    /**
     * Wi-Fi wins when both Wi-Fi and mobile report connected; "" when neither does.
     */
    public static String getConnectedNetworkType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();

        if (isWiFi)
            return "WIFI";

        if (isMobile)
            return "NETWORK DATA";

        return "";

    }

    // Turns "row-col&row-col..." pattern cells into digits, then interleaves letters and digits derived from them and the password.
    public static String convertPatternIntoNumberPassword(String inputValue, String password) {
        // Each cell "r-c" appends 3*r+c+1, so on a 3x3 grid with rows and columns 0..2 every cell
        // becomes one digit 1..9; for "0-0&1-2" the cells give 1 and 6 and pinNumber is "16". A
        // cell without "-" throws ArrayIndexOutOfBoundsException and a non-numeric part
        // NumberFormatException, neither caught here.
        String pinNumber = "";
        if (inputValue.length() > 0) {
            String[] numbers = inputValue.split("&");
            for (String cell : numbers) {
                String[] data = cell.split("-");
                String add = String.valueOf((3 * Integer.parseInt(data[0]))
                        + Integer.parseInt(data[1]) + 1);
                pinNumber = pinNumber + add;
            }
        }

        String multiPIN = "";
        try {
            // The PIN and password are multiplied as longs; an empty pinNumber or non-numeric
            // password throws NumberFormatException, leaving multiPIN empty so "" is returned.
            // With pinNumber "16" and password "7" the product is "112".
            multiPIN = String.valueOf(Long.valueOf(pinNumber)
                    * Long.valueOf(password));
        } catch (NumberFormatException e) {
        }
        if (multiPIN.isEmpty()) {
            return "";
        }

        // Keeps the last pinNumber.length() digits of the product, so "112" keeps "12". The
        // product needs at least that many digits or substring throws
        // StringIndexOutOfBoundsException; a password of "0" gives "0", which is too short.
        int remainSize = multiPIN.length();
        String firstRemainSize = multiPIN.substring(remainSize
                - pinNumber.length());

        char[] num2 = firstRemainSize.toCharArray();

        // p1 encodes the PIN and p2 the reversed tail: getNewNumber("16") is "BH" and
        // getNewNumber("21") is "CC".
        char[] p1 = Utils.getNewNumber(pinNumber).toCharArray();
        char[] p2 = Utils.getNewNumber(
                new StringBuilder(firstRemainSize).reverse().toString())
                .toCharArray();

        String numberPassword = "";
        // Builds one group of three per PIN digit: letter from p1, tail digit, letter from p2; the
        // example gives "B1C" + "H2C" = "B1CH2C". The loop is sized by p1, so num2 and p2 must be
        // at least as long; getNewNumber drops positions whose key leaves 0..20, and then the
        // lengths differ and indexing can throw.
        for (int i = 0; i < p1.length; i++) {
            numberPassword = numberPassword + p1[i] + num2[i] + p2[i];
        }
        return numberPassword;

    }

    /**
     * Same encoding as the two-argument overload, but ctx is not read and a NumberFormatException
     * from an empty PIN or non-numeric password propagates instead of returning "". The product is
     * taken as password times PIN, which is the same value.
     */
    public static String convertPatternIntoNumberPassword(Context ctx, String inputValue, String password) {
        String pinNumber = "";
        if (inputValue.length() > 0) {
            String[] numbers = inputValue.split("&");
            for (String cell : numbers) {
                String[] data = cell.split("-");
                String add = String.valueOf((3 * Integer.parseInt(data[0]))
                        + Integer.parseInt(data[1]) + 1);
                pinNumber = pinNumber + add;
            }
        }

        String multiPIN = String.valueOf(Long.valueOf(password)
                * Long.valueOf(pinNumber));

        int remainSize = multiPIN.length();
        String firstRemainSize = multiPIN.substring(remainSize
                - pinNumber.length());

        char[] num2 = firstRemainSize.toCharArray();

        char[] p1 = Utils.getNewNumber(pinNumber).toCharArray();
        char[] p2 = Utils.getNewNumber(
                new StringBuilder(firstRemainSize).reverse().toString())
                .toCharArray();

        String numberPassword = "";
        for (int i = 0; i < p1.length; i++) {
            numberPassword = numberPassword + p1[i] + num2[i] + p2[i];
        }
        return numberPassword;
    }


    /**
     * Adds US thousands separators to the integer part and copies the original fractional text
     * unchanged; existing commas are stripped first and "" is returned as is. For "1234567.89" the
     * double formats to "1,234,567" and ".89" is appended, giving "1,234,567.89". A non-numeric
     * string throws NumberFormatException from parseDouble.
     */
    public static String convertNumberStringThousand(String purchaseamount) {
        if (!purchaseamount.equals("")) {
            if (purchaseamount.contains(",")) {
                purchaseamount = purchaseamount.replaceAll(",", "");
            }
            Double myNumber = Double.parseDouble(purchaseamount);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###");
            formatter.setRoundingMode(RoundingMode.DOWN); // the decimals are added back below
            if (purchaseamount.contains(".")) {
                // Takes everything from the last "." onward, dot included, so the fraction is
                // copied as typed rather than rounded: "12.5000" gives "12" + ".5000".
                String main = purchaseamount.substring(purchaseamount.lastIndexOf("."), purchaseamount.length());
                return formatter.format(myNumber) + main;
            } else {
                return formatter.format(myNumber);
            }
        } else {
            return purchaseamount;
        }
    }

    // Maps each digit plus its position to a letter: 0-9 -> A-J, 10-20 -> a-k.
    public static String getNewNumber(String number) {
        String newNumber = "";
        int numberSize = number.length();
        for (int i = 0; i < numberSize; i++) {
            // The switch key is position plus digit; a key above 20 (for example position 12
            // holding 9) or below 0 leaves checkASCII empty, so that position adds nothing. For
            // "16": i=0 with 1 gives key 1, "B"; i=1 with 6 gives key 7, "H".
            int digit = Character.getNumericValue(number.charAt(i));

            String checkASCII = "";
            switch (i + digit) {
                case 0:
                    checkASCII = "A";
                    break;
                case 1:
                    checkASCII = "B";
                    break;
                case 2:
                    checkASCII = "C";
                    break;
                case 3:
                    checkASCII = "D";
                    break;
                case 4:
                    checkASCII = "E";
                    break;
                case 5:
                    checkASCII = "F";
                    break;
                case 6:
                    checkASCII = "G";
                    break;
                case 7:
                    checkASCII = "H";
                    break;
                case 8:
                    checkASCII = "I";
                    break;
                case 9:
                    checkASCII = "J";
                    break;
                case 10:
                    checkASCII = "a";
                    break;
                case 11:
                    checkASCII = "b";
                    break;
                case 12:
                    checkASCII = "c";
                    break;
                case 13:
                    checkASCII = "d";
                    break;
                case 14:
                    checkASCII = "e";
                    break;
                case 15:
                    checkASCII = "f";
                    break;
                case 16:
                    checkASCII = "g";
                    break;
                case 17:
                    checkASCII = "h";
                    break;
                case 18:
                    checkASCII = "i";
                    break;
                case 19:
                    checkASCII = "j";
                    break;
                case 20:
                    checkASCII = "k";
                    break;
            }
            newNumber = newNumber + checkASCII;
        }
        return newNumber;
    }

    /**
     * Same default-and-replace flow as simSerialNumber but with the subscriber id; "123456789" is
     * also returned when the id is empty or reading throws.
     */
    public static String getSimSubscriberID(Context ctx) {
        String str_simSerialNumber = "123456789";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(telephonyManager.getSubscriberId())) {
                    str_simSerialNumber = telephonyManager
                            .getSubscriberId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return str_simSerialNumber;
        }
    }


    /**
     * Ignores the context and returns Typeface.DEFAULT; the toast helpers use it for the message
     * face.
     */
    public static Typeface getFont(Context context) {
        return Typeface.DEFAULT;
    }

    /**
     * Returns true as soon as any network reports State.CONNECTED; it looks only at the reported
     * state and sends nothing over the network. A null manager or null array gives false.
     */
    public static boolean isReallyConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;

        NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
        if (allNetworkInfo == null)
            return false;

        for (int i = 0; i < allNetworkInfo.length; i++) {
            if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED)
                return true;
        }

        return false;
    }


    /**
     * Inflates toast_layout_ok_pay, fills the message and shows it as a short toast centred on
     * screen. exclamation picks the glyph, U+2757 for true and U+26A0 for false; background and
     * black text color are the same in both branches. exclamation is a boxed Boolean, so null
     * throws NullPointerException at the if, and a null ctx fails inside LayoutInflater.from.
     */
    public static void showCustomToastMsg(Context ctx, String message, Boolean exclamation) {
        LayoutInflater inflater2 = LayoutInflater.from(ctx);
        View customToastroot2 = inflater2.inflate(R.layout.toast_layout_ok_pay, null);
        CustomTextView alertText = customToastroot2.findViewById(R.id.alertText);
        CustomTextView appTitle = customToastroot2.findViewById(R.id.appTitle);
        ImageView alertSms = customToastroot2.findViewById(R.id.alert_sms);
        ImageView Alert = customToastroot2.findViewById(R.id.alert);
        ImageView headertopokdollor = customToastroot2.findViewById(R.id.headertop_okdollor);
        ImageView alert_top = customToastroot2.findViewById(R.id.alert_top);
        CustomTextView appTitlesecond = customToastroot2.findViewById(R.id.appTitlesecond);
        LinearLayout layouttoast2 = customToastroot2.findViewById(R.id.layoutToast);
        CustomTextView alertMsg2 = customToastroot2.findViewById(R.id.alertMsg);
        if (exclamation) {
            layouttoast2.setBackgroundResource(R.drawable.toast_rounded_corner);
            alertMsg2.setTextColor(ctx.getResources().getColor(R.color.black));
            alertText.setText("\u2757");
        } else {
            layouttoast2.setBackgroundResource(R.drawable.toast_rounded_corner);
            alertMsg2.setTextColor(ctx.getResources().getColor(R.color.black));
            alertText.setText("\u26A0");
        }
        // The header image is made visible whichever glyph was chosen.
        headertopokdollor.setVisibility(View.VISIBLE);
        alertMsg2.setText(message);
        alertMsg2.setTypeface(getFont(ctx),
                Typeface.NORMAL);
        Toast toastWithImageAndText2 = new Toast(ctx);
        toastWithImageAndText2.setView(customToastroot2);
        toastWithImageAndText2.setGravity(Gravity.CENTER, 0, 0);
        toastWithImageAndText2.setDuration(Toast.LENGTH_SHORT);
        toastWithImageAndText2.show();
    }


    /**
     * Same as the String overload, but the message is a string resource id resolved by
     * setText(int); the same boxed Boolean rule applies.
     */
    public static void showCustomToastMsg(Context ctx, int message, Boolean exclamation) {
        LayoutInflater inflater2 = LayoutInflater.from(ctx);
        View customToastroot2 = inflater2.inflate(R.layout.toast_layout_ok_pay, null);
        CustomTextView alertText = customToastroot2.findViewById(R.id.alertText);
        CustomTextView appTitle = customToastroot2.findViewById(R.id.appTitle);
        ImageView alertSms = customToastroot2.findViewById(R.id.alert_sms);
        ImageView Alert = customToastroot2.findViewById(R.id.alert);
        ImageView headertopokdollor = customToastroot2.findViewById(R.id.headertop_okdollor);
        ImageView alert_top = customToastroot2.findViewById(R.id.alert_top);
        CustomTextView appTitlesecond = customToastroot2.findViewById(R.id.appTitlesecond);
        LinearLayout layouttoast2 = customToastroot2.findViewById(R.id.layoutToast);
        CustomTextView alertMsg2 = customToastroot2.findViewById(R.id.alertMsg);
        if (exclamation) {
            layouttoast2.setBackgroundResource(R.drawable.toast_rounded_corner);
            alertMsg2.setTextColor(ctx.getResources().getColor(R.color.black));
            alertText.setText("\u2757");
        } else {
            layouttoast2.setBackgroundResource(R.drawable.toast_rounded_corner);
            alertMsg2.setTextColor(ctx.getResources().getColor(R.color.black));
            alertText.setText("\u26A0");
        }
        headertopokdollor.setVisibility(View.VISIBLE);
        alertMsg2.setText(message);
        alertMsg2.setTypeface(getFont(ctx),
                Typeface.NORMAL);
        Toast toastWithImageAndText2 = new Toast(ctx);
        toastWithImageAndText2.setView(customToastroot2);
        toastWithImageAndText2.setGravity(Gravity.CENTER, 0, 0);
        toastWithImageAndText2.setDuration(Toast.LENGTH_SHORT);
        toastWithImageAndText2.show();
    }


    /**
     * Replaces any existing filters on the field with two: a LengthFilter capping the text at
     * length chars and a filter that rejects characters. If any character in the inserted range is
     * blocked, the whole insertion becomes "", so pasting "ab#c" inserts nothing; returning null
     * keeps the input as typed.
     */
    public static void setMaxLength(EditText editText1, int length) {
        InputFilter filter = new InputFilter() {
            //When any character in the
            //successive characters in the string is one of the specified the blocked item, it will not appear!
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String sourceTemp = "/%#&\\;<>?[]\"^_|~";
                for (int i = start; i < end; i++) {
                    final String filterString = String.valueOf(source.charAt(i));
                    // The blocked set is / % # & \ ; < > ? [ ] " ^ _ | ~ @ and -; none of these
                    // has a case, so equalsIgnoreCase acts as plain equals.
                    if (filterString.equalsIgnoreCase("/") || filterString.equalsIgnoreCase("%") || filterString.equalsIgnoreCase("#")
                            || filterString.equalsIgnoreCase("&") || filterString.equalsIgnoreCase("\\")
                            || filterString.equalsIgnoreCase(";") || filterString.equalsIgnoreCase("<")
                            || filterString.equalsIgnoreCase(">") || filterString.equalsIgnoreCase("?")
                            || filterString.equalsIgnoreCase("[") || filterString.equalsIgnoreCase("]")
                            || filterString.equalsIgnoreCase("\"") || filterString.equalsIgnoreCase("^")
                            || filterString.equalsIgnoreCase("_") || filterString.equalsIgnoreCase("|")
                            || filterString.equalsIgnoreCase("~") || filterString.equalsIgnoreCase("@")
                            || filterString.equalsIgnoreCase("-")) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Filters run in array order, so the length cap is applied before the character check.
        editText1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length), filter});
    }


    /**
     * Creates the shared dialog on first use with the MyTheme style and the given context, then
     * reuses it on later calls even with another context until hideProgressDialog clears it. The
     * dialog is shown only when context is an Activity that is not finishing; other contexts get
     * the instance back unshown. A null context returns the current field, possibly null.
     */
    public static ProgressDialog showProgressDialog(Context context, String message, boolean cancellation) {
        try {
            if (context != null) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context, R.style.MyTheme);
                }
                // When the dialog is already showing, its cancel flags stay as the earlier call
                // set them.
                if (!progressDialog.isShowing()) {
                    progressDialog.setCanceledOnTouchOutside(cancellation);
                    // cancellation controls both back-press and outside-touch cancelling together.
                    progressDialog.setCancelable(cancellation);
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing()) {
                            progressDialog.show();
                        }
                    }

                }
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Utils.progressDialog;
    }


    /**
     * Dismisses a showing dialog and sets the field to null on every path, so the next
     * showProgressDialog builds a fresh dialog on its new context. A dialog that exists but is not
     * showing is dropped without dismiss.
     */
    public static void hideProgressDialog() {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                progressDialog = null;
            }
        } else {


            progressDialog = null;

        }

    }


    /**
     * Returns true if any task returned by getRunningTasks has a base activity from this app's
     * package, compared ignoring case; false for a null context.
     */
    public static boolean isRunning(Context context) {

        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);


            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (context.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Returns up to limit inbox messages, newest first, or an empty list when READ_SMS is not
     * granted or the query returns null. LIMIT and OFFSET are appended to the sort order; with
     * start fixed at 0, a limit of 5 yields "date DESC LIMIT 5 OFFSET 0".
     */
    public static ArrayList<Sms> getAllSms(Context context, int limit) {
        ArrayList<Sms> lstSms = new ArrayList<Sms>();
        Sms objSms;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return lstSms;
        }
        Uri message = Uri.parse("content://sms/inbox");
        ContentResolver cr = context.getContentResolver();

        int start = 0;
        Cursor c = cr.query(message, null, null, null, "date" + " DESC" + " LIMIT " + limit + " OFFSET " + start + "");
        if (null == c) {
            return new ArrayList<Sms>();
        }

        // The loop is bounded by the cursor count and advances with moveToNext after each row.
        int totalSMS = c.getCount();

        if (c.moveToFirst()) {
            for (int i = 0; i < totalSMS; i++) {


                objSms = new Sms();

                objSms.setId(c.getString(c.getColumnIndexOrThrow("_id")));
                objSms.setAddress(c.getString(c
                        .getColumnIndexOrThrow("address")));
                objSms.setMsg(c.getString(c.getColumnIndexOrThrow("body")));
                // getColumnIndex returns -1 for a missing read column, unlike the OrThrow lookups
                // around it.
                objSms.setReadState(c.getString(c.getColumnIndex("read")));
                // Type text containing "1" is filed as "inbox" and anything else as "sent"; the
                // query itself targets the inbox URI.
                if (c.getString(c.getColumnIndexOrThrow("type")).contains("1")) {
                    objSms.setFolderName("inbox");
                } else {
                    objSms.setFolderName("sent");
                }

                lstSms.add(objSms);

                c.moveToNext();

            }
        }
        // The cursor is closed only on the normal path; an exception from a column lookup leaves
        // before this line.
        c.close();
        return lstSms;

    }


    /**
     * With one active subscription it returns that ICCID whatever simSlot is; with two, simSlot 0
     * or 1 picks the first or second entry in list order; a null list, any other count or any
     * other slot gives "". Lint's permission warning is suppressed and no runtime check is made
     * here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)

    @SuppressLint("MissingPermission")
    public static String getDualSimId_vali(Context ctz, int simSlot) {
        List<SubscriptionInfo> list;

        SubscriptionManager manager = SubscriptionManager.from(ctz);
        String SimCardNumber = "";
        SubscriptionInfo subscriptionInfo;
        SubscriptionInfo subscription1;
        SubscriptionInfo subscription2;
        String iccid1;
        String iccid2;
        list = manager.getActiveSubscriptionInfoList();
        if (list != null) {

            if (list.size() == 1) {
                subscriptionInfo = list.get(0);
                SimCardNumber = subscriptionInfo.getIccId();
            }
            if (list.size() == 2) {
                subscription1 = list.get(0);
                subscription2 = list.get(1);
                iccid1 = subscription1.getIccId();
                iccid2 = subscription2.getIccId();


                if (simSlot == 0) {
                    SimCardNumber = iccid1;

                }
                if (simSlot == 1) {
                    SimCardNumber = iccid2;

                }
            }
        }
        return SimCardNumber;
    }

    /**
     * Returns null without READ_PHONE_STATE, "" when nothing matches, and otherwise the subscriber
     * id from the reflected getSubscriberId(int) for the chosen slot's subscription id.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimSubcriderIds(Context ctz, int SIMNumber) {
        String[] simIds = new String[2];
        String SimCardNumber = "";
        TelephonyManager mTelephonyManager;
        mTelephonyManager = (TelephonyManager) ctz
                .getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(ctz, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            // getSubscriberId(int) is hidden API, so it is called by reflection
            Method m1 = TelephonyManager.class.getMethod("getSubscriberId", int.class);
            SubscriptionManager subscriptionManager = (SubscriptionManager) ctz.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // With a single active SIM, the TelephonyInfo readiness flags decide which slot is
            // queried; SIMNumber must name a ready slot or the result stays "". The value lands in
            // simIds[0] for either slot.
            if (subscriptionManager.getActiveSubscriptionInfoCount() == 1) {
                TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(ctz);
                boolean isSIM1 = telephonyInfo.isSIM1Ready();
                boolean isSIM2 = telephonyInfo.isSIM2Ready();
                if (isSIM1 && SIMNumber == 0) {
                    simIds[0] = (String) m1.invoke(mTelephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId());
                    SimCardNumber = simIds[0];
                }
                if (isSIM2 && SIMNumber == 1) {
                    simIds[0] = (String) m1.invoke(mTelephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId());
                    SimCardNumber = simIds[0];
                }
            }
            // With two or more active SIMs both slots are read before SIMNumber picks one; only
            // the three reflective exceptions below are caught, so any other exception reaches the
            // caller.
            if (subscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                simIds[0] = (String) m1.invoke(mTelephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId());
                simIds[1] = (String) m1.invoke(mTelephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId());
                if (SIMNumber == 0) {
                    SimCardNumber = simIds[0];
                }
                if (SIMNumber == 1) {
                    SimCardNumber = simIds[1];
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return SimCardNumber;
    }

    /**
     * Parses a possibly comma-grouped amount, rounds it to two decimals half-even and formats it
     * with English grouping; whole numbers lose the ".00". "1000" gives "1,000" and "1234.5" gives
     * "1,234.50". Blank input returns "0.0"; a parse error is printed and an empty span is
     * returned.
     */
    public static SpannableString formatAmount(String amount, Context mContext) {
        SpannableString spannableStringAmount = new SpannableString("");
        try {
            // If amount contains any of the ten string resources one through ten, it goes through
            // convertBurmeseToEnglishNumber first; the resources are looked up afresh for each
            // check.
            if (amount.contains(mContext.getResources().getString(R.string.one)) || amount.contains(mContext.getResources().getString(R.string.two)) || amount.contains(mContext.getResources().getString(R.string.three)) || amount.contains(mContext.getResources().getString(R.string.four)) || amount.contains(mContext.getResources().getString(R.string.five)) || amount.contains(mContext.getResources().getString(R.string.six)) || amount.contains(mContext.getResources().getString(R.string.seven)) || amount.contains(mContext.getResources().getString(R.string.eight)) || amount.contains(mContext.getResources().getString(R.string.nine)) || amount.contains(mContext.getResources().getString(R.string.ten))) {
                amount = convertBurmeseToEnglishNumber(amount);
            }
            if (amount.trim().isEmpty()) {
                return new SpannableString("0.0");
            }
            String plainString = amount.replace(",", "");
            // Half-even rounding at scale 2: "2.345" becomes "2.34" and "2.355" becomes "2.36".
            BigDecimal bigDecimal = new BigDecimal(plainString.trim()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            String f1 = bigDecimal.toString();
            // After setScale(2), ".00" can only be the whole fraction, so this strips it and sends
            // integral amounts to the grouping-only branch.
            if (f1.contains(".00")) {
                f1 = f1.replace(".00", "");
            }
            if (f1.contains(".")) {
                BigDecimal big = new BigDecimal(f1).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                // "#,###.00" forces two fraction digits but no integer digit, so 0.5 formats as
                // ".50"; the check at the end of the method turns it into "0.50".
                DecimalFormat nf2 = new DecimalFormat("#,###.00", new DecimalFormatSymbols(Locale.ENGLISH));
                String amo = nf2.format(big);
                String unicode = convertBurmeseToEnglishNumber(amo);
                spannableStringAmount = new SpannableString(unicode);
            } else {
                // Any Myanmar digit U+1040..U+1049 still in f1 is mapped to ASCII before
                // Double.parseDouble.
                if (f1.contains("\u1041") || f1.contains("\u1042") || f1.contains("\u1043") || f1.contains("\u1044") || f1.contains("\u1045") || f1.contains("\u1046") || f1.contains("\u1047") || f1.contains("\u1048") || f1.contains("\u1049") || f1.contains("\u1040")) {
                    f1 = convertBurmeseToEnglishNumber(f1);
                }
                double f = Double.parseDouble(f1);
                NumberFormat nf2 = new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.ENGLISH));
                String amo = nf2.format(f);
                if (amo.contains(".00")) {
                    amo = amo.replace(".00", "");
                }
                // convertBurmeseToEnglishNumber returns text unchanged when it already holds ASCII
                // digits, as the formatted output does.
                String unicode = convertBurmeseToEnglishNumber(amo);
                spannableStringAmount = new SpannableString(unicode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A result starting with "." gets a leading "0"; an empty span from a failure is returned
        // as it is.
        if (spannableStringAmount.toString().startsWith(".")) {
            SpannableString top = new SpannableString("0");
            spannableStringAmount = new SpannableString(TextUtils.concat(top, spannableStringAmount));
        }
        return spannableStringAmount;
    }

    public static String convertBurmeseToEnglishNumber(String amount) {
        StringBuilder sb = new StringBuilder();

        if (amount.contains("1") || amount.contains("2") || amount.contains("3") || amount.contains("4") || amount.contains("5")
                || amount.contains("6") || amount.contains("7") || amount.contains("8") || amount.contains("9") || amount.contains("0")) {
            return amount;
        }
        for (int i = 0; i < amount.length(); i++) {

            switch (amount.charAt(i)) {
                case 0x1041:
                    sb.append("1");
                    break;
                case 0x1042:
                    sb.append("2");
                    break;
                case 0x1043:
                    sb.append("3");
                    break;
                case 0x1044:
                    sb.append("4");
                    break;
                case 0x1045:
                    sb.append("5");
                    break;
                case 0x1046:
                    sb.append("6");
                    break;
                case 0x1047:
                    sb.append("7");
                    break;
                case 0x1048:
                    sb.append("8");
                    break;
                case 0x1049:
                    sb.append("9");
                    break;
                case 0x1040:
                    sb.append("0");
                    break;
                case '.':
                    sb.append(".");
                    break;
                case ',':
                    sb.append(",");
                    break;
            }

        }
        return sb.toString();
    }


    /**
     * Single toast builder for both message kinds: isResId selects setText(messageId) or
     * setText(message), and the other argument is ignored. A null context is logged and nothing is
     * shown. Layout, glyph choice and centred short duration match showCustomToastMsg, but the
     * header image keeps the visibility the layout defines.
     */
    public static void showToast(Context ctx, int messageId, String message, boolean exclamation, boolean isResId) {

        if (ctx == null) {
            Log.e("Utils.java:", "showCustomToastMsg :: No context obj");
            return;
        }

        LayoutInflater inflater2 = LayoutInflater.from(ctx);
        View customToastroot2 = inflater2.inflate(R.layout.toast_layout_ok_pay, null);
        CustomTextView alertText = customToastroot2.findViewById(R.id.alertText);
        LinearLayout layouttoast2 = customToastroot2.findViewById(R.id.layoutToast);
        CustomTextView alertMsg2 = customToastroot2.findViewById(R.id.alertMsg);
        if (exclamation) {
            alertText.setText("\u2757");
        } else {
            alertText.setText("\u26A0");
        }
        layouttoast2.setBackgroundResource(R.drawable.toast_rounded_corner);
        alertMsg2.setTextColor(ctx.getResources().getColor(R.color.black));
        if (isResId) {
            alertMsg2.setText(messageId);
        } else {
            alertMsg2.setText(message);
        }
        alertMsg2.setTypeface(getFont(ctx),
                Typeface.NORMAL);
        Toast toastWithImageAndText2 = new Toast(ctx);
        toastWithImageAndText2.setView(customToastroot2);
        toastWithImageAndText2.setGravity(Gravity.CENTER, 0, 0);
        toastWithImageAndText2.setDuration(Toast.LENGTH_SHORT);
        toastWithImageAndText2.show();
    }


}
