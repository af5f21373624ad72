/*
 * Keeps the chosen UI language in the default SharedPreferences. It applies that language by
 * changing the JVM default locale and the context's resource configuration. setLocale always saves
 * the language before applying it, and the onCreate variants read the saved value and apply it
 * again.
 */
package com.milavio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    private static String getSavedLanguage(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language",
                defaultLanguage);
    }

    private static void saveLanguage(Context context, String language) {
        SharedPreferences.Editor preference = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preference.putString("Locale.Helper.Selected.Language", language);
        preference.apply();
    }

    private static void applyLocale(Context context, String language) {
        // Builds the locale from a language code alone, such as en, with no country.
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        // Updates the configuration of this context's Resources so that later resource lookups use
        // the new locale.
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    public static String getLanguage(Context context) {
        // Falls back to the current default locale's language, which applyLocale itself changes.
        return getSavedLanguage(context, Locale.getDefault().getLanguage());
    }

    public static void onCreate(Context context, String defaultLanguage) {
        // defaultLanguage is used only when no language has been saved yet, and it is then saved.
        setLocale(context, getSavedLanguage(context, defaultLanguage));
    }

    public static void onCreate(Context context) {
        // Both branches below read the same value as this call. The resulting language is then
        // saved and applied.
        String lang = getLanguage(context);
        if (lang.isEmpty()) {
            lang = getSavedLanguage(context, Locale.getDefault().getLanguage());
        } else {
            lang = getLanguage(context);
        }
        setLocale(context, lang);
    }

    public static void setLocale(Context context, String language) {
        saveLanguage(context, language);
        applyLocale(context, language);
    }
}
