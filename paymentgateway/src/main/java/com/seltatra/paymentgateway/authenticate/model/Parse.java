/*
 * Static helpers that read single values out of a JSON string or turn an XML string into an object
 * with Simple XML. Each one catches any exception, prints its stack trace and returns a fallback
 * instead of throwing: "" for strings, false for booleans and null for objects. validateResponse
 * chains the helpers: it pulls the XML text from the "EstelResponse" JSON key unless onlyXml is
 * set, removes double quotes, and reads the result into an AuthDto. Every Persister shares one
 * static RegistryMatcher.
 */
package com.seltatra.paymentgateway.authenticate.model;

import android.text.TextUtils;

import org.json.JSONObject;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;
import org.simpleframework.xml.transform.RegistryMatcher;

@SuppressWarnings("CanBeFinal")
public class Parse {

    /**
     * Shared by every Persister that createPersister builds; this class registers no transforms on
     * it.
     */
    private final static RegistryMatcher REGISTRY_MATCHER = new RegistryMatcher();

    /**
     * Returns the key's value trimmed, or "" when the text is not valid JSON or has no such key;
     * for example {"a":" x "} with key "a" gives "x".
     */
    public static String parseDataFromKey(String result, String datakey) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.has(datakey)) return value;
            value = jsonObject.getString(datakey).trim();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return value;
    }

    /**
     * Builds a new Persister on each call; malformed or empty XML makes the read throw, and the
     * method then returns null.
     */
    public static <T> T xmlToObject(String xmlString, Class<T> clazz) {
        Persister serializer = createPersister(0);
        try {
            return serializer.read(clazz, xmlString);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }


    /**
     * Unlike parseDataFromKey, the value is not trimmed, and a missing key makes getString throw,
     * which is caught and gives "".
     */
    public static String getDataFromKey(String result, String datakey) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            value = jsonObject.getString(datakey);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return value;
    }

    /**
     * Returns true only when the "Code" value equals errorCode ignoring case; for example Code
     * "ok" against "OK" gives true, while a missing Code or invalid JSON gives false.
     */
    public static boolean isRequestedSuccess(String result, String errorCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("Code");
            @SuppressWarnings("UnusedAssignment") String message = jsonObject.optString("Msg");
            if (code.equalsIgnoreCase(errorCode)) {
                return true;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

  /**
   * "Code" is read first, so when it is absent getString throws before "Msg" is reached and "" is
   * returned even if a Msg exists.
   */
  public static String getMsg(String result) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("Code");
            value = jsonObject.getString("Msg");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return value;
    }

    /**
     * The int becomes the Format argument; the only caller here passes 0.
     */
    private static Persister createPersister(int version) {
        return new Persister(new AnnotationStrategy(), REGISTRY_MATCHER, new Format(version));
    }

    /**
     * Returns null for a null or empty result or when the XML cannot be read. If EstelResponse is
     * absent, the extracted text is "", so the read fails and null is returned.
     */
    public static AuthDto validateResponse(String result, boolean onlyXml) {
        AuthDto value =null;
        try {
            if (!TextUtils.isEmpty(result)) {
                 if (!onlyXml) {
                     String xmlObj = Parse.parseDataFromKey(result, "EstelResponse");
                     // Every double-quote character is removed from the text before it is read as
                     // XML.
                     xmlObj = xmlObj.replace("\"", "");
                    value= Parse.xmlToObject(xmlObj, AuthDto.class);
                  } else {
                    result = result.replace("\"", "");
                    value=   Parse.xmlToObject(result, AuthDto.class);
                 }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Gives false for invalid JSON as well as for a missing key.
     */
    public static boolean hasKey(String result, String key) {
        boolean value = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            value = jsonObject.has(key);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return value;
    }

    public static boolean validateResponseKeyBoolean(String result, String key) {
        boolean value = false;
        // A null or empty result returns false without any parsing.
        if (!TextUtils.isEmpty(result)) {
            value = getBooleanFromKey(result, key);
        }
        return value;
    }
    /**
     * Gives false when the key is absent or the JSON is invalid, and also when the value cannot be
     * read as a boolean, because the exception is caught.
     */
    public static boolean getBooleanFromKey(String result, String key) {
        boolean value = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has(key)) {
                value = jsonObject.getBoolean(key);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return value;
    }


    /**
     * Gives the same result as getTokenDateFromKey, plus an early "" for null or empty input; a
     * non-empty value is looked up twice, which means two JSON parses.
     */
    public static String validateResponseKey(String result, String key) {
        String value = "";
        if (result != null && !TextUtils.isEmpty(result)) {
            if (!(getTokenDateFromKey(result, key)).equals("")) {
                value = getTokenDateFromKey(result, key);
            }
        }
        return value;
    }

    /**
     * Returns the value untrimmed, or "" when the key is missing or the JSON is invalid.
     */
    public static String getTokenDateFromKey(String result, String key) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has(key)) value = jsonObject.getString(key);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return value;
    }
}
