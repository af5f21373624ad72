/*
 * Storage helpers built on three mechanisms. One SharedPreferences file holds typed values. Java
 * serialization writes collections and model objects to .ser files under the app's private files
 * directory. PaperDB stores the call log history and the favorites. Each save and load pair builds
 * its path with a private path method and passes it to saveFile or loadFile, which are
 * synchronized on the class so these reads and writes never interleave. Loaders return a raw
 * Object, or null when the file is missing or unreadable, so callers must cast the result and
 * handle null.
 */
package com.milavio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.milavio.application.SimplerApplication;
import com.milavio.data.SimplerUser;
import com.milavio.data.backup.BackupMetaData;
import com.milavio.data.contact.SearchedContact;
import com.milavio.data.favorites.FavoriteRecyclerItem;
import com.milavio.data.groups.GroupMetaData;
import com.milavio.domain.features.call_log.models.CallInfo;
import com.milavio.domain.features.call_log.models.GroupedCallLogs;
import com.milavio.domain.features.contacts.models.FastContact;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

@SuppressWarnings({"ResultOfMethodCallIgnored", "TryFinallyCanBeTryWithResources"})
public class FilesUtils {

    // Evaluated once when the class loads. The preferences file is named after the package name,
    // so SimplerApplication.getContext() must already return a context by then.
    public static final String PREFERENCES_FILE_NAME = SimplerApplication.getContext().getPackageName();

    // Suffix of every file path this class passes to saveFile.
    public static final String SERIALIZABLE_FILE_EXTENSION = ".ser";

    public static long getContactsDirtyBitTime(){
        // Stored as a long preference; returns 0 when it has never been set.
        return getLongFromPreferences("dirty_bit_clean_time", 0);
    }

    public static void setContactsDirtyBitTime(long meta_version){
        saveToPreferences("dirty_bit_clean_time", meta_version);
    }

    public static String getInternalBackupPath() {
        return SimplerApplication.getContext().getFilesDir().toString() + File.separator + "internalBackup";
    }

    // Removes the whole SimplerBackups tree, which contains both getVcardsPath and
    // getBackupMetaDataPath. Any exception is logged and swallowed.
    public static void deleteBackupMainFolder() {
        String groupsPath = SimplerApplication.getContext().getFilesDir().toString() +
                File.separator + "SimplerBackups";
        File groupsFolder = new File(groupsPath);
        try {
            deleteRecursive(groupsFolder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Children are deleted before the directory itself because File.delete fails on a non-empty
    // directory. Delete results are not checked.
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    public static String getInitialBackupPath() {
        return SimplerApplication.getContext().getFilesDir().toString() + File.separator + "initBackup";
    }

    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // Unlike the groups paths below, this path has no trailing separator, so callers must add one
    // before a file name.
    public static String getVcardsPath() {
        return SimplerApplication.getContext().getFilesDir().toString() +
                File.separator + "SimplerBackups" + File.separator + "Vcards";
    }

    public static String getGroupsVcardsPath() {
        // getGroupsRootPath already ends with a separator, so the result is
        // <filesDir>/SimplerGroups/Vcards/.
        return getGroupsRootPath() + "Vcards" + File.separator;
    }

    public static String getGroupsContactsImagesPath() {
        return getGroupsRootPath() + "ContactsImages" + File.separator;
    }

    public static String getGroupsZipPath() {
        return getGroupsRootPath() + "Zips" + File.separator;
    }

    public static void removePreferences(String key) {
        // Every preference helper opens the same private file. apply() updates the in-memory
        // values at once and writes them to disk asynchronously.
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        spref.edit().remove(key).apply();
    }

    public static void saveToPreferences(String key, String value) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        spref.edit().putString(key, value).apply();
    }

    public static void saveToPreferences(String key, int value) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        spref.edit().putInt(key, value).apply();
    }

    public static void saveToPreferences(String key, boolean value) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        spref.edit().putBoolean(key, value).apply();
    }

    public static String getStringFromPreferences(String key, String defValue) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        // Each getter returns defValue only when the key is absent. Reading a key stored under
        // another type throws ClassCastException, so each key must always be used with one type.
        return spref.getString(key, defValue);
    }

    public static boolean getBooleanFromPreferences(String key, boolean defValue) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        return spref.getBoolean(key, defValue);
    }

    public static int getIntFromPreferences(String key, int defValue) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        return spref.getInt(key, defValue);
    }

    public static void saveToPreferences(String key, float value) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        spref.edit().putFloat(key, value).apply();
    }

    public static float getFloatFromPreferences(String key, float defValue) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        return spref.getFloat(key, defValue);
    }

    public static void saveToPreferences(String key, long value) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        spref.edit().putLong(key, value).apply();
    }

    public static long getLongFromPreferences(String key, long defValue) {
        SharedPreferences spref = SimplerApplication.getContext().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        return spref.getLong(key, defValue);
    }

    public static String getTempFacebookFullSizeImagesPath() {
        return SimplerApplication.getContext().getFilesDir().toString() + File.separator + "FacebookImages" +
                File.separator;
    }

    // The file name is the backup time in milliseconds: 12345 gives
    // <filesDir>/SimplerBackups/MetaData/12345.ser. Two backups with the same time share one file,
    // and the later save replaces the earlier one.
    public static void saveMetaData(BackupMetaData data) {
        saveFile(getBackupMetaDataPath() +
                File.separator + data.getBackupDateMillis() + SERIALIZABLE_FILE_EXTENSION, data);

    }

    // A different folder from getMetaDataPath, which is <filesDir>/MetaData without the
    // SimplerBackups level.
    public static String getBackupMetaDataPath() {
        return SimplerApplication.getContext().getFilesDir().toString() + File.separator + "SimplerBackups" +
                File.separator + "MetaData";
    }

    // Returns null when no user file exists or it cannot be read; the caller casts the result to
    // the stored type.
    public static Object loadSimplerUserFromFile() {
        return loadFile(getSimplerUserPath());
    }

    private static String getSimplerUserPath() {
        return getMetaDataPath() + File.separator + "user" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveSimplerUser(SimplerUser user) {
        // Returns false whenever saveFile refuses or fails.
        return saveFile(getSimplerUserPath(), user);
    }

    // Ends with a separator, which the groups path builders rely on.
    private static String getGroupsRootPath() {
        return SimplerApplication.getContext().getFilesDir().toString() + File.separator + "SimplerGroups" + File.separator;
    }

    public static Object loadGroupsFromFile() {
        return loadFile(getGroupsFilePath());
    }

    private static String getGroupsFilePath() {
        // Holds the LinkedHashMap passed to saveGroupsToFile, and serialization keeps its
        // insertion order when the map is read back.
        return getMetaDataPath() + File.separator + "groups" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveGroupsToFile(LinkedHashMap<String, GroupMetaData> groups) {
        return saveFile(getGroupsFilePath(), groups);
    }

    // Root of most serialized caches, for example <filesDir>/MetaData/groups.ser.
    private static String getMetaDataPath() {
        return SimplerApplication.getContext().getFilesDir().toString() + File.separator + "MetaData";
    }

    // Only the enabled-accounts file is stored here rather than under MetaData.
    private static String getSettingsPath() {
        return SimplerApplication.getContext().getFilesDir().toString() + File.separator + "Settings";
    }

    private static String getNormalizedCachePath() {
        return getMetaDataPath() + File.separator + "normalizedCache" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveNormalizedCacheToFile(HashMap<String, String> outputMap) {
        return saveFile(getNormalizedCachePath(), outputMap);
    }

    public static Object loadNormalizedCacheFromFile() {
        return loadFile(getNormalizedCachePath());
    }

    private static String getMergeIgnorePath() {
        return getMetaDataPath() + File.separator + "mergeIgnore" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveMergeIgnoreMapToFile(HashMap<Long, HashSet<Long>> map) {
        return saveFile(getMergeIgnorePath(), map);
    }

    public static Object loadMergeIgnoreMapFromFile() {
        return loadFile(getMergeIgnorePath());
    }

    private static String getContactByNumberCachePath() {
        return getMetaDataPath() + File.separator + "contactByNumberCache" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveContactByNumberCacheToFile(ArrayList<FastContact> cachedContactsByNumber) {
        return saveFile(getContactByNumberCachePath(), cachedContactsByNumber);
    }

    public static Object loadContactsByNumbersCacheFromFile() {
        return loadFile(getContactByNumberCachePath());
    }

    private static String getSavedCallLogsPath() {
        return getMetaDataPath() + File.separator + "savedCallLogs" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveCallLogsToFileV2(ArrayList<CallInfo> callLogsMap) {
        return saveFile(getSavedCallLogsPath(), callLogsMap);
    }

    public static Object loadCallLogsFromFileV2() {
        return loadFile(getSavedCallLogsPath());
    }

    private static String getOrganizationsPath() {
        return getMetaDataPath() + File.separator + "organizations" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveOrganizationsMapToFile(HashMap<Long, String> outputMap) {
        return saveFile(getOrganizationsPath(), outputMap);
    }

    public static Object loadOrganizationsMapFromFile() {
        return loadFile(getOrganizationsPath());
    }

    private static String getSearchedContactsPath() {
        return getMetaDataPath() + File.separator + "searchedContacts" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveSearchedContactsToFile(ArrayList<SearchedContact> searchedContacts) {
        return saveFile(getSearchedContactsPath(), searchedContacts);
    }

    public static Object loadSearchedContactsFromFile() {
        return loadFile(getSearchedContactsPath());
    }

    private static String getPhotosVersionsPath() {
        return getMetaDataPath() + File.separator + "photosVersionsMap" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean savePhotosVersionsToFile(HashMap<Long, Integer> photosVersions) {
        return saveFile(getPhotosVersionsPath(), photosVersions);
    }

    public static Object loadPhotosVersionsFromFile() {
        return loadFile(getPhotosVersionsPath());
    }

    private static String getEnabledAccountsPath() {
        return getSettingsPath() + File.separator + "enabledAccounts" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveEnabledAccountsToFile(HashMap<String, Boolean> enabledAccounts) {
        return saveFile(getEnabledAccountsPath(), enabledAccounts);
    }

    public static Object loadEnabledAccountsFromFile() {
        return loadFile(getEnabledAccountsPath());
    }

    private static String getBlockedNumbersPath() {
        return getMetaDataPath() + File.separator + "blockedNumbers" + SERIALIZABLE_FILE_EXTENSION;
    }

    public static boolean saveBlockedNumbersToFile(LinkedHashSet<String> blockedNumbers) {
        // The LinkedHashSet keeps the blocked numbers in insertion order across save and load.
        return saveFile(getBlockedNumbersPath(), blockedNumbers);
    }

    public static Object loadBlockedNumbersFromFile() {
        return loadFile(getBlockedNumbersPath());
    }

    // Writes obj with Java serialization, so obj and everything it references must be
    // Serializable; otherwise the write throws and false is returned. It returns false without
    // touching disk unless the external storage state is MEDIA_MOUNTED, wherever filePathToSave
    // points.
    public static synchronized boolean saveFile(String filePathToSave, Object obj) {
        if (!isExternalStorageMounted())
            return false;
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        try {
            File file = new File(filePathToSave);
            // Any existing file is deleted first, so its previous contents are gone before the new
            // object is written.
            if (file.exists())
                file.delete();
            // Creates missing parent folders, such as MetaData, on the first save.
            file.getParentFile().mkdirs();
            file.createNewFile();
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            // Closing the object stream flushes it and also closes fos.
            oos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure only fos is closed, which releases the file handle.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
    }

    // Returns null instead of throwing in four cases: the storage state is not mounted, the file
    // is missing, the read fails, or deserialization fails, for example when the stored class data
    // does not match the current class.
    public static synchronized Object loadFile(String filePathToLoad) {
        if (!isExternalStorageMounted())
            return null;
        try {
            File inputFile = new File(filePathToLoad);
            if (!inputFile.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(inputFile);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                Object output = ois.readObject();
                ois.close();
                return output;
            } finally {
                // Closes the file stream even when readObject throws.
                fis.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //=======================================================================
    //Update Call Log History
    //=======================================================================

    public static boolean saveFilterResultToFile(String filePathToSave, Object filterResults) {
        return true;
    }

    public static void saveCallLogsToFile(ArrayList<GroupedCallLogs> inputList) {
    }

    public static ArrayList<GroupedCallLogs> loadCallLogsFromFile() {
        try {
            // Reads the PaperDB key call_logs_history, with an empty list as the default. Any read
            // error also gives an empty list.
            return Paper.book().read("call_logs_history", new ArrayList<>());
        } catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    //=======================================================================
    //Update Favorite Contacts
    //=======================================================================

    public static void saveFavoritesContactsToFile(ArrayList<FavoriteRecyclerItem> inputList) {
        // Stored under the PaperDB key favorite_contacts, the same key that
        // loadFavoritesContactsFromFile reads.
        Paper.book().write("favorite_contacts", inputList);
    }

    public static ArrayList<FavoriteRecyclerItem> loadFavoritesContactsFromFile() {
        // Unlike the call log loader, read errors here are not caught and reach the caller.
        return Paper.book().read("favorite_contacts", new ArrayList<>());
    }

    //=======================================================================
    //Update Last Merge Calc Value
    //=======================================================================

    public static void saveLastMergeValue(int value) {
        // Stored as an int preference under last_merge_calc_value.
        saveToPreferences("last_merge_calc_value", value);
    }

}
