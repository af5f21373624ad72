/*
 * Runs the blocking network and file work behind cloud backups and contact groups, through one
 * lazily created shared instance that killLogic discards. Backups go from getMyRemoteBackups,
 * which maps the server listing with Gson, to createRemoteBackupsUiList, which groups them per
 * device, stamps each with its date in millis and marks those whose folder already exists, and
 * then to downloadBackup, which streams each vcard into that same millis-named folder. Group sync
 * in getGroupsFromServer fetches per-group versions, prunes the local map and updates its follower
 * counts, requests metadata for stale groups, downloads a zip when isZipUrlChanged reports a new
 * URL, then unzips, parses, sorts and saves each group while pinging the UI listener. Every
 * request goes through OkHttp's synchronous execute, so all of these calls block the calling
 * thread.
 */
package com.milavio.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.comparator.NameComparator;
import com.milavio.data.SimplerError;
import com.milavio.data.SimplerUser;
import com.milavio.data.backup.BackupMetaData;
import com.milavio.data.backup.DeviceMetaData;
import com.milavio.data.backup.MyBackupListItem;
import com.milavio.data.backup.MyRemoteBackups;
import com.milavio.data.backup.ProgressResponseBody;
import com.milavio.data.backup.VcardMetaData;
import com.milavio.data.contact.Contact;
import com.milavio.data.groups.GroupMetaData;
import com.milavio.interfaces.OnNetworkProgressListener;
import com.milavio.ui.fragments.groups.MyGroupsFragment;
import com.milavio.utils.DeviceUtils;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.OkHttpUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.UrlUtilsBase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadLogic extends BaseLogic {

    /**
     * Values passed to setOnDeviceState on a BackupMetaData. In the code here SAVED is set both
     * after downloadBackup finishes and when createRemoteBackupsUiList finds the backup's folder
     * on disk.
     */
    public static final int ON_DEVICE_STATE_NONE =          0;
    public static final int ON_DEVICE_STATE_DOWNLOADING =   1;
    public static final int ON_DEVICE_STATE_FAILED =        2;
    public static final int ON_DEVICE_STATE_SAVED =         3;

    /**
     * Shared instance, created on first getInstance and cleared by killLogic. No synchronization
     * guards it, so concurrent first calls can each build their own object.
     */
    private static DownloadLogic instance;

    private DownloadLogic() {
    }

    public static DownloadLogic getInstance() {
        if (instance == null) {
            instance = new DownloadLogic();
        }
        return instance;
    }

    /**
     * Drops the shared instance so that the next getInstance call builds a fresh one.
     */
    @Override
    public void killLogic() {
        instance = null;
    }

    /**
     * Posts the group id without an Authorization header and returns a new GroupMetaData filled
     * from the "group" object. It returns null when the server reports success false, when the
     * body isn't valid JSON, or when the request fails.
     */
    public GroupMetaData getPartialGroupData(Context context, String groupId) {
        try {
            String urlUtils = UrlUtilsBase.getGroupsPartialDataUrl();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("group_id", groupId);
            Logger.d("json: " + jsonObject.toString());

            OkHttpClient client = new OkHttpClient();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
            Request request = new Request.Builder()
                    .url(urlUtils)
                    .addHeader("ClientAppKey", "YOUR_CLIENT_APP_KEY")
                    .post(requestBody)
                    .build();

            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            String responseString = response.body().string();
            Logger.i("response: " + responseString);
            // The same variable now holds the parsed reply, and the request JSON is no longer
            // needed.
            jsonObject = new JSONObject(responseString);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                GroupMetaData groupMetaData = new GroupMetaData(groupId);
                JSONObject groupJson = jsonObject.getJSONObject("group");
                fillGroupFromJson(groupMetaData, groupJson);
                return groupMetaData;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Has three distinct outcomes: with no token it returns an object whose errorCode is -11 and
     * makes no request; on any exception it returns null; otherwise it returns whatever Gson maps
     * from the body, including server-side error fields.
     */
    public MyRemoteBackups getMyRemoteBackups() {
        String token = UserManager.Companion.getInstance().getToken();
        if (token == null) {
            MyRemoteBackups myRemoteBackups = new MyRemoteBackups();
            myRemoteBackups.errorCode = -11;
            return myRemoteBackups;
        }

        try {
            // Each of connect, write and read is bounded at 30 seconds here, unlike the other
            // requests in this class, which are built with a plain OkHttpClient or a builder that
            // sets no timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(OkHttpUtils.getLoggingInterceptor())
                    .build();
            String url = UrlUtilsBase.getUserBackupsUrl();
            Logger.d("url: " + url);
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("ClientAppKey", "YOUR_CLIENT_APP_KEY")
                    .addHeader("Authorization", "bearer " + token)
                    .get()
                    .build();

            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            String responseString = response.body().string();
            Logger.json(responseString);

            Gson gson = new Gson();
            return gson.fromJson(responseString, MyRemoteBackups.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Relies on getBackupDateMillis already being set, which createRemoteBackupsUiList does from
     * the server date. It also relies on each vcard having a download URL and file name. Each
     * vcard is fetched in turn, and a failure only clears noError and moves to the next file, so a
     * partial download still returns false with the good files kept.
     */
    public boolean downloadBackup(BackupMetaData backup, OnNetworkProgressListener listener) {
        String backupDir = FilesUtils.getVcardsPath() + File.separator + backup.getBackupDateMillis();
        File f = new File(backupDir);
        if (!f.exists()) {
            f.mkdirs();
        }

        boolean noError = true;
        ArrayList<VcardMetaData> vcards = backup.getVcards();
        // A new client is built for each vcard, and the logging interceptor is attached to each
        // one.
        for (VcardMetaData vcard : vcards) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(OkHttpUtils.getLoggingInterceptor())
                    .build();
            Request request = new Request.Builder().url(vcard.getDownloadUrl()).build();

            try {
                String unzipPath = backupDir + File.separator + vcard.getFileName();
                File unzipFile = new File(unzipPath);
                // The file name comes from the server, so the canonical target must stay under the
                // backup folder. A name such as "../x.vcf" resolves outside it, so that vcard is
                // skipped and counted as an error.
                if (!isInsideDirectory(f, unzipFile)) {
                    noError = false;
                    continue;
                }
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                BufferedSink sink = null;
                try {
                    // The continue still runs the finally block, so the response is closed even
                    // for a non-2xx reply. The vcard's path stays unset in that case.
                    if (!response.isSuccessful()) {
                        noError = false;
                        continue;
                    }
                    // The path is recorded before the bytes are written. If the copy below throws,
                    // the vcard still points at a partly written file.
                    vcard.setPath(unzipPath);

                    sink = Okio.buffer(Okio.sink(unzipFile));

                    ResponseBody body = response.body();
                    // Wrapping the body reports the copied bytes to the caller's listener while
                    // writeAll drains the source into the file.
                    ProgressResponseBody progressResponseBody = new ProgressResponseBody(body, listener);
                    sink.writeAll(progressResponseBody.source());
                } finally {
                    // Both are closed whatever happened in the try block. The sink is null when
                    // the response was unsuccessful, because it is only opened after that check.
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                noError = false;
            }
        }

        // This runs after the loop whatever noError holds, and the updated metadata is then
        // persisted through BackupLogic.
        backup.setOnDeviceState(DownloadLogic.ON_DEVICE_STATE_SAVED);
        BackupLogic.getInstance().saveBackupMetaDataToSd(backup);
        return noError;
    }

    /**
     * Appending the separator keeps a sibling with a longer name from passing as a child. With dir
     * "/v/123", the prefix is "/v/123/", so "/v/1234/a.vcf" fails while "/v/123/a.vcf" passes.
     * Canonical paths resolve "..", and can throw IOException, which the caller counts as an
     * error.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Returns an empty list when context is null. Otherwise it builds one list item per distinct
     * device name, with that device's backups inside. The same pass mutates each kept
     * BackupMetaData: it sets its date millis and cloud state, and marks it SAVED when its folder
     * exists.
     */
    public ArrayList<MyBackupListItem> createRemoteBackupsUiList(Context context, ArrayList<BackupMetaData> backups) {
        ArrayList<MyBackupListItem> myBackupsList = new ArrayList<>();
        if (context == null) {
            return myBackupsList;
        }

        // build list ui
        String currentDeviceModel = DeviceUtils.getDeviceModel();
        HashMap<String, MyBackupListItem> devicesHashMap = new HashMap<>();
        for (BackupMetaData backup : backups) {
            // Manual backups (SCHEDULE_TYPE_MANUAL) are left out of the list, and their date millis
            // and states are not set.
            if (backup.getScheduleType() == BackupMetaData.SCHEDULE_TYPE_MANUAL){
                continue;
            }
            ArrayList<BackupMetaData> backupsList;
            DeviceMetaData device = backup.getDevice();
            String deviceName = backup.getDevice().getName();
            // Devices are keyed by their exact name. The later check against this device ignores
            // case, though, so two names that differ only in case become separate items.
            if (devicesHashMap.containsKey(deviceName)) {
                MyBackupListItem item = devicesHashMap.get(deviceName);
                backupsList = item.getBackups();
                backupsList.add(backup);
            } else {
                boolean isThisDevice = currentDeviceModel.equalsIgnoreCase(deviceName);
                // This device gets the localized label. An "android" OS in any case gets the
                // capitalized device type, a space, then the name. Other systems get the bare
                // name.
                String title = isThisDevice ?
                        context.getString(R.string.This_device) :
                        "android".equals(device.getOs().toLowerCase()) ?
                                String.format("%s %s", StringsUtils.capitalizeString(device.getDeviceType()), device.getName()) :
                                device.getName();

                MyBackupListItem item = new MyBackupListItem(1);
                item.setTitle(title);
                item.setIconResId(R.drawable.ic_cloud_black_24dp);
                item.setThisDevice(isThisDevice);
                devicesHashMap.put(deviceName, item);

                backupsList = new ArrayList<>();
                backupsList.add(backup);
                item.setBackups(backupsList);
            }

            // The millis must be set here because downloadBackup names its folder from them. The
            // existence check below uses the same path format, so a backup downloaded earlier
            // shows as saved.
            long backupDateMillis = StringsUtils.getMillisFromServerDate(backup.getBackupDate());
            backup.setBackupDateMillis(backupDateMillis);
            backup.setOnCloudState(3);

            String backupDir = FilesUtils.getVcardsPath() + File.separator + backupDateMillis;
            File f = new File(backupDir);
            if (f.exists()) {
                backup.setOnDeviceState(ON_DEVICE_STATE_SAVED);
            }
        }

        // add by hash map to list
        Set<String> deviceName = devicesHashMap.keySet();
        // HashMap iteration order is unspecified, so other devices appear in no fixed order. Only
        // this device's item is pulled to the front with add(0, ...).
        for (String name : deviceName) {
            MyBackupListItem item = devicesHashMap.get(name);
            ArrayList<BackupMetaData> backupsList = item.getBackups();
            int countBackups = backupsList.size();
            item.setCount(countBackups);
            // The subtitle picks the singular resource only for a count of exactly 1. For example,
            // 3 backups yield "3 " followed by the plural string.
            int titleResId = countBackups == 1 ? R.string.Backup : R.string.Backups;
            String subtitle = String.format("%d %s", countBackups, context.getString(titleResId));
            item.setSubtitle(subtitle);
            if (item.isThisDevice()) {
                myBackupsList.add(0, item);
            } else {
                myBackupsList.add(item);
            }
        }
        return myBackupsList;
    }

    /**
     * Returns the first error met, or null. The saved zip URLs must be captured first, because
     * getGroupsMetaDataFromServer overwrites each group's zip URL from the server and the loop
     * compares old against new. The listener may be null, and each callback is skipped then.
     */
    public SimplerError getGroupsFromServer(Context context, MyGroupsFragment.OnGroupsUpdateListener onGroupsUpdateListener) {
        GroupsLogic groupsLogic = GroupsLogic.getInstance();
        LinkedHashMap<String, GroupMetaData> groupsMetaDataMap = groupsLogic.loadGroups();
        HashMap<String, Long> groupVersionsMap = new HashMap<>();
        HashMap<String, String> groupNumOfFollowersMap = new HashMap<>();
        HashMap<String, String> savedZipUrlMap = new HashMap<>();

        for (GroupMetaData groupMetaData : groupsMetaDataMap.values()) {
            String zipUrl = groupMetaData.getZipUrl();
            if (zipUrl != null && !zipUrl.isEmpty()) {
                savedZipUrlMap.put(groupMetaData.getGroupId(), zipUrl);
            }
        }

        // If the version fetch fails, the method returns before touching the local map, and the
        // pull-to-refresh is never released from here.
        SimplerError error = fetchGroupsVersions(groupVersionsMap, groupNumOfFollowersMap);
        if (error != null) {
            return error;
        }

        // remove from map groups deleted from server
        groupsLogic.deleteNonExistingGroups(groupsMetaDataMap, groupVersionsMap);

        // update groups followers number
        groupsLogic.updateNumberOfFollowers(groupsMetaDataMap, groupNumOfFollowersMap);

        ArrayList<String> nonUpdatedGroupsIds = groupsLogic.getNonUpdatedGroupsIds(groupsMetaDataMap, groupVersionsMap);
        notifyGroupsUpdated(onGroupsUpdateListener);

        ArrayList<GroupMetaData> groupsToSort = new ArrayList<>();
        // True when every group is already current. In that case no metadata request or zip work
        // happens, and linking to local contacts runs only if it has never run.
        boolean flagToLink = nonUpdatedGroupsIds.isEmpty();
        if (!flagToLink) {
            // groups that are not up to date - download zip file if needed and parse
            error = getGroupsMetaDataFromServer(groupsMetaDataMap, nonUpdatedGroupsIds);

            for (String groupId : nonUpdatedGroupsIds) {
                if (error != null) {
                    break;
                }

                // A group missing from the map gets a fresh GroupMetaData, which is processed but
                // not added to the map.
                GroupMetaData groupMetaData = groupsMetaDataMap.get(groupId);
                if (groupMetaData == null) {
                    groupMetaData = new GroupMetaData(groupId);
                }
                // Status 1 is set before work starts and 3 after the group is parsed, sorted and
                // saved. downloadGroupZip sets 2 when the zip fails.
                groupMetaData.setGroupLocalStatus(1);
                notifyGroupsUpdated(onGroupsUpdateListener);

                String savedZipUrl = savedZipUrlMap.get(groupId);
                // Unchanged URLs reuse the zip already on disk, and unzip and parse still run on
                // it.
                boolean isChanged = isZipUrlChanged(savedZipUrl, groupMetaData.getZipUrl());
                if (isChanged) {
                    error = downloadGroupZip(groupMetaData);
                    if (error != null) {
                        break;
                    }
                }

                error = groupsLogic.unzipGroupVcards(groupMetaData, false);
                if (error != null) {
                    break;
                }
                // Runs after unzipping with null as its second argument. Then the vcards are
                // parsed into the group's contact list, which is sorted by NameComparator.
                groupsLogic.deleteRemovedContactsVcards(groupMetaData, null);

                error = groupsLogic.parseVcardToContactsList(groupMetaData);
                if (error != null) {
                    break;
                }

                Collections.sort(groupMetaData.getContacts(), new NameComparator());
                groupsToSort.add(groupMetaData);

                groupMetaData.setGroupLocalStatus(3);
                // The whole map is saved after each group, so groups finished before a later break
                // stay persisted.
                groupsLogic.saveGroupsMap(groupsMetaDataMap);
                notifyGroupsUpdated(onGroupsUpdateListener);
            }
        }

        if (onGroupsUpdateListener != null) {
            onGroupsUpdateListener.onReleasePullToRefresh();
        }

        // Position maps are built only for groups that completed the loop, after the refresh
        // spinner has been released. The map is saved again after each one.
        for (GroupMetaData groupMetaData : groupsToSort) {
            groupMetaData.initContactToPositionMap();
            groupsLogic.saveGroupsMap(groupsMetaDataMap);
        }

        if (!flagToLink || !groupsLogic.didRunLinkToLocal()) {
            groupsLogic.linkToLocalContact(context);
        }
        return error;
    }

    /**
     * Fills both maps keyed by group_id from the "array" field, and returns null on success. It
     * returns a login-prompt error with no token, the server's error built by ServerLogic when
     * success is false, and SimplerError(-1, -1) on a parse or network failure.
     */
    private SimplerError fetchGroupsVersions(HashMap<String, Long> groupVersionsMap, HashMap<String, String> groupNumOfFollowersMap) {
        String token = UserManager.Companion.getInstance().getToken();
        if (token == null) {
            return new SimplerError(-1, R.string.Please_login_to_view_your_groups);
        }

        try {
            String urlUtils = UrlUtilsBase.getGroupsVersionsUrl();
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(urlUtils)
                    .addHeader("ClientAppKey", "YOUR_CLIENT_APP_KEY")
                    .addHeader("Authorization", "bearer " + token)
                    .get()
                    .build();
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            String responseString = response.body().string();
            Logger.json(responseString);

            JSONObject jsonObject = new JSONObject(responseString);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                JSONArray versionsJsonArray = jsonObject.getJSONArray("array");
                for (int i = 0; i < versionsJsonArray.length(); i++) {
                    JSONObject versionObject = versionsJsonArray.getJSONObject(i);
                    groupVersionsMap.put(versionObject.getString("group_id"), versionObject.getLong("version"));
                    // Follower counts are kept as strings, exactly as the server sends them.
                    groupNumOfFollowersMap.put(versionObject.getString("group_id"), versionObject.getString("num_of_followers"));
                }
            } else {
                ServerLogic serverLogic = ServerLogic.getInstance();
                return serverLogic.createSimplerError(jsonObject);
            }
        } catch (JSONException | IOException e) {
            return new SimplerError(-1, -1);
        }
        return null;
    }

    // compares the zip urls without their query params
    private boolean isZipUrlChanged(String savedZipUrl, String newZipUrl) {
        // The checks run in order, and only a non-null newZipUrl can produce true. A saved URL
        // missing, or either URL lacking a '?', also counts as changed. For example, "x/a.zip?t=1"
        // against "x/a.zip?t=2" both cut to "x/a.zip", so the result is false.
        if (newZipUrl == null) {
            return false;
        }
        if (savedZipUrl == null) {
            return true;
        }
        int savedZipUrlLastIndex = savedZipUrl.indexOf('?');
        if (savedZipUrlLastIndex == -1) {
            return true;
        }
        int newZipUrlLastIndex = newZipUrl.indexOf('?');
        if (newZipUrlLastIndex == -1) {
            return true;
        }
        String savedZipUrlWithoutQueryParams = savedZipUrl.substring(0, savedZipUrlLastIndex);
        String newZipUrlWithoutQueryParams = newZipUrl.substring(0, newZipUrlLastIndex);
        return !savedZipUrlWithoutQueryParams.equals(newZipUrlWithoutQueryParams);
    }

    /**
     * Posts the given ids and merges each returned group into the caller's map. A known group_id
     * updates the existing object in place. Otherwise a new object is filled and put under the id
     * it ends up with. The error results match fetchGroupsVersions.
     */
    public SimplerError getGroupsMetaDataFromServer(LinkedHashMap<String, GroupMetaData> groupsMetaDataMap, ArrayList<String> groupsIds) {
        String token = UserManager.Companion.getInstance().getToken();
        if (token == null) {
            return new SimplerError(-1, R.string.Please_login_to_view_your_groups);
        }

        try {
            String urlUtils = UrlUtilsBase.getGroupsMetaDataUrl();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("group_ids", new JSONArray(groupsIds));
            Logger.d("json: " + jsonObject.toString());

            OkHttpClient client = new OkHttpClient();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
            Request request = new Request.Builder()
                    .url(urlUtils)
                    .addHeader("ClientAppKey", "YOUR_CLIENT_APP_KEY")
                    .addHeader("Authorization", "bearer " + token)
                    .post(requestBody)
                    .build();

            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            String responseString = response.body().string();
            Logger.json(responseString);
            jsonObject = new JSONObject(responseString);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                JSONArray groupsJsonArray = jsonObject.getJSONArray("groups");
                for (int i = 0; i < groupsJsonArray.length(); i++) {
                    JSONObject groupJson = groupsJsonArray.getJSONObject(i);
                    GroupMetaData groupMetaData = new GroupMetaData("");
                    if (!groupJson.isNull("group_id")) {
                        String groupId = groupJson.getString("group_id");
                        if (groupsMetaDataMap.containsKey(groupId)) {
                            groupMetaData = groupsMetaDataMap.get(groupId);
                        }
                    }
                    fillGroupFromJson(groupMetaData, groupJson);
                    // Re-putting an existing key keeps its original position in the LinkedHashMap,
                    // and new groups are appended at the end.
                    groupsMetaDataMap.put(groupMetaData.getGroupId(), groupMetaData);
                }
            } else {
                ServerLogic serverLogic = ServerLogic.getInstance();
                return serverLogic.createSimplerError(jsonObject);
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            return new SimplerError(-1, -1);
        }
        return null;
    }

    /**
     * Sets only the fields present and non-null in the JSON, so absent keys keep their previous
     * values. A present "contacts" array replaces the whole list with contacts whose local id is
     * 0. A JSONException stops the copy partway, keeping fields already set and skipping the rest;
     * the contact list is not replaced if it fails inside the array.
     */
    private void fillGroupFromJson(GroupMetaData groupMetaData, JSONObject groupJson) {
        try {
            if (!groupJson.isNull("group_id")) {
                groupMetaData.setGroupId(groupJson.getString("group_id"));
            }
            if (!groupJson.isNull("name")) {
                groupMetaData.setGroupName(groupJson.getString("name"));
            }
            if (!groupJson.isNull("description")) {
                groupMetaData.setGroupDescription(groupJson.getString("description"));
            }
            if (!groupJson.isNull("group_link")) {
                groupMetaData.setGroupLink(groupJson.getString("group_link"));
            }
            if (!groupJson.isNull("image_url")) {
                groupMetaData.setImageUrl(groupJson.getString("image_url"));
            }
            if (!groupJson.isNull("version")) {
                groupMetaData.setVersion(groupJson.getLong("version"));
            }
            if (!groupJson.isNull("num_of_contacts")) {
                groupMetaData.setNumOfContacts(groupJson.getString("num_of_contacts"));
            }
            if (!groupJson.isNull("num_of_followers")) {
                groupMetaData.setNumOfFollowers(groupJson.getString("num_of_followers"));
            }
            if (!groupJson.isNull("is_admin")) {
                groupMetaData.setGroupAdmin(groupJson.getInt("is_admin"));
            }
            if (!groupJson.isNull("permission")) {
                groupMetaData.setPermissions(groupJson.getInt("permission"));
            }
            if (!groupJson.isNull("privacy")) {
                groupMetaData.setPrivacy(groupJson.getInt("privacy"));
            }
            if (!groupJson.isNull("creation_date")) {
                groupMetaData.setCreationDate(StringsUtils.getDateFromServerString(groupJson.getString("creation_date")));
            }
            if (!groupJson.isNull("modification_date")) {
                groupMetaData.setModificationDate(StringsUtils.getDateFromServerString(groupJson.getString("modification_date")));
            }
            if (!groupJson.isNull("zip_url")) {
                groupMetaData.setZipUrl(groupJson.getString("zip_url"));
            }
            if (!groupJson.isNull("contacts")) {
                ArrayList<Contact> contacts = new ArrayList<>();
                JSONArray contactsJsonArray = groupJson.getJSONArray("contacts");
                for (int i = 0; i < contactsJsonArray.length(); i++) {
                    Contact contact = new Contact();
                    JSONObject jsonObject = contactsJsonArray.getJSONObject(i);
                    contact.setId(0L);
                    contact.setSimplerId(jsonObject.getString("contact_id"));
                    contact.setContactAdmin(jsonObject.getBoolean("is_admin"));
                    contact.setOwnerName(jsonObject.getString("owner_name"));
                    contacts.add(contact);
                }
                groupMetaData.setContacts(contacts);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes any existing zip first, so a failed download leaves no stale file behind. A non-2xx
     * response is turned into an IOException. Any exception marks the group with status 2 and
     * returns a generic error. Success returns null.
     */
    private SimplerError downloadGroupZip(GroupMetaData groupMetaData) {
        Logger.e(String.format("downloading zip... [group %s]", groupMetaData.getGroupId()));
        File zipFolder = new File(FilesUtils.getGroupsZipPath());
        if (!zipFolder.exists()) {
            zipFolder.mkdirs();
        }
        File file = new File(groupMetaData.getZipPath());
        if (file.exists()) {
            file.delete();
        }
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(groupMetaData.getZipUrl()).build();
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            BufferedSink sink = null;
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected response code " + response.code());
                }

                sink = Okio.buffer(Okio.sink(file));

                ResponseBody body = response.body();
                // No progress listener is passed for group zips.
                ProgressResponseBody progressResponseBody = new ProgressResponseBody(body, null);
                sink.writeAll(progressResponseBody.source());
            } finally {
                // The response and the file sink are closed on both paths, before the outer catch
                // records any failure.
                response.close();
                if (sink != null) {
                    sink.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            groupMetaData.setGroupLocalStatus(2);
            return new SimplerError(-1, -1);
        }
        return null;
    }

    /**
     * Lets every step of the sync refresh the UI while the caller may pass a null listener.
     */
    private void notifyGroupsUpdated(MyGroupsFragment.OnGroupsUpdateListener onGroupsUpdateListener) {
        if (onGroupsUpdateListener != null) {
            onGroupsUpdateListener.onNotifyUiChange();
        }
    }

    /**
     * Downloads the picture at imageUrl as the user's avatar and stores the user. A failed download
     * leaves the user without one. Blocks: call it off the main thread.
     */
    public void downloadUserProfileImage(SimplerUser user, String imageUrl) {
        try {
            Request request = new Request.Builder().url(imageUrl).build();
            Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request));
            try {
                // decodeStream returns null for data it cannot decode, and then the user is
                // neither changed nor saved. The response is closed in the finally block on every
                // path.
                Bitmap avatar = BitmapFactory.decodeStream(response.body().byteStream());
                if (avatar != null) {
                    user.setAvatar(avatar);
                    LoginLogic.getInstance().saveUser(user);
                }
            } finally {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
