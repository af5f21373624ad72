/*
 * Holds the app's user settings in one lazily created singleton. Getters read values through
 * FilesUtils preferences, or Paper for the server flag, and many cache the value in a nullable
 * field: the first call loads it and each save writes both storage and cache. On top of the stored
 * values it builds the option lists, checked indices, subtitle strings and string resources for
 * the settings screens, and it moves older stored keys and values to the current ones when they
 * are read. The theme color is kept as a hex string in preferences and as a static ARGB int, and
 * showColorsDialog lets the user pick a new one from a grid. killLogic drops the instance, so the
 * next getInstance starts with empty caches that reload from storage.
 */
package com.milavio.logic;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.milavio.R;
import com.milavio.application.SimplerApplication;
import com.milavio.data.SettingsListItem;
import com.milavio.data.filterresult.ContactAccount;
import com.milavio.domain.features.settings.models.LocalizationEnum;
import com.milavio.domain.features.settings.models.LocalizationItem;
import com.milavio.domain.features.settings.models.T9Letters;
import com.milavio.ui.fragments.settings.SettingsOption;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.T9Utils;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.UiUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * killLogic overrides BaseLogic and is the teardown hook that clears the singleton.
 */
public class SettingsLogic extends BaseLogic {

    /**
     * Created on the first getInstance call and set back to null by killLogic.
     */
    private static SettingsLogic instance;
    /**
     * Theme color as an ARGB int, filled by getPrimaryColor or setThemeColor. It is static so
     * callers can read it without an instance, and killLogic does not clear it.
     */
    private static Integer primaryColor;

    //region Enums
    public enum ContactColorEnum {
        THEME_COLOR,
        GRAY,
        MIX
    }
    //endregion

    //region Members
    private Boolean vibrateOnKeyPress = null;
    /**
     * These cached fields use null to mean "not read yet". Each getter loads its value from
     * preferences once, and the matching save method writes the preference and replaces the cached
     * value.
     */
    private Boolean toneOnKeyPress = null;
    private String darkThemePref = null;
    private String localizationPref = null;
    private Integer displayOrder = null;
    private Integer sortOrder = null;
    private Boolean showFrequentlyUsed = null;
    private Boolean showOnlyContactsWithPhones = null;
    /**
     * Stays null until loadEnabledAccounts runs, which isAccountEnabled and
     * getSearchInAccountsSubtitle trigger on demand, so getEnabledAccounts can return null before
     * then.
     */
    private HashMap<String, Boolean> enabledAccounts; // account key -> whether it is searched in 'Search in accounts'
    private String contactsToDisplay = null;
    //endregion

    //region Listeners
    public interface OnColorDialogChangeListener {
        /**
         * The Accept button of showColorsDialog calls this with the adapter's selected position
         * and the hex string at that position. The dialog is passed in because Accept does not
         * dismiss it by itself, so the listener has to dismiss it.
         */
        void onColorDialogAcceptClick(AlertDialog dialog, int itemIndex, String colorHex);
    }
    //endregion

    //region Constructor
    private SettingsLogic() {

    }
    //endregion

    //region General
    public static SettingsLogic getInstance() {
        // Lazy creation: the first caller creates the object, and later callers get the same one
        // until killLogic clears it.
        if (instance == null) {
            instance = new SettingsLogic();
        }

        return instance;
    }

    @Override
    public void killLogic() {
        // Only drops the reference. A new instance starts with every cached field null, so its
        // getters read preferences again.
        instance = null;
    }

    public boolean isDevPhone() {
        // Reads the device's ANDROID_ID and compares it with a fixed set of ids. Because equals is
        // called on the literals, a null id simply gives false.
        String serialId = Settings.System.getString(SimplerApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return "c1130c9e0a46f491".equals(serialId) || "7b7f03a839961fee".equals(serialId)
                || "2f31bf10be4a958a".equals(serialId) || "42a6b87311bdf1db".equals(serialId)
                || "839ef0f75b1abfb3".equals(serialId) || "5a40571073722be5".equals(serialId)
                || "4c9863cdccce364a".equals(serialId);
    }

    /**
     * Tries the store URI built from appUri first. If no activity can handle it, it opens a
     * browser URI for the app instead. FLAG_ACTIVITY_NEW_TASK lets both starts work when the
     * context is not an Activity.
     */
    public void openAppInGooglePlay(Context context, String appUri) {
        try {
            Uri marketUri = Uri.parse(StringsUtils.getGooglePlayAppUri(appUri));
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Uri appBrowserUri = Uri.parse(StringsUtils.getAppBrowserUri(context));
                Intent intent = new Intent(Intent.ACTION_VIEW, appBrowserUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                // The fallback can fail as well. The error is reported to Crashlytics as a new
                // Throwable that carries only the message, so the original stack trace is not
                // kept.
                FirebaseCrashlytics.getInstance().recordException(new Throwable(e1.getLocalizedMessage()));
            }
        }
    }

    public void setUseProductionServerPref(boolean value) {
        // This flag is kept in Paper's default book, not in the FilesUtils preferences used
        // elsewhere in the class.
        Paper.book().write("pref_use_prod_server", value);
    }

    public boolean getUseProductionServerPref() {
        // Returns true when the flag has never been written.
        return Paper.book().read("pref_use_prod_server", Boolean.TRUE);
    }

    /**
     * Builds the main settings menu in a fixed display order. The account entry is included only
     * when UserManager has a non-empty token, so the list has nine or ten option rows, plus an
     * optional recommended-apps row at the end.
     */
    public ArrayList<SettingsListItem> createGeneralSettingsListItems(Context context) {
        ArrayList<SettingsListItem> settingsListItems = new ArrayList<>();

        settingsListItems.add(new SettingsListItem(context.getString(R.string.Settings), R.drawable.ic_settings_icon, SettingsOption.SETTINGS));

        //If user is logged in - show the account option
        if (!StringsUtils.isNullOrEmpty(UserManager.Companion.getInstance().getToken()))
            settingsListItems.add(new SettingsListItem(context.getString(R.string.account), R.drawable.ic_filter_accounts, SettingsOption.ACCOUNT));

        settingsListItems.add(new SettingsListItem(context.getString(R.string.Support), R.drawable.ic_action_support, SettingsOption.SUPPORT));
        settingsListItems.add(new SettingsListItem(context.getString(R.string.Share_this_app), R.drawable.ic_action_share, SettingsOption.SHARE));
        settingsListItems.add(new SettingsListItem(context.getString(R.string.Rate_us), R.drawable.ic_action_rate, SettingsOption.RATE));
        settingsListItems.add(new SettingsListItem(context.getString(R.string.About), R.drawable.ic_action_about, SettingsOption.ABOUT));
        settingsListItems.add(new SettingsListItem(context.getString(R.string.privacy_policy), R.drawable.ic_terms_of_use_old, SettingsOption.PRIVACY_POLICY));
        settingsListItems.add(new SettingsListItem(context.getString(R.string.Terms_of_use), R.drawable.ic_terms_of_use_old, SettingsOption.TERMS_OF_USE));
        // This title is a literal, so it is shown the same in every app language.
        settingsListItems.add(new SettingsListItem("CCPA", R.drawable.ic_description, SettingsOption.CCPA));

        // The recommended-apps row is added with the title-only constructor, and only when
        // PackageLogic returns a non-null, non-empty list.
        ArrayList<String> moreAppsList = PackageLogic.getInstance().getMoreAppsList();
        if (moreAppsList != null && !moreAppsList.isEmpty())
            settingsListItems.add(new SettingsListItem(context.getString(R.string.recommended_apps)));

        return settingsListItems;
    }

    /**
     * Builds the support menu. The title-only items separate the two groups: Suggest a feature and
     * FAQ sit under "Support", and the contact entry sits under its own "Contact Us" title.
     */
    public ArrayList<SettingsListItem> createSupportSettingsListItems(Context context) {
        ArrayList<SettingsListItem> settingsListItems = new ArrayList<>();

        settingsListItems.add(new SettingsListItem(context.getString(R.string.Support)));

        settingsListItems.add(new SettingsListItem(context.getString(R.string.Suggest_a_feature), R.drawable.ic_action_suggest_feature, SettingsOption.SUGGEST_FEATURE));
        settingsListItems.add(new SettingsListItem(context.getString(R.string.FAQ), R.drawable.ic_action_faq, SettingsOption.FAQ));

        settingsListItems.add(new SettingsListItem(context.getString(R.string.Contact_Us)));

        settingsListItems.add(new SettingsListItem(context.getString(R.string.Contact_Us), R.drawable.ic_action_contact_us, SettingsOption.CONTACT_US));

        return settingsListItems;
    }

    public void saveShowCallerDetailsWhenFinish(boolean showCallerDetailsWhenFinish) {
        // Also updates CallerIdLogic directly, so the change takes effect there without that class
        // reading the preference again.
        FilesUtils.saveToPreferences(SettingsOption.SHOW_CALLER_DETAILS_WHEN_FINISH.toString(), showCallerDetailsWhenFinish);
        CallerIdLogic.getInstance().setCallSummaryViewEnabled(showCallerDetailsWhenFinish);
    }

    public boolean getShowCallerDetailsWhenFinish() {
        // Defaults to true when the preference was never saved.
        return FilesUtils.getBooleanFromPreferences(SettingsOption.SHOW_CALLER_DETAILS_WHEN_FINISH.toString(), true);
    }

    /**
     * Returns the versionName from the package manager, or an empty string if the app's own
     * package is not found.
     */
    public String getSimplerVersion(Context context) {
        String version = "";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public void setThemeColor(String color) {
        // The hex string is saved first and then parsed with Color.parseColor, so it must be in a
        // form that method accepts, such as "#2D9FF7" or "#AARRGGBB".
        FilesUtils.saveToPreferences("theme_color_pref", color);
        SettingsLogic.primaryColor = Color.parseColor(color);

        //Reset checkbox color states with new primary color
        UiUtils.initCheckboxColorStateList();
    }

    public String getThemeColor() {
        // If theme color hasn't been set yet then use default color
        return FilesUtils.getStringFromPreferences("theme_color_pref", "#2D9FF7");
    }

    /**
     * Lists the languages the user can choose, in display order. getLocalizationSubtitle looks up
     * the code of each entry to show the language's native name.
     */
    public ArrayList<LocalizationItem> generateLocalizationListItems() {
        ArrayList<LocalizationItem> arrayList = new ArrayList<>();

        arrayList.add(new LocalizationItem("English", LocalizationEnum.ENGLISH, "en", R.drawable.ic_flag_us));
        arrayList.add(new LocalizationItem("Español", LocalizationEnum.SPANISH, "es", R.drawable.ic_flag_es));
        arrayList.add(new LocalizationItem("Nederlands", LocalizationEnum.DUTCH, "nl", R.drawable.ic_flag_nl));
        arrayList.add(new LocalizationItem("Русский", LocalizationEnum.RUSSIAN, "ru", R.drawable.ic_flag_ru));
        arrayList.add(new LocalizationItem("Português", LocalizationEnum.PORTUGUESE, "pt", R.drawable.ic_flag_br));
        arrayList.add(new LocalizationItem("العربية", LocalizationEnum.ARABIC, "ar", R.drawable.ic_flag_sa));

        return arrayList;
    }

    public String getLocalizationPref() {
        // Cached after the first call, so a preference changed outside setLocalizationPref is not
        // seen until the instance is recreated.
        if (localizationPref != null) return localizationPref;

        localizationPref = FilesUtils.getStringFromPreferences("localization_pref", null);

        // If localization preference is null the get localization from default language and then save it to preferences
        if (localizationPref == null) {
            // On first run the app language is derived from the device's default locale and then
            // saved. Example: a device set to Italian gets "it", while an unlisted language such
            // as Swedish falls through to "en".
            String localization = Locale.getDefault().getLanguage();

            if (localization.equals(Locale.GERMAN.getLanguage())) {
                localizationPref = "de";
            } else if (localization.equals(Locale.FRENCH.getLanguage())) {
                localizationPref = "fr";
            } else if (localization.equals(Locale.ITALIAN.getLanguage())) {
                localizationPref = "it";
            } else if (localization.equals(Locale.JAPANESE.getLanguage())) {
                localizationPref = "ja";
            } else if (localization.equals(Locale.KOREAN.getLanguage())) {
                localizationPref = "ko";
            } else if (localization.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())
                    && !Locale.TRADITIONAL_CHINESE.getCountry().equals(Locale.getDefault().getCountry())) {
                localizationPref = "zh-rCN";
            } else if (localization.equals(Locale.TRADITIONAL_CHINESE.getLanguage())) {
                localizationPref = "zh-rTW";
            } else if (localization.equals("es") || localization.equals("nl") || localization.equals("ru") || localization.equals("tr") ||
                    localization.equals("iw") || localization.equals("ar") || localization.equals("pt")) {
                localizationPref = localization;
            } else {
                localizationPref = "en"; // default localization - English
            }

            // Saving the derived code makes it stick: a later change of the device language does
            // not change the app's language.
            FilesUtils.saveToPreferences("localization_pref", localizationPref);
        }

        return localizationPref;
    }

    public void setLocalizationPref(String pref) {
        // Writes storage and cache together, so getLocalizationPref returns the new value right
        // away.
        FilesUtils.saveToPreferences("localization_pref", pref);
        localizationPref = pref;
    }

    public Locale getLocalization() {
        // Turns the stored code into a Locale. Codes such as "zh-rCN" use the matching Locale
        // constants because they are not plain language codes. "pt" becomes Portuguese with
        // country BR, and any other code is used directly as the language of a new Locale.
        String prefs = getLocalizationPref();
        Locale locale;

        // A null code occurs only if null was stored through setLocalizationPref, since
        // getLocalizationPref otherwise always assigns a code.
        if (prefs == null) locale = Locale.getDefault();
        else if ("de".equals(prefs)) locale = Locale.GERMAN;
        else if ("fr".equals(prefs)) locale = Locale.FRENCH;
        else if ("it".equals(prefs)) locale = Locale.ITALIAN;
        else if ("ja".equals(prefs)) locale = Locale.JAPANESE;
        else if ("ko".equals(prefs)) locale = Locale.KOREAN;
        else if ("zh-rCN".equals(prefs)) locale = Locale.SIMPLIFIED_CHINESE;
        else if ("zh-rTW".equals(prefs)) locale = Locale.TRADITIONAL_CHINESE;
        else if ("pt".equals(prefs)) locale = new Locale("pt", "BR");
        else locale = new Locale(prefs);

        return locale;
    }

    public String getLocalizationSubtitle() {
        // Returns the native name only for codes listed in generateLocalizationListItems. For
        // others, such as "de" or "ja", it returns the device's default display language, not a
        // name for the stored code.
        String pref = getLocalizationPref();
        if (pref != null) {
            for (LocalizationItem item : generateLocalizationListItems()) {
                if (pref.equals(item.getCode())) {
                    return item.getName();
                }
            }
        }

        return Locale.getDefault().getDisplayLanguage();
    }

    public void saveBetweenAccounts(boolean value) {
        // The "_2" suffix is part of the key, and getBetweenAccounts reads the same suffixed key.
        FilesUtils.saveToPreferences(SettingsOption.BETWEEN_ACCOUNTS.toString() + "_2", value);
    }

    public boolean getShowUnknownCallers() {
        // Defaults to true when never saved.
        return FilesUtils.getBooleanFromPreferences(SettingsOption.SHOW_UNKNOWN_CALLERS.toString(), true);
    }

    public void saveShowUnknownCallers(boolean showUnknownCallers) {
        FilesUtils.saveToPreferences(SettingsOption.SHOW_UNKNOWN_CALLERS.toString(), showUnknownCallers);
    }
    //endregion

    //region Theme
    public void setDarkThemePref(ThemeUtils.DarkModeEnum themePref) {
        // Stores the enum's name, which getDarkModeSubtitle and getCheckedThemeIndex turn back
        // into the enum with valueOf.
        darkThemePref = themePref.toString();
        FilesUtils.saveToPreferences("themes", themePref.toString());
    }

    public String getDarkThemePref() {
        if (darkThemePref == null) {
            // A device that has never saved this preference is treated as LIGHT.
            darkThemePref = FilesUtils.getStringFromPreferences("themes", ThemeUtils.DarkModeEnum.LIGHT.toString());
        }

        return darkThemePref;
    }

    private String getDarkModeSubtitle(Context context) {
        String darkThemePref = getDarkThemePref();
        // valueOf throws IllegalArgumentException unless the stored string is exactly a
        // DarkModeEnum name. setDarkThemePref only ever stores such names.
        ThemeUtils.DarkModeEnum darkModeEnum = ThemeUtils.DarkModeEnum.valueOf(darkThemePref);

        switch (darkModeEnum) {
            case DARK:
                return context.getString(R.string.Dark);
            case BLACK:
                return context.getString(R.string.Black);
            case LIGHT:
            default:
                return context.getString(R.string.Light);
        }
    }

    /**
     * The returned positions 0, 1 and 2 match the order Light, Dark, Black in getDarkModeList, so
     * the dialog marks the current theme as checked.
     */
    public int getCheckedThemeIndex() {
        String darkThemePref = getDarkThemePref();
        ThemeUtils.DarkModeEnum darkModeEnum = ThemeUtils.DarkModeEnum.valueOf(darkThemePref);

        switch (darkModeEnum) {
            case DARK:
                return 1;
            case BLACK:
                return 2;
            case LIGHT:
            default:
                return 0;
        }
    }

    /**
     * The order here must stay in line with getCheckedThemeIndex and themesAnalyticsItems.
     */
    public String[] getDarkModeList(Context context) {
        ArrayList<CharSequence> darkModeList = new ArrayList<>();

        darkModeList.add(context.getString(R.string.Light));
        darkModeList.add(context.getString(R.string.Dark));
        darkModeList.add(context.getString(R.string.Black));

        // The list is typed as CharSequence but holds only Strings, so copying it into a String[]
        // works. This copy pattern is repeated in the other item builders below.
        return darkModeList.toArray(new String[darkModeList.size()]);
    }
    //endregion

    //region Dialer
    public boolean getVibrateOnKeyPress() {
        if (vibrateOnKeyPress == null) {
            // Vibration defaults to on.
            vibrateOnKeyPress = FilesUtils.getBooleanFromPreferences(SettingsOption.VIBRATE_ON_KEYPRESS.toString(), true);
        }

        return vibrateOnKeyPress;
    }

    public void saveVibrateOnKeypress(boolean value) {
        FilesUtils.saveToPreferences(SettingsOption.VIBRATE_ON_KEYPRESS.toString(), value);
        vibrateOnKeyPress = value;
    }

    public boolean getToneOnKeyPress() {
        if (toneOnKeyPress == null) {
            // Key tone defaults to off.
            toneOnKeyPress = FilesUtils.getBooleanFromPreferences(SettingsOption.TONE_ON_KEYPRESS.toString(), false);
        }

        return toneOnKeyPress;
    }

    public void saveToneOnKeypress(boolean value) {
        FilesUtils.saveToPreferences(SettingsOption.TONE_ON_KEYPRESS.toString(), value);
        toneOnKeyPress = value;
    }

    public boolean getShowOnlyContactsWithPhones() {
        if (showOnlyContactsWithPhones == null) {
            // Defaults to false, meaning contacts without phone numbers are shown too.
            showOnlyContactsWithPhones = FilesUtils.getBooleanFromPreferences(SettingsOption.SHOW_ONLY_WITH_PHONES.toString(), false);
        }

        return showOnlyContactsWithPhones;
    }

    public void saveShowOnlyContactsWithPhoneNumber(boolean value) {
        FilesUtils.saveToPreferences(SettingsOption.SHOW_ONLY_WITH_PHONES.toString(), value);
        showOnlyContactsWithPhones = value;
    }
    //endregion

    //region Search
    public void setDialerSecondaryT9LanguageOnFirstRun(Context context) {
        // Get country and language ISOs, and make them upper case
        String countryIso = getCurrentCountryIso(context);
        String languageIso = getCurrentLanguage();
        languageIso = languageIso.toUpperCase(Locale.getDefault());
        // Picks a secondary T9 alphabet from the SIM country or the system language; the first
        // match wins, in the order Turkish, Greek, Russian, Hebrew. Example: a SIM from "gr" or
        // the language "el" gives GREEK, and IL, "HE" or "IW" gives HEBREW.
        String secondaryLanguage = "";

        // getCurrentCountryIso returns null when the telephony service reports no SIM country, so
        // null is replaced with an empty string before comparing.
        if (countryIso == null) {
            countryIso = "";
        } else {
            countryIso = countryIso.toUpperCase(Locale.getDefault());
        }

        if (countryIso.equals("TR") || languageIso.equals("TR")) {
            secondaryLanguage = "TURKISH";
        } else if (countryIso.equals("GR") || languageIso.equals("EL")) {
            secondaryLanguage = "GREEK";
        } else if (countryIso.equals("RU") || languageIso.equals("RU")) {
            secondaryLanguage = "RUSSIAN";
        } else if (countryIso.equals("IL") || languageIso.equals("HE") || languageIso.equals("IW")) {
            secondaryLanguage = "HEBREW";
        }

        // When nothing matches, nothing is written, and the stored secondary language, NONE by
        // default, stays as it is.
        if (!secondaryLanguage.isEmpty()) {
            // The strings chosen above must be exact T9Letters names, or valueOf throws.
            T9Letters secondaryT9Letter = T9Letters.valueOf(secondaryLanguage);
            saveToPrefsSecondaryT9Language(secondaryT9Letter);
        }
    }

    public void saveToPrefsPrimaryT9Language(T9Letters primaryLanguage) {
        // Stores the enum name. getPrimaryT9Pref and getT9Letters read it back and compare it with
        // or resolve it to T9Letters names.
        FilesUtils.saveToPreferences("primary_t9_language", primaryLanguage.toString());
    }

    public void saveToPrefsSecondaryT9Language(T9Letters secondaryLanguage) {
        FilesUtils.saveToPreferences("secondary_t9_language", secondaryLanguage.toString());
    }

    public String getFromPrefsSecondaryT9Language() {
        // NONE is the default, so getSecondaryT9Letters gives null until a secondary language is
        // chosen.
        return FilesUtils.getStringFromPreferences("secondary_t9_language", T9Letters.NONE.toString());
    }

    public void saveToPrefsContactColor(ContactColorEnum contactColor) {
        FilesUtils.saveToPreferences("contact_color", contactColor.toString());
    }

    public ContactColorEnum getContactColorEnum() {
        // Reads the stored name, which defaults to GRAY. "PALETTE" and "BLUE" are mapped to MIX
        // and THEME_COLOR before valueOf, so older stored values still resolve, e.g. "BLUE" gives
        // THEME_COLOR.
        String contactColor = getContactColorPref();

        // Backwards compatibility with older stored values
        if ("PALETTE".equals(contactColor)) {
            contactColor = ContactColorEnum.MIX.toString();
        } else if ("BLUE".equals(contactColor)) {
            contactColor = ContactColorEnum.THEME_COLOR.toString();
        }

        return ContactColorEnum.valueOf(contactColor);
    }

    public int getCheckedContactColorIndex() {
        // Finds the enum's position in values(), which gives the same number as its ordinal, e.g.
        // MIX gives 2. The fallback 0 is used only if no constant matches.
        String checkPrefsName = getContactColorEnum().toString();

        for (int i = 0; i < ContactColorEnum.values().length; i++) {
            if (ContactColorEnum.values()[i].toString().equals(checkPrefsName)) {
                return i;
            }
        }

        return 0;
    }

    public boolean getNotifyDuplicates() {
        // Defaults to true.
        return FilesUtils.getBooleanFromPreferences(SettingsOption.NOTIFY_DUPLICATES.toString(), true);
    }

    public void saveNotifyDuplicates(boolean value) {
        FilesUtils.saveToPreferences(SettingsOption.NOTIFY_DUPLICATES.toString(), value);
    }

    public boolean getBetweenAccounts() {
        // Reads the "_2" key written by saveBetweenAccounts. Defaults to true.
        return FilesUtils.getBooleanFromPreferences(SettingsOption.BETWEEN_ACCOUNTS.toString() + "_2", true);
    }

    public boolean getCallerIdCopyClipboard() {
        return FilesUtils.getBooleanFromPreferences(SettingsOption.CALLER_ID_COPY_CLIPBOARD.toString(), true);
    }

    public void saveCallerIdCopyClipboard(boolean value) {
        FilesUtils.saveToPreferences(SettingsOption.CALLER_ID_COPY_CLIPBOARD.toString(), value);
        // Passed on to CallerIdLogic right away, like the call summary setting.
        CallerIdLogic.getInstance().setCallerIdOnCopyEnabled(value);
    }

    public int getSimilarNamesAccuracy() {
        // -1 marks "never saved". The default 0, which getSimilarNamesAccuracySubtitle shows as
        // High, is then written so later reads find a stored value.
        int accuracy = FilesUtils.getIntFromPreferences(SettingsOption.SIMILAR_NAMES_ACCURACY.toString(), -1);

        if (accuracy == -1) {
            accuracy = 0;
            saveSimilarNamesAccuracy(accuracy);
        }

        return accuracy;
    }

    public void saveSimilarNamesAccuracy(int accuracy) {
        FilesUtils.saveToPreferences(SettingsOption.SIMILAR_NAMES_ACCURACY.toString(), accuracy);
    }

    public void saveDefaultAccount(String account) {
        // A null account is stored as an empty string, which getDefaultAccountKey treats as "no
        // default".
        if (account == null) account = "";
        FilesUtils.saveToPreferences(SettingsOption.DEFAULT_ACCOUNT.toString(), account);
    }

    public String getDefaultAccountKey(Context context) {
        AccountsLogic accountsLogic = AccountsLogic.getInstance();
        // A stored key is used only when it is non-empty and AccountsLogic still accepts it.
        // Otherwise the most common account becomes the default and is saved. Example: a stored
        // key for a removed account is replaced by the most common account's key, or "" if there
        // are no accounts.
        String defaultAccountKey = FilesUtils.getStringFromPreferences(SettingsOption.DEFAULT_ACCOUNT.toString(), "");

        if (!defaultAccountKey.isEmpty() && accountsLogic.isAccountKeyValid(context, defaultAccountKey))
            return defaultAccountKey;

        ContactAccount mostCommonAccount = accountsLogic.getMostCommonAccount(context);
        if (mostCommonAccount == null) return "";

        defaultAccountKey = mostCommonAccount.getKey();
        saveDefaultAccount(defaultAccountKey);

        return defaultAccountKey;
    }

    public int getStartupScreen() {
        // -7 marks that the current key "STARTUP_SCREEN_2" was never written. Only then is the
        // older key read.
        int screen = FilesUtils.getIntFromPreferences("STARTUP_SCREEN_2", -7);

        // If didn't get value then use key from older versions
        if (screen == -7) {
            screen = FilesUtils.getIntFromPreferences(SettingsOption.STARTUP_SCREEN.toString(), -1);

            // save key from older versions with new key and new value
            //Check for differences between New and Old versions of this preference
            if (screen == 1) {
                screen = 2;
            } else if (screen == 2) {
                screen = 1;
            }

            // Saving under the new key means this migration runs only once. A saved -1 later falls
            // to the "Last used screen" branch of getStartupScreenSubtitle.
            saveStartupScreen(screen);
        }

        return screen;
    }

    public void saveStartupScreen(int screen) {
        FilesUtils.saveToPreferences("STARTUP_SCREEN_2", screen);
    }

    public boolean getShowFrequentlyUsed() {
        if (showFrequentlyUsed == null) {
            // Defaults to showing frequently used contacts.
            showFrequentlyUsed = FilesUtils.getBooleanFromPreferences(SettingsOption.FREQUENTLY_USED.toString(), true);
        }

        return showFrequentlyUsed;
    }

    public void saveShowFrequentlyUsed(boolean value) {
        FilesUtils.saveToPreferences(SettingsOption.FREQUENTLY_USED.toString(), value);
        showFrequentlyUsed = value;
    }

    public int getFavoriteClickAction() {
        // 0 means call the contact and 1 means show details, the same order as
        // getFavoriteClickItems. Defaults to 0.
        return FilesUtils.getIntFromPreferences(SettingsOption.FAVORITE_CLICK.toString(), 0);
    }

    public void saveFavoriteClickAction(int value) {
        FilesUtils.saveToPreferences(SettingsOption.FAVORITE_CLICK.toString(), value);
    }

    public String getCurrentCountryIso(Context context) {
        // Uses the SIM's country code from TelephonyManager, upper-cased with the default locale,
        // and passes null through unchanged.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = manager.getSimCountryIso();

        return countryIso != null ? countryIso.toUpperCase() : countryIso;
    }

    private String getCurrentLanguage() {
        // Returns the language of the default locale, which setDialerSecondaryT9LanguageOnFirstRun
        // upper-cases before comparing.
        return Locale.getDefault().getLanguage();
    }
    //endregion

    //region Contacts
    public int getSortOrder() {
        // Returns the cached value when there is one. Otherwise it reads the preference, and if it
        // finds -1 ("never saved") it stores 0, sort by first name, which is index 0 in
        // getSortOrderItems.
        if (sortOrder != null) return sortOrder;

        sortOrder = FilesUtils.getIntFromPreferences(SettingsOption.SORT_ORDER.toString(), -1);

        // sort by first name is the default
        if (sortOrder == -1) {
            sortOrder = 0;
            saveSortOrder(sortOrder);
        }

        return sortOrder;
    }

    public void saveSortOrder(int value) {
        FilesUtils.saveToPreferences(SettingsOption.SORT_ORDER.toString(), value);
        sortOrder = value;
    }

    public int getDisplayOrder() {
        // Same lazy pattern as getSortOrder: 0, first name first, is saved as the default on the
        // first read.
        if (displayOrder != null) return displayOrder;

        displayOrder = FilesUtils.getIntFromPreferences(SettingsOption.DISPLAY_ORDER.toString(), -1);

        // first name first is the default
        if (displayOrder == -1) {
            displayOrder = 0;
            saveDisplayOrder(displayOrder);
        }

        return displayOrder;
    }

    public void saveDisplayOrder(int value) {
        FilesUtils.saveToPreferences(SettingsOption.DISPLAY_ORDER.toString(), value);
        displayOrder = value;
    }

    public HashMap<String, Boolean> getEnabledAccounts() {
        // Returns the cached map itself, not a copy, or null before any load. Changes made through
        // it change the state that isAccountEnabled reads.
        return enabledAccounts;
    }

    boolean isAccountEnabled(Context context, String accountKey) {
        // Loads the map on first use. A key not in the map, such as an account that is no longer
        // valid, counts as disabled.
        if (enabledAccounts == null) {
            loadEnabledAccounts(context);
        }

        if (!enabledAccounts.containsKey(accountKey)) return false;

        return enabledAccounts.get(accountKey);
    }

    public void saveEnabledAccounts(HashMap<String, Boolean> enabledAccounts) {
        // The caller's map becomes the cached map as it is, and it is also written to the
        // enabled-accounts file.
        this.enabledAccounts = enabledAccounts;
        FilesUtils.saveEnabledAccountsToFile(enabledAccounts);
    }

    private void loadEnabledAccounts(Context context) {
        // Rebuilds the map from the accounts that are valid now. Stored states are kept, new
        // accounts start enabled, and keys of vanished accounts are dropped. Example: file
        // {A:false, B:true} with valid accounts [A, C] gives {A:false, C:true}. A missing file
        // gives an empty map, so every valid account starts enabled.
        HashMap<String, Boolean> oldEnabledAccountsHashMap = (HashMap<String, Boolean>) FilesUtils.loadEnabledAccountsFromFile();
        if (oldEnabledAccountsHashMap == null) oldEnabledAccountsHashMap = new HashMap<>();

        enabledAccounts = new HashMap<>();

        // Keep the stored state of known accounts, new accounts are enabled
        for (String contactsAccount : AccountsLogic.getInstance().getValidAccountsKeys(context)) {
            if (oldEnabledAccountsHashMap.containsKey(contactsAccount)) {
                Boolean state = oldEnabledAccountsHashMap.get(contactsAccount);
                enabledAccounts.put(contactsAccount, state);
            } else {
                enabledAccounts.put(contactsAccount, true);
            }
        }

        // Writes the rebuilt map back, so dropped and added accounts are also saved to the file.
        saveEnabledAccounts(enabledAccounts);
    }

    public String getContactsToDisplaySubtitle() {
        Context context = SimplerApplication.getContext();
        // Any stored value other than "all_contacts" is shown as Custom.
        boolean shouldDisplayAllContacts = SettingsLogic.getInstance().shouldDisplayAllContacts();

        if (shouldDisplayAllContacts) {
            return context.getString(R.string.All_Contacts);
        }

        return context.getString(R.string.Custom);
    }

    public int getContactsToDisplaySubtitleRes() {
        boolean shouldDisplayAllContacts = SettingsLogic.getInstance().shouldDisplayAllContacts();

        if (shouldDisplayAllContacts) {
            return R.string.All_Contacts;
        }

        return R.string.Custom;
    }

    public void saveContactsToDisplay(String value) {
        // Updates the cache as well, so shouldDisplayAllContacts sees the new value at once.
        FilesUtils.saveToPreferences(SettingsOption.CONTACTS_TO_DISPLAY.toString(), value);
        contactsToDisplay = value;
    }

    public boolean shouldDisplayAllContacts() {
        if (contactsToDisplay == null) {
            // Defaults to "all_contacts" when the preference is missing.
            contactsToDisplay = FilesUtils.getStringFromPreferences(SettingsOption.CONTACTS_TO_DISPLAY.toString(), "all_contacts");
        }

        return "all_contacts".equals(contactsToDisplay);
    }
    //endregion

    //region Analytics
    public String[] displayOrderAnalyticsItems() {
        // These analytics labels are fixed English strings. Each array is indexed by the stored
        // value it describes, e.g. display order 1 gives "Last name first".
        return new String[]{"First name first", "Last name first"};
    }

    public String[] sortOrderAnalyticsItems() {
        return new String[]{"First name", "Last name"};
    }

    public String[] contactColorsAnalyticsItems() {
        // The three labels follow the ContactColorEnum order THEME_COLOR, GRAY, MIX.
        return new String[]{"Blue", "Gray", "Android L Palette"};
    }

    public String[] themesAnalyticsItems() {
        return new String[]{"Light", "Dark", "Black"};
    }

    public String[] showStartupScreenAnalyticsItems() {
        return new String[]{"Favorite screen", "Recents screen", "All contacts screen", "Groups screen", "Last used screen"};
    }

    public String[] favoriteClickAnalyticsItems() {
        return new String[]{"Call contact", "Show contact details"};
    }
    //endregion

    //region Permissions
    public void startDeviceNotificationAccessSettings(Context context) {
        // Opens the system's notification listener settings and then shows a hint toast. If the
        // settings screen cannot be started, a long toast tells the user how to enable access by
        // hand, using the app name from PackageLogic.
        try {
            context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));

            showCheckAccountsToast(context);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.Open_Device_settings_Notification_access_Enable_Simpler, PackageLogic.getInstance().getAppName(context)), Toast.LENGTH_LONG).show();
        }
    }

    private void showCheckAccountsToast(final Context context) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The 500 ms delay lets the toast appear after the
        // settings screen has opened.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String temp = String.format(context.getString(R.string.Check_the_box_next_to_s),
                        PackageLogic.getInstance().getAppName(context));
                Toast.makeText(context, temp, Toast.LENGTH_LONG).show();
            }
        }, 500);
    }
    //endregion

    //region Advanced
    public String getAdvancedItemSubtitle(Context context, SettingsOption option) {
        // Routes each option to its subtitle builder. Options not listed here give null, and some
        // builders return null or "" themselves, e.g. when no account is enabled or contacts
        // permission is missing.
        switch (option) {
            case DEFAULT_ACCOUNT:
                return getDefaultAccountSubtitle(context);
            case SEARCH_IN_ACCOUNTS:
                return getSearchInAccountsSubtitle(context);
            case BETWEEN_ACCOUNTS:
                return context.getString(R.string.Search_for_duplicates_between_accounts_);
            case SIMILAR_NAMES_ACCURACY:
                return getSimilarNamesAccuracySubtitle();
            case STARTUP_SCREEN:
                return getStartupScreenSubtitle();
            case FAVORITE_CLICK:
                return getFavoriteClickSubtitle();
            case PRIMARY_T9_LETTERS:
                return getPrimaryT9Subtitle();
            case SECONDARY_T9_LETTERS:
                return getSecondaryT9Subtitle();
            case DARK_MODE:
                return getDarkModeSubtitle(context);
            case SORT_ORDER:
                return getSortOrderSubtitle();
            case DISPLAY_ORDER:
                return getDisplayOrderSubtitle();
            case CONTACT_COLOR:
                return getContactColorSubtitle(context);
            case LOCALIZATION:
                return getLocalizationSubtitle();
            case NOTIFICATIONS_ACCESS:
                return context.getString(R.string.Let_Simpler_handle_missed_calls);
            case CONTACTS_TO_DISPLAY:
                return getContactsToDisplaySubtitle();
            default:
                return null;
        }
    }

    private String getDefaultAccountSubtitle(Context context) {
        // Check for contacts permission
        if (!PermissionUtils.hasContactsPermissions(SimplerApplication.getContext()))
            return "";

        // getDefaultAccountKey may choose and save a new default account as a side effect of
        // building this subtitle.
        String accountKey = getDefaultAccountKey(context);
        ContactAccount account = AccountsLogic.getInstance().getAccountByKey(context, accountKey);

        if (account == null) return "";

        return account.getName();
    }

    private String getSearchInAccountsSubtitle(Context context) {
        // Check for contacts permission
        if (!PermissionUtils.hasContactsPermissions(SimplerApplication.getContext()))
            return "";

        String accountName;
        String subtitle = "";

        // Loads the enabled-accounts map on demand, the same way isAccountEnabled does.
        if (enabledAccounts == null) {
            loadEnabledAccounts(context);
        }

        // get all checked accounts names
        for (Map.Entry<String, Boolean> entry : enabledAccounts.entrySet()) {
            String accountKey = entry.getKey();
            ContactAccount account = AccountsLogic.getInstance().getAccountByKey(context, accountKey);
            if (account == null) continue;

            accountName = account.getName();

            if ((boolean) entry.getValue()) {
                subtitle += (accountName + ", ");
            }
        }

        if (!subtitle.isEmpty()) {
            // remove the ", " from the end of the last account name
            subtitle = subtitle.substring(0, subtitle.length() - 2);
        } else {
            // null, not an empty string, is returned when no account is enabled.
            subtitle = null;
        }

        return subtitle;
    }

    private String getSimilarNamesAccuracySubtitle() {
        Context context = SimplerApplication.getContext();

        // Maps the stored accuracy 0, 1 or 2 to High, Low or Ignore. Any other value gives null.
        switch (getSimilarNamesAccuracy()) {
            case 0:
                return context.getString(R.string.High);
            case 1:
                return context.getString(R.string.Low);
            case 2:
                return context.getString(R.string.Ignore);
        }

        return null;
    }

    public String getStartupScreenSubtitle() {
        Context context = SimplerApplication.getContext();

        // 0, 1 and 2 map to Speed Dial, Recents and Contacts. Anything else, including 3 and a
        // migrated -1, shows "Last used screen". This version uses the application context.
        switch (getStartupScreen()) {
            case 0:
                return context.getString(R.string.Speed_Dial);
            case 1:
                return context.getString(R.string.Recents);
            case 2:
                return context.getString(R.string.Contacts);
            default:
                return context.getString(R.string.Last_used_screen);
        }
    }

    public String getStartupScreenSubtitle(Context context) {
        // The same mapping as the method above, but strings are resolved through the caller's
        // context.
        switch (getStartupScreen()) {
            case 0:
                return context.getString(R.string.Speed_Dial);
            case 1:
                return context.getString(R.string.Recents);
            case 2:
                return context.getString(R.string.Contacts);
            default:
                return context.getString(R.string.Last_used_screen);
        }
    }

    public String getFavoriteClickSubtitle() {
        Context context = SimplerApplication.getContext();

        // Unknown values give null.
        switch (getFavoriteClickAction()) {
            case 0:
                return context.getString(R.string.Call_contact);
            case 1:
                return context.getString(R.string.Show_contact_details);
        }

        return null;
    }

    public int getStartupScreenSubtitleRes() {
        Context context = SimplerApplication.getContext();

        // Gives the resource ids of the getStartupScreenSubtitle mapping, with the same default
        // branch.
        switch (getStartupScreen()) {
            case 0:
                return R.string.Speed_Dial;
            case 1:
                return R.string.Recents;
            case 2:
                return R.string.Contacts;
            default:
                return R.string.Last_used_screen;
        }
    }

    public int getFavoriteClickSubtitleRes() {
        // 0 stands for "no resource" when the stored value is not 0 or 1.
        switch (getFavoriteClickAction()) {
            case 0:
                return R.string.Call_contact;
            case 1:
                return R.string.Show_contact_details;
        }

        return 0;
    }

    public String getMissedCallsNotificationSubtitle() {
        Context context = SimplerApplication.getContext();

        return context.getString(R.string.Let_Simpler_handle_missed_calls);
    }

    public int getMissedCallsNotificationSubtitleRes() {
        return R.string.Let_Simpler_handle_missed_calls;
    }

    public String getPrimaryT9Subtitle() {
        // Formats the stored enum name with the same StringsUtils.capitalizeString call that
        // getPrimaryT9LanguagesList uses, so the subtitle matches the entries in that list.
        return StringsUtils.capitalizeString(getPrimaryT9Pref());
    }

    public String getSecondaryT9Subtitle() {
        // Formats the secondary language's enum name the same way, including NONE when it is
        // unset.
        return StringsUtils.capitalizeString(getFromPrefsSecondaryT9Language());
    }

    public String getSortOrderSubtitle() {
        Context context = SimplerApplication.getContext();

        // Unknown values give null, and the Res variant below gives 0.
        switch (getSortOrder()) {
            case 0:
                return context.getString(R.string.First_name);
            case 1:
                return context.getString(R.string.Last_name);
        }

        return null;
    }

    public int getSortOrderSubtitleRes() {
        switch (getSortOrder()) {
            case 0:
                return R.string.First_name;
            case 1:
                return R.string.Last_name;
        }

        return 0;
    }

    public String getDisplayOrderSubtitle() {
        Context context = SimplerApplication.getContext();

        // Same pattern as the sort order: 0 is first name first and 1 is last name first.
        switch (getDisplayOrder()) {
            case 0:
                return context.getString(R.string.First_name_first);
            case 1:
                return context.getString(R.string.Last_name_first);
        }

        return null;
    }

    public int getDisplayOrderSubtitleRes() {
        switch (getDisplayOrder()) {
            case 0:
                return R.string.First_name_first;
            case 1:
                return R.string.Last_name_first;
        }

        return 0;
    }

    private String getContactColorSubtitle(Context context) {
        // Covers every enum constant. The final return only satisfies the compiler.
        switch (getContactColorEnum()) {
            case THEME_COLOR:
                return context.getString(R.string.Theme_color);
            case GRAY:
                return context.getString(R.string.Gray);
            case MIX:
                return context.getString(R.string.Android_l_palette);
        }

        return "";
    }

    private String getContactColorPref() {
        // GRAY is the default, and getContactColorEnum also runs the old-name mapping on this
        // value.
        return FilesUtils.getStringFromPreferences("contact_color", ContactColorEnum.GRAY.toString());
    }

    private String getPrimaryT9Pref() {
        // English is the primary T9 alphabet until the user chooses another.
        return FilesUtils.getStringFromPreferences("primary_t9_language", T9Letters.ENGLISH.toString());
    }

    public String[] getContactColorsItems(Context context) {
        ArrayList<CharSequence> contactColorsList = new ArrayList<>();

        // Follows the ContactColorEnum order, so getCheckedContactColorIndex positions line up
        // with these entries.
        contactColorsList.add(context.getString(R.string.Theme_color));
        contactColorsList.add(context.getString(R.string.Gray));
        contactColorsList.add(context.getString(R.string.Android_l_palette));

        return contactColorsList.toArray(new String[contactColorsList.size()]);
    }

    /**
     * Returns the T9 letters of the given language
     *
     * @return The T9 letters of the language, or null if the language has none
     */
    private String[] getT9Letters(String t9LanguageName) {
        // Upper-cases with Locale.ENGLISH so the name maps to the enum the same way whatever the
        // device locale is. Any name that is not a T9Letters constant makes valueOf throw. NONE
        // leaves the result null.
        T9Letters t9Letters = T9Letters.valueOf(t9LanguageName.toUpperCase(Locale.ENGLISH));
        String[] t9 = null;

        switch (t9Letters) {
            case ENGLISH:
                t9 = T9Utils.createEnglishT9();
                break;
            case HEBREW:
                t9 = T9Utils.createHebrewT9();
                break;
            case GREEK:
                t9 = T9Utils.createGreekT9();
                break;
            case RUSSIAN:
                t9 = T9Utils.createRussianT9();
                break;
            case TURKISH:
                t9 = T9Utils.createTurkishT9();
                break;
            case NONE:
                break;
        }

        return t9;
    }

    public String[] getSecondaryT9LanguagesList() {
        // Lists every T9Letters name except the current primary one, including NONE. Example: with
        // primary ENGLISH, every other constant appears, NONE among them.
        String primaryLanguage = getPrimaryT9Pref();
        ArrayList<CharSequence> list = new ArrayList<>();
        T9Letters[] t9Languages = T9Letters.values();

        for (T9Letters t9letters : t9Languages) {
            String t9 = t9letters.toString();
            if (!t9.equals(primaryLanguage)) {
                list.add(StringsUtils.capitalizeString(t9));
            }
        }

        return list.toArray(new String[list.size()]);
    }

    public String[] getPrimaryT9LanguagesList() {
        ArrayList<CharSequence> list = new ArrayList<>();

        for (T9Letters t9Letters : T9Letters.values()) {
            // NONE is left out because the primary alphabet must be a real one.
            if (t9Letters != T9Letters.NONE) {
                list.add(StringsUtils.capitalizeString(t9Letters.toString()));
            }
        }

        return list.toArray(new String[list.size()]);
    }

    public String[] getPrimaryT9Letters() {
        return getT9Letters(getPrimaryT9Pref());
    }

    public String[] getSecondaryT9Letters() {
        // Returns null while the secondary language is NONE.
        return getT9Letters(getFromPrefsSecondaryT9Language());
    }

    public int getPrimaryT9CheckedItemIndex(String[] primaryT9LetterList) {
        String pref = getPrimaryT9Pref();

        // Upper-cases each displayed entry with Locale.ENGLISH and compares it with the stored
        // enum name, so an entry matches when it differs from the name only in case. Falls back to
        // 0 if nothing matches.
        for (int i = 0; i < primaryT9LetterList.length; i++) {
            String item = primaryT9LetterList[i];
            if (pref.equals(item.toUpperCase(Locale.ENGLISH)))
                return i;
        }

        return 0;
    }

    public int getSecondaryT9CheckedItemIndex(String[] secondaryT9LetterList) {
        String pref = getFromPrefsSecondaryT9Language();

        // Same matching for the secondary list. This relies on the list given in being built the
        // same way as getSecondaryT9LanguagesList.
        for (int i = 0; i < secondaryT9LetterList.length; i++) {
            String item = secondaryT9LetterList[i];
            if (pref.equals(item.toUpperCase(Locale.ENGLISH))) {
                return i;
            }
        }

        return 0;
    }

    public String[] getShowStartupScreenItems(Context context) {
        ArrayList<CharSequence> showStartupScreenList = new ArrayList<>();

        // The positions 0 to 3 correspond to the stored values read by getStartupScreen and
        // getStartupScreenSubtitle, where index 3 means the last used screen.
        showStartupScreenList.add(context.getString(R.string.Favorites));
        showStartupScreenList.add(context.getString(R.string.Recents));
        showStartupScreenList.add(context.getString(R.string.Contacts));
        showStartupScreenList.add(context.getString(R.string.Last_used_screen));

        return showStartupScreenList.toArray(new String[showStartupScreenList.size()]);
    }

    public int[] getShowStartupScreenItemsRes(Context context) {
        int[] showStartupScreenListRes = new int[4];

        // Same four entries as getShowStartupScreenItems, as resource ids. The context argument is
        // not read.
        showStartupScreenListRes[0] = R.string.Favorites;
        showStartupScreenListRes[1] = R.string.Recents;
        showStartupScreenListRes[2] = R.string.Contacts;
        showStartupScreenListRes[3] = R.string.Last_used_screen;

        return showStartupScreenListRes;
    }

    public String[] getDisplayOrderItems(final Context context) {
        ArrayList<CharSequence> displayOrderList = new ArrayList<>();

        // The positions 0 and 1 are the values that saveDisplayOrder stores.
        displayOrderList.add(context.getString(R.string.First_name_first));
        displayOrderList.add(context.getString(R.string.Last_name_first));

        return displayOrderList.toArray(new String[displayOrderList.size()]);
    }

    public String[] getSortOrderItems(final Context context) {
        ArrayList<CharSequence> sortOrderList = new ArrayList<>();

        // The positions 0 and 1 are the values that saveSortOrder stores.
        sortOrderList.add(context.getString(R.string.First_name));
        sortOrderList.add(context.getString(R.string.Last_name));

        return sortOrderList.toArray(new String[sortOrderList.size()]);
    }

    public String[] getFavoriteClickItems(final Context context) {
        ArrayList<CharSequence> favoriteClickList = new ArrayList<>();

        // The positions match the values handled by getFavoriteClickAction.
        favoriteClickList.add(context.getString(R.string.Call_contact));
        favoriteClickList.add(context.getString(R.string.Show_contact_details));

        return favoriteClickList.toArray(new String[favoriteClickList.size()]);
    }
    //endregion

    //region Color dialog
    public void showColorsDialog(Context context, final OnColorDialogChangeListener listener) {
        // The first swatch is the app's default primary color. Integer.toHexString prints the full
        // ARGB int, so an opaque color becomes eight lower-case digits, e.g. 0xFF112233 gives
        // "#ff112233".
        String primaryColorHex = "#" + Integer.toHexString(ContextCompat.getColor(SimplerApplication.getContext(), R.color.color_primary));
        GridView gridView = new GridView(context);

        // The list order sets each swatch's grid position and the index passed to the listener.
        final List<String> itemsList = new ArrayList<>();
        itemsList.add(primaryColorHex);
        itemsList.add("#4CAF50");
        itemsList.add("#CD0000");
        itemsList.add("#FF4445");
        itemsList.add("#D32F2F");
        itemsList.add("#C81E02");
        itemsList.add("#8A4E39");
        itemsList.add("#CC4200");
        itemsList.add("#FF8A00");
        itemsList.add("#EF6C00");
        itemsList.add("#CC770A");
        itemsList.add("#FFB933");
        itemsList.add("#C89D2C");
        itemsList.add("#C9B74C");
        itemsList.add("#99CC00");
        itemsList.add("#669900");
        itemsList.add("#86B23B");
        itemsList.add("#50A718");
        itemsList.add("#0FAB64");
        itemsList.add("#008849");
        itemsList.add("#63B492");
        itemsList.add("#0097A7");
        itemsList.add("#6DB3B9");
        itemsList.add("#0099CC");
        itemsList.add("#0288D1");
        itemsList.add("#2989DD");
        itemsList.add("#4285F4");
        itemsList.add("#33B5E6");
        itemsList.add("#6E98B9");
        itemsList.add("#1454B9");
        itemsList.add("#3F51B5");
        itemsList.add("#6565CC");
        itemsList.add("#8263CC");
        itemsList.add("#7648B5");
        itemsList.add("#9933CD");
        itemsList.add("#AA66CC");
        itemsList.add("#9E3FB8");
        itemsList.add("#673AB7");
        itemsList.add("#E91E63");
        itemsList.add("#C55D7E");
        itemsList.add("#A29497");
        itemsList.add("#A47C82");
        itemsList.add("#333333");

        String themePrefColor = getThemeColor();
        int checkedIndex = 0;
        // Preselects the first entry whose text equals the stored theme color exactly, case
        // included. If none matches, the first swatch is preselected.
        for (int i = 0; i < itemsList.size(); i++) {
            String colorItem = itemsList.get(i);
            if (themePrefColor.equals(colorItem)) {
                checkedIndex = i;
                break;
            }
        }

        // Initialize gridView adapter
        final ColorPickerAdapter adapter = new ColorPickerAdapter(context, itemsList, checkedIndex);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(4);
        gridView.setPadding(30, 0, 30, 0);
        gridView.setSelector(android.R.color.transparent);
        gridView.setVerticalScrollBarEnabled(false);
        // A tap only moves the check mark and redraws the grid. Nothing is saved until Accept.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Initialize Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(gridView);
        builder.setTitle(context.getString(R.string.Theme_color));
        // The positive button gets an empty handler here only so that it exists. Its real click
        // listener is attached after show(), because the dialog's buttons can be fetched only once
        // it is shown. That replacement also skips the automatic dismiss.
        builder.setPositiveButton(context.getString(R.string.Accept).toUpperCase(getLocalization()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        // The labels are upper-cased with the app's chosen locale from getLocalization. A null
        // listener on Cancel just dismisses the dialog.
        builder.setNegativeButton(context.getString(R.string.Cancel).toUpperCase(getLocalization()), null);

        // Show dialog
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons are tinted after show(), because getButton returns them only then.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getPrimaryColor());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getPrimaryColor());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int selectedIndex = adapter.getSelectedIndex();
                    // Reads the adapter's current selection, which starts at the preselected index
                    // if the user never tapped.
                    String selectedColor = itemsList.get(selectedIndex);
                    listener.onColorDialogAcceptClick(dialog, selectedIndex, selectedColor);
                }
            }
        });
    }

    /**
     * A grid adapter that draws each hex string as a tinted swatch and shows a check mark over the
     * entry at selectedIndex. The selection lives only in the adapter until Accept reads it.
     */
    private class ColorPickerAdapter extends ArrayAdapter<String> {
        private LayoutInflater inflater;
        private int selectedIndex;
        private Drawable backgroundDrawable;

        ColorPickerAdapter(Context context, List<String> colors, int initialIndex) {
            super(context, 0, colors);
            inflater = LayoutInflater.from(context);
            selectedIndex = initialIndex;

            backgroundDrawable = getContext().getResources().getDrawable(R.drawable.ic_pro_color_pick_bg);
            int checkContainerColor = ThemeUtils.isCurrentThemeLight() ? Color.parseColor("#F5F5F5") : Color.parseColor("#282828");
            backgroundDrawable.setColorFilter(checkContainerColor, PorterDuff.Mode.SRC_IN);
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                // Rows are recycled through the ViewHolder stored in the view's tag. The
                // check-mark tint is applied once when a row is created because it does not depend
                // on the position.
                convertView = inflater.inflate(R.layout.colors_dialog_item, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
                holder.selectedImageView = (ImageView) convertView.findViewById(R.id.selected_image_view);
                holder.selectedImageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String colorHex = getItem(position);
            int color = Color.parseColor(colorHex);
            // The swatch is tinted for each call, since a recycled row may have shown a different
            // color.
            holder.imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // Visibility is set in both branches. Otherwise a recycled row could keep the check
            // mark from an earlier position.
            if (position == selectedIndex) {
                holder.selectedImageView.setVisibility(View.VISIBLE);
            } else {
                holder.selectedImageView.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            ImageView selectedImageView;
        }
    }

    public static int getDefaultPrimaryColor() {
        // Always returns the resource color and ignores any color the user picked.
        final Context context = SimplerApplication.getContext();
        return ContextCompat.getColor(context, R.color.color_primary);
    }

    public static int getPrimaryColor() {
        // Loaded once per process: the stored hex if present, otherwise the resource color.
        // setThemeColor updates the same static field.
        if (primaryColor == null) {
            String primaryColorHex = FilesUtils.getStringFromPreferences("theme_color_pref", null);
            if (primaryColorHex != null) {
                primaryColor = Color.parseColor(primaryColorHex);
            } else {
                final Context context = SimplerApplication.getContext();
                primaryColor = ContextCompat.getColor(context, R.color.color_primary);
            }
        }

        return primaryColor;
    }
    //endregion

    //region h-login: the support screen's links (the old UserVoice portal is the app's help desk now)
    public void launchUserVoiceForum(Context context) {
        // Gets SettingsCommander from the Koin container on each call and opens its support
        // screen.
        com.milavio.domain.features.shared.SettingsCommander commander = org.koin.java.KoinJavaComponent.get(com.milavio.domain.features.shared.SettingsCommander.class);
        commander.showSupport(context);
    }

    public void launchUserVoiceKnowledgeBase(Context context) {
        // Same lookup and showSupport call as the method above, so this entry opens the same
        // support screen.
        com.milavio.domain.features.shared.SettingsCommander commander = org.koin.java.KoinJavaComponent.get(com.milavio.domain.features.shared.SettingsCommander.class);
        commander.showSupport(context);
    }

    public void launchUserVoiceContactUs(Context context) {
        // Also ends in showSupport, so all three support entries lead to one screen.
        com.milavio.domain.features.shared.SettingsCommander commander = org.koin.java.KoinJavaComponent.get(com.milavio.domain.features.shared.SettingsCommander.class);
        commander.showSupport(context);
    }
    //endregion
}
