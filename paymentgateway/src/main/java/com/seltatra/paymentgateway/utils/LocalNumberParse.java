package com.seltatra.paymentgateway.utils;

import android.content.Context;

/**
 * Reads a wallet number (00, the country code, the national number) against the
 * country table in the assets: {country name, country code, flag, the number as its
 * owner dials it at home}.
 */
public class LocalNumberParse {
    private static final String COUNTRY_TABLE = "country_codes.txt";
    private final String[] countries;

    private LocalNumberParse(Context context) {
        countries = Utils.readTextFileFromAssets(context, COUNTRY_TABLE).split("\n");
    }

    public static LocalNumberParse getInstance(Context context) {
        return new LocalNumberParse(context);
    }

    public String[] getCountryCodeFlagNumber(String number) {
        String international = number.startsWith("00") ? number.substring(2) : number;
        for (String line : countries) {
            String[] country = line.trim().split(",");
            if (country.length == 3 && international.startsWith(country[1])) {
                return new String[]{country[0], "+" + country[1], country[2],
                        "0" + international.substring(country[1].length())};
            }
        }
        return new String[]{"", "", "", number};
    }
}
