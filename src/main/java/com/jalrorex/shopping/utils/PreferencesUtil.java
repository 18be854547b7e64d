package com.jalrorex.shopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values in one SharedPreferences file: the identity check state ("index"), the
 * logged-in account ("account") and the "imgs" entry.
 */
public class PreferencesUtil {

    private static final String NAME = "shopping";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The identity check state: "ok" once the form is sent, "" when unset.
     */
    public static String getIndex(Context context) {
        return getPreferences(context).getString("index", "");
    }

    public static void setIndex(Context context, String index) {
        getPreferences(context).edit().putString("index", index).apply();
    }

    public static void saveAccount(Context context, String account) {
        getPreferences(context).edit().putString("account", account).apply();
    }

    /**
     * Clears the stored login, that is the account.
     */
    public static void logout(Context context) {
        getPreferences(context).edit().remove("account").apply();
    }

    public static void imgs(Context context) {
        getPreferences(context).edit().remove("imgs").apply();
    }
}
