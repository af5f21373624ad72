package com.milavio.logic;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.orhanobut.logger.Logger;
import com.milavio.comparator.NameComparator;
import com.milavio.data.contact.FullContact;
import com.milavio.data.contact.RawContactInfo;
import com.milavio.data.contactinfo.Email;
import com.milavio.data.contactinfo.Phone;
import com.milavio.events.FacebookPhotoSyncEvent;
import com.milavio.events.ToolEvent;
import com.milavio.generators.FullContactsGenerator;
import com.milavio.utils.AESCrypt;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.Stopper;
import com.milavio.vcards.Event;
import com.milavio.vcards.StructuredName;
import com.milavio.vcards.Vcard;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncLogic extends BaseLogic {

    private static SyncLogic instance;
    private HashMap<Long, FullContact> localContacts;
    private HashMap<Long, FullContact> facebookFriends;
    private HashMap<Long, FullContact> simplerUpdates;
    private HashMap<Long, ArrayList<RawContactInfo>> rawContactIds;

    private HashSet<Long> facebookSelection;
    private HashSet<Long> updateSelection;

    private boolean isRunning;
    private int pendingTasks;

    private long lastRunDate;

    private boolean showBadge = true;

    private SyncLogic() {
        // private constructor
    }

    /**
     * Lazily created on first call. After killLogic, the next call builds a fresh, empty instance.
     */
    public static SyncLogic getInstance() {
        if (instance == null) {
            instance = new SyncLogic();
        }

        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    /**
     * Also resets the badge so it shows again.
     */
    public void clearLastRunDate() {
        lastRunDate = -1;
        showBadge = true;
    }

    /**
     * lastRunDate starts at 0 and is set to -1 by clearLastRunDate, so this returns true only
     * after a merge has completed.
     */
    public boolean didAlreadyRun() {
        return lastRunDate > 0;
    }

    /**
     * This is the main method. It loads all the data and performs the main logic.
     */
    public void startPhotosToolAsync(Context context) {
        // isRunning is cleared only when the merge result is applied in mergeFacebookDetails.
        // Until then, repeated calls are ignored rather than starting a second set of loaders.
        if (isRunning) {
            // need to wait for the first call to finish
            return;
        }

        Logger.e("--- start photos tool task ---");

        isRunning = true;
        // Reset before any loader starts, so the count of four in onLoadFinished applies to this
        // run alone.
        pendingTasks = 0;

        // The four loads run in parallel on the thread pool and may finish in any order. Nothing
        // reads their results until all four have reported to onLoadFinished.
        loadSimplerUpdates(context);
        loadFacebookFriends();
        loadFullContacts(context);
        loadRawContactMap(context);
    }

    private void loadRawContactMap(final Context context) {
        new AsyncTask<Void, Void, HashMap<Long, ArrayList<RawContactInfo>>>() {

            @Override
            protected HashMap<Long, ArrayList<RawContactInfo>> doInBackground(Void... params) {
                return loadInBackground();

            }

            @Override
            protected void onPostExecute(HashMap<Long, ArrayList<RawContactInfo>> resultMap) {
                applyResult(resultMap);
            }

            protected HashMap<Long, ArrayList<RawContactInfo>> loadInBackground() {
                return AccountsLogic.getInstance().createContactIdToRawContactIdMap(context);
            }

            protected void applyResult(HashMap<Long, ArrayList<RawContactInfo>> resultMap) {
                super.onPostExecute(resultMap);

                rawContactIds = resultMap;
                onLoadFinished();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadFullContacts(final Context context) {
        new AsyncTask<Void, Void, HashMap<Long, FullContact>>() {

            @Override
            protected HashMap<Long, FullContact> doInBackground(Void... params) {
                return loadInBackground();
            }

            @Override
            protected void onPostExecute(HashMap<Long, FullContact> resultMap) {
                applyResult(resultMap);
            }

            protected HashMap<Long, FullContact> loadInBackground() {
                FullContactsGenerator generator = new FullContactsGenerator();
                return generator.start(context, true);
            }

            protected void applyResult(HashMap<Long, FullContact> resultMap) {
                super.onPostExecute(resultMap);

                localContacts = resultMap;
                onLoadFinished();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadFacebookFriends() {
        new AsyncTask<Void, Void, HashMap<Long, FullContact>>() {

            @Override
            protected HashMap<Long, FullContact> doInBackground(Void... params) {
                return loadInBackground();
            }

            @Override
            protected void onPostExecute(HashMap<Long, FullContact> resultMap) {
                applyResult(resultMap);
            }

            protected HashMap<Long, FullContact> loadInBackground() {
                return FacebookLogic.getInstance().requestFriendsListNetwork();
            }

            protected void applyResult(HashMap<Long, FullContact> resultMap) {
                super.onPostExecute(resultMap);

                facebookFriends = resultMap;
                onLoadFinished();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadSimplerUpdates(final Context context) {
        new AsyncTask<Void, Void, HashMap<Long, FullContact>>() {

            @Override
            protected HashMap<Long, FullContact> doInBackground(Void... params) {
                return loadInBackground();
            }

            @Override
            protected void onPostExecute(HashMap<Long, FullContact> resultMap) {
                applyResult(resultMap);
            }

            protected HashMap<Long, FullContact> loadInBackground() {
                // Always returns a non-null map, empty when there is no token, no payload or no
                // readable response. Both the merge copy and sendPhotosAnalytics need a non-null
                // map.
                Stopper stopper = new Stopper("getSimplerUpdatesAsync");

                HashMap<Long, FullContact> result = new HashMap<>();

                String token = LoginLogic.getInstance().getToken();
                if (token == null) {
                    return result;
                }

                JSONObject contactsToSend = buildUpdatesPayload(context);
                if (contactsToSend == null) {
                    return result;
                }

                String encryptedResponseStr = requestContactUpdates(token, contactsToSend);

                String jsonResult = null;
                try {
                    // Any exception from decryption is swallowed. jsonResult then stays null and
                    // the result is an empty map.
                    jsonResult = AESCrypt.decrypt("YOUR_AES_KEY", encryptedResponseStr);
                } catch (Exception e) {
                }

                if (jsonResult != null) {
                    result = parseContactUpdates(jsonResult);
                }

                stopper.stop();
                return result;
            }

            protected void applyResult(HashMap<Long, FullContact> resultMap) {
                super.onPostExecute(resultMap);

                simplerUpdates = resultMap;
                onLoadFinished();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns null when encryption fails or the call throws an IOException. The response body is
     * returned as-is, whatever the HTTP status.
     */
    private String requestContactUpdates(String token, JSONObject contactsToSend) {
        String url = String.format("%s/service/1.0/user/authenticated/contact_updates_aes", getServerBaseUrl());

        // encrypt
        String encryptedData = null;
        try {
            encryptedData = AESCrypt.encrypt("YOUR_AES_KEY", contactsToSend.toString());
        } catch (GeneralSecurityException e) {
            return null;
        }

        if (encryptedData == null) {
            return null;
        }

        OkHttpClient client = new OkHttpClient();
        // The body is the encrypted string, sent with a JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encryptedData);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("ClientAppKey", getClientAppKey())
                .addHeader("AuthenticationToken", token)
                .post(body)
                .build();

        // get response
        String res = null;
        try {
            Response response = client.newCall(request).execute();
            res = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return res;
    }

    /**
     * Returns an empty map when success is false. On a JSONException, parsing stops and only the
     * contacts read before the bad element are returned. A repeated contact_id replaces the
     * earlier entry.
     */
    private HashMap<Long, FullContact> parseContactUpdates(String jsonResult) {
        HashMap<Long, FullContact> result = new HashMap<>();

        try {
            JSONObject obj = new JSONObject(jsonResult);
            if (obj.getBoolean("success")) {

                JSONArray contacts = obj.getJSONArray("contacts");
                for (int i = 0; i < contacts.length(); i++) {
                    // each element represents a single contact
                    JSONObject contactObj = (JSONObject) contacts.get(i);

                    FullContact contact = new FullContact();
                    long contactId = contactObj.getLong("contact_id");
                    contact.setId(contactId);

                    // alternative names
                    if (contactObj.has("alternative_names")) {
                        JSONArray altNames = contactObj.getJSONArray("alternative_names");
                        for (int j = 0; j < altNames.length(); j++) {
                            String name = altNames.getString(j);
                            contact.addAlternativeName(name);
                        }
                    }

                    // adding emails
                    if (contactObj.has("emails")) {
                        JSONObject emails = contactObj.getJSONObject("emails");
                        if (emails.has("add")) {
                            JSONArray emailsToAdd = emails.getJSONArray("add");
                            for (int j = 0; j < emailsToAdd.length(); j++) {
                                String email = emailsToAdd.getString(j);
                                // Every email added from the server gets the fixed tag "home".
                                String tag = "home";

                                contact.addAddedEmail(new Email(email, tag));
                            }
                        }
                    }

                    // adding phones
                    if (contactObj.has("phones")) {
                        JSONObject phones = contactObj.getJSONObject("phones");
                        if (phones.has("add")) {
                            JSONArray phonesToAdd = phones.getJSONArray("add");
                            for (int j = 0; j < phonesToAdd.length(); j++) {
                                JSONObject phoneObj = phonesToAdd.getJSONObject(j);
                                // Phones are taken from normalized_number, together with
                                // record_type_id.
                                String phone = phoneObj.getString("normalized_number");
                                String recordTypeId = phoneObj.getString("record_type_id");
                                contact.addAddedPhone(new Phone(phone, recordTypeId, false));
                            }
                        }
                    }

                    // adding birthday
                    if (contactObj.has("birthday")) {
                        String dateOfBirth = contactObj.getString("birthday");
                        contact.setAddedBirthday(dateOfBirth);
                    }

                    // handling duplicates
                    if (contactObj.has("duplicates")) {
                        JSONArray duplicates = contactObj.getJSONArray("duplicates");
                        for (int j = 0; j < duplicates.length(); j++) {
                            long duplicateContactId = duplicates.getLong(j);
                            contact.addDuplicate(duplicateContactId);
                        }
                    }

                    result.put(contact.getId(), contact);
                }

            } else {
                Logger.e("-- Alternative names response error: " + obj.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each loader creates the Vcard on first sight of a contact id, so their order does not
     * matter. Returns null only on a JSONException. An empty contact list still produces a payload
     * with an empty array.
     */
    private JSONObject buildUpdatesPayload(Context context) {
        // map from contact id to vcard
        HashMap<Long, Vcard> contactsMap = new HashMap<>();

        // load contact ids
        HashSet<Long> ids = queryContactIds(context);

        loadContactNames(context, ids, contactsMap);
        loadContactPhones(context, ids, contactsMap);
        loadContactEmails(context, ids, contactsMap);
        loadContactEvents(context, ids, contactsMap);

        try {
            JSONObject mainObject = new JSONObject();

            String userCountryCode = Locale.getDefault().getCountry();
            JSONArray contactsArr = new JSONArray();

            for (Vcard vcard : contactsMap.values()) {

                // skip incomplete (corrupted) contacts
                if (vcard == null ||
                        vcard.name == null ||
                        vcard.name.displayName == null) {
                    // Contacts without a display name are left out even if they have phones,
                    // emails or a birthday.
                    continue;
                }

                JSONObject contact = new JSONObject();

                // skip contacts with too many phones
                ArrayList<com.milavio.vcards.Phone> contactPhones = vcard.phones;
                // Contacts with more than seven phones are left out of the payload entirely.
                if (contactPhones != null && contactPhones.size() > 7) {
                    continue;
                }

                contact.put("contact_id", vcard.id);

                // name
                JSONArray fullNamesArr = new JSONArray();
                fullNamesArr.put(vcard.name.displayName);
                contact.put("full_name", fullNamesArr);

                if (contactPhones != null && !contactPhones.isEmpty()) {
                    JSONArray phonesArr = new JSONArray();

                    for (com.milavio.vcards.Phone p : contactPhones) {
                        phonesArr.put(p.number);
                    }

                    contact.put("phones", phonesArr);
                }

                // emails
                ArrayList<com.milavio.vcards.Email> contactEmails = vcard.emails;
                if (contactEmails != null && !contactEmails.isEmpty()) {
                    JSONArray emailsArr = new JSONArray();

                    for (com.milavio.vcards.Email e : contactEmails) {
                        emailsArr.put(e.address);
                    }

                    contact.put("emails", emailsArr);
                }

                ArrayList<Event> events = vcard.events;
                if (events != null && !events.isEmpty()) {
                    // Only the first birthday is sent. loadContactEvents keeps only birthday rows.
                    contact.put("birthday", events.get(0).date);
                }

                contactsArr.put(contact);
            }

            mainObject.put("user_country_code", userCountryCode);
            mainObject.put("contacts", contactsArr);
            return mainObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * On any exception the set is emptied, so every later loader skips all rows and the payload
     * has no contacts.
     */
    private HashSet<Long> queryContactIds(Context context) {
        HashSet<Long> ids = new HashSet<>();
        Cursor cursor = null;

        try {
            cursor = QueryLogic.getInstance().getAllContactsMapCursor(context);

            while (cursor.moveToNext()) {
                Long id = cursor.getLong(0);
                ids.add(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ids = new HashSet<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ids;
    }

    private void loadContactNames(Context context, HashSet<Long> fullContactsSet, HashMap<Long, Vcard> contactsMap) {
        Cursor cursor = null;
        try {
            Uri zeroQueryUri = ContactsContract.Data.CONTENT_URI;

            String[] projection = new String[]{
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data.DISPLAY_NAME
            };

            String selection = ContactsContract.Data.MIMETYPE + " = ?";

            String[] selectionArgs = new String[]{
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            };

            cursor = context.getContentResolver().query(zeroQueryUri, projection, selection, selectionArgs, null);

            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(0);

                // we expect to find the ids in this set
                if (!fullContactsSet.contains(contactId)) {
                    // Rows for contacts outside the id set are skipped, so the payload covers only
                    // contacts returned by the contacts map cursor.
                    continue;
                }

                String name = cursor.getString(1);

                if (name == null) {
                    continue;
                }

                Vcard vcard = contactsMap.get(contactId);
                if (vcard == null) {
                    vcard = new Vcard();
                    vcard.id = contactId;
                }

                // A later name row for the same contact replaces the name set by an earlier one.
                StructuredName sn = new StructuredName();
                sn.displayName = name;
                vcard.name = sn;

                contactsMap.put(contactId, vcard);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void loadContactEvents(Context context, HashSet<Long> fullContactsSet, HashMap<Long, Vcard> contactsMap) {
        Cursor cursor = null;
        try {
            Uri zeroQueryUri = ContactsContract.Data.CONTENT_URI;

            String[] projection = new String[]{
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Event.DATA1
            };

            // The birthday type is a constant joined into the SQL; only the mimetype is passed as
            // an argument.
            String selection = ContactsContract.Data.MIMETYPE + " = ?" +
                    " AND " + ContactsContract.CommonDataKinds.Event.TYPE + " = " + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;

            String[] selectionArgs = new String[]{
                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
            };

            cursor = context.getContentResolver().query(zeroQueryUri, projection, selection, selectionArgs, null);

            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(0);

                // we expect to find the ids in this set
                if (!fullContactsSet.contains(contactId)) {
                    continue;
                }

                String date = cursor.getString(1);

                if (date == null) {
                    continue;
                }

                Vcard vcard = contactsMap.get(contactId);
                if (vcard == null) {
                    vcard = new Vcard();
                    vcard.id = contactId;
                }

                Event event = new Event();
                event.date = date;
                vcard.addEvent(event);

                contactsMap.put(contactId, vcard);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void loadContactPhones(Context context, HashSet<Long> fullContactsSet, HashMap<Long, Vcard> contactsMap) {
        Cursor cursor = null;
        try {
            Uri zeroQueryUri = ContactsContract.Data.CONTENT_URI;

            String[] projection = new String[]{
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
            };

            String selection = ContactsContract.Data.MIMETYPE + " = ?";

            String[] selectionArgs = new String[]{
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            };

            cursor = context.getContentResolver().query(zeroQueryUri, projection, selection, selectionArgs, null);

            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(0);

                // we expect to find the ids in this set
                if (!fullContactsSet.contains(contactId)) {
                    continue;
                }

                String phone = cursor.getString(1);
                String normalizedPhone = cursor.getString(2);

                // The normalized number is preferred, with the number as entered used as a
                // fallback. A row with neither is skipped.
                if (normalizedPhone != null) {
                    // try to use normalized phone
                    phone = normalizedPhone;
                }

                if (phone == null) {
                    continue;
                }

                Vcard vcard = contactsMap.get(contactId);
                if (vcard == null) {
                    vcard = new Vcard();
                    vcard.id = contactId;
                }

                com.milavio.vcards.Phone phoneObject = new com.milavio.vcards.Phone();
                phoneObject.number = phone;
                vcard.addPhone(phoneObject);

                contactsMap.put(contactId, vcard);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void loadContactEmails(Context context, HashSet<Long> fullContactsSet, HashMap<Long, Vcard> contactsMap) {
        Cursor cursor = null;
        try {
            Uri zeroQueryUri = ContactsContract.Data.CONTENT_URI;

            String[] projection = new String[]{
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Email.ADDRESS,
            };

            String selection = ContactsContract.Data.MIMETYPE + " = ?";

            String[] selectionArgs = new String[]{
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
            };

            cursor = context.getContentResolver().query(zeroQueryUri, projection, selection, selectionArgs, null);

            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(0);

                // we expect to find the ids in this set
                if (!fullContactsSet.contains(contactId)) {
                    continue;
                }

                String email = cursor.getString(1);

                if (email == null) {
                    continue;
                }

                Vcard vcard = contactsMap.get(contactId);
                if (vcard == null) {
                    vcard = new Vcard();
                    vcard.id = contactId;
                }

                com.milavio.vcards.Email emailObject = new com.milavio.vcards.Email();
                emailObject.address = email;
                vcard.addEmail(emailObject);

                contactsMap.put(contactId, vcard);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void onLoadFinished() {
        pendingTasks++;

        // Four is the number of loaders started by startPhotosToolAsync, and each calls
        // onLoadFinished exactly once from onPostExecute. Those run on the main thread, so the
        // increment is never concurrent. Adding or removing a loader requires changing this count,
        // or the merge either never runs or runs before all data is in.
        if (pendingTasks == 4) {
            mergeFacebookDetails();
        }
    }

    private void mergeFacebookDetails() {
        new AsyncTask<Void, Void, HashMap<Long, FullContact>>() {

            @Override
            protected HashMap<Long, FullContact> doInBackground(Void... params) {
                return loadInBackground();
            }

            @Override
            protected void onPostExecute(HashMap<Long, FullContact> resultMap) {
                applyResult(resultMap);
            }

            protected HashMap<Long, FullContact> loadInBackground() {
                // The HashMap copy constructor copies entries only, so the FullContact objects are
                // shared with the source maps and are changed in place. All three source maps must
                // be non-null here.
                HashMap<Long, FullContact> localContactsCopy = new HashMap<>(localContacts);
                HashMap<Long, FullContact> facebookFriendsCopy = new HashMap<>(facebookFriends);
                HashMap<Long, FullContact> simplerUpdatesCopy = new HashMap<>(simplerUpdates);

                // Facebook details are merged first and the server updates copied afterwards, both
                // into the same copy. The result replaces localContacts on the main thread.
                FacebookLogic.getInstance().addFacebookDetailsToLocalMap(localContactsCopy, facebookFriendsCopy, simplerUpdatesCopy);

                // copy simpler updates to local contacts
                copyAddedFields(localContactsCopy, simplerUpdatesCopy);

                return localContactsCopy;
            }

            protected void applyResult(HashMap<Long, FullContact> resultMap) {
                super.onPostExecute(resultMap);

                // The selection sets are rebuilt from the merged contacts, so any earlier user
                // selection is discarded.
                localContacts = resultMap;
                initSelectionSets();

                // Setting the date to a positive value makes didAlreadyRun return true.
                lastRunDate = System.currentTimeMillis();
                isRunning = false;

                EventBus.getDefault().post(new ToolEvent(1));

                sendPhotosAnalytics();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void sendPhotosAnalytics() {
        // only send photos analytics on first iteration
        if (!facebookFriends.isEmpty() && !simplerUpdates.isEmpty() &&
                FilesUtils.getBooleanFromPreferences("send_initial_photos_analytics", true)) {

            int totalLocal = localContacts.size();
            int matchedContacts = getFacebookPhotosMatchCount();

            // Multiplying before dividing keeps integer precision. For example, 37 matched of 150
            // gives 100 * 37 / 150 = 24. Zero local contacts gives 0 instead of dividing by zero.
            int percent = totalLocal != 0 ? 100 * matchedContacts / totalLocal : 0;
            AnalyticsUtils.sendInitialPhotosResultsAnalytics(percent);
            // Clearing the flag limits this report to the first run in which both Facebook friends
            // and server updates were non-empty.
            FilesUtils.saveToPreferences("send_initial_photos_analytics", false);
        }
    }

    public void initSelectionSets() {
        // init facebook selected contacts
        facebookSelection = new HashSet<>();
        updateSelection = new HashSet<>();

        if (localContacts != null) {
            for (FullContact localContact : localContacts.values()) {
                // Only contacts with match type 2 start out selected. updateSelection always
                // starts empty.
                if (localContact.getFacebookMatchType() == 2) {
                    facebookSelection.add(localContact.getId());
                }
            }
        }
    }

    /**
     * Only contacts already in destMap receive updates; entries in fromMap with no local contact
     * are ignored. Each field is replaced only when the update carries it; otherwise the
     * destination keeps its current value.
     */
    private void copyAddedFields(HashMap<Long, FullContact> destMap, HashMap<Long, FullContact> fromMap) {
        for (Map.Entry<Long, FullContact> entry : destMap.entrySet()) {
            Long key = entry.getKey();

            FullContact destContact = entry.getValue();
            FullContact fromContact = fromMap.get(key);

            if (fromContact == null) {
                // no update to apply
                continue;
            }

            if (fromContact.hasAddedPhones()) {
                destContact.setAddedPhones(fromContact.getAddedPhones());
            }

            if (fromContact.hasAddedEmails()) {
                destContact.setAddedEmails(fromContact.getAddedEmails());
            }

            if (fromContact.hasAddedBirthday()) {
                destContact.setAddedBirthday(fromContact.getAddedBirthday());
            }

            if (fromContact.hasAlternativeNames()) {
                destContact.setAlternativeNames(fromContact.getAlternativeNames());
            }

            if (fromContact.hasDuplicates()) {
                destContact.setDuplicates(fromContact.getDuplicates());
            }
        }
    }

    /**
     * Empty before the first run completes; otherwise sorted by NameComparator.
     */
    public ArrayList<FullContact> getSimplerUpdateContacts() {
        ArrayList<FullContact> result = new ArrayList<>();

        if (localContacts != null) {
            for (FullContact contact : localContacts.values()) {
                if (contact.hasSimplerUpdate()) {
                    result.add(contact);
                }
            }

            Collections.sort(result, new NameComparator());
        }

        return result;
    }

    public ArrayList<FullContact> getFacebookPhotosContacts(int matchType) {
        ArrayList<FullContact> result = new ArrayList<>();

        if (localContacts != null) {
            for (FullContact contact : localContacts.values()) {
                if (contact.getFacebookMatchType() == matchType) {
                    result.add(contact);
                }
            }

            Collections.sort(result, new NameComparator());
        }

        return result;
    }

    public int getFacebookPhotosMatchCount() {
        int count = 0;

        if (localContacts != null) {
            for (FullContact contact : localContacts.values()) {
                // Both match types 1 and 2 count as matched, while only type 2 is preselected in
                // initSelectionSets.
                if (contact.getFacebookMatchType() == 2 ||
                        contact.getFacebookMatchType() == 1) {
                    count++;
                }
            }
        }

        return count;
    }

    public int getUpdatesCount() {
        int count = 0;

        if (localContacts != null) {
            for (FullContact contact : localContacts.values()) {
                if (contact.hasSimplerUpdate()) {
                    count++;
                }
            }
        }

        return count;
    }

    public FullContact getFullContact(long contactId) {
        if (localContacts != null) {
            return localContacts.get(contactId);
        }

        return null;
    }

    /**
     * Returns false until the selection sets have been built by the first completed run.
     */
    public boolean isFacebookSelected(long contactId) {
        if (facebookSelection == null) {
            return false;
        }

        return facebookSelection.contains(contactId);
    }

    public void toggleFacebookSelection(long id) {
        if (isFacebookSelected(id)) {
            facebookSelection.remove(id);
        } else {
            facebookSelection.add(id);
        }
    }

    public void setFacebookSelection(long id, boolean selection) {
        if (selection) {
            facebookSelection.add(id);
        } else {
            facebookSelection.remove(id);
        }
    }

    public boolean isUpdateSelected(long contactId) {
        return updateSelection.contains(contactId);
    }

    public void toggleUpdateSelection(long id) {
        if (isUpdateSelected(id)) {
            updateSelection.remove(id);
        } else {
            updateSelection.add(id);
        }
    }

    /**
     * Runs synchronously and blocks until all selected photos are downloaded and written.
     */
    public void updatePhotosInDatabase(Context context) {
        downloadFacebookPhotos(context);
    }

    private long getRawContactId(long contactId) {
        if (rawContactIds == null) {
            return -1;
        }

        ArrayList<RawContactInfo> rawContacts = rawContactIds.get(contactId);
        if (rawContacts == null || rawContacts.isEmpty()) {
            return -1;
        }

        if (rawContacts.size() == 0) {
            return rawContacts.get(0).rawId;
        }

        // first we try to check if gmail
        for (RawContactInfo info : rawContacts) {
            if (info.accountName.toLowerCase().endsWith("@gmail.com")) {
                return info.rawId;
            }
        }

        // then we check for google account type
        for (RawContactInfo info : rawContacts) {
            if (info.accountType.toLowerCase().equals("com.google")) {
                return info.rawId;
            }
        }

        // then we check if it's not in the black list
        HashSet<String> blackList = AccountsLogic.getInstance().getBlackList();
        for (RawContactInfo info : rawContacts) {
            if (!blackList.contains(info.accountType.toLowerCase())) {
                return info.rawId;
            }
        }

        // when all else fails, return the first one
        return rawContacts.get(0).rawId;
    }

    /**
     * Returns false when the downloaded file is missing, cannot be read, the contact has no raw
     * contact, or the write fails. Otherwise it replaces that raw contact's display photo with the
     * file's bytes.
     */
    private boolean writeFacebookPhoto(Context context, FullContact contact) {
        File photoFile = new File(contact.getFacebookPhotoFilePath());
        if (!photoFile.exists()) {
            return false;
        }

        // convert file to byte array
        byte[] buffer = new byte[(int) photoFile.length()];
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(photoFile))) {
            bis.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        long rawId = getRawContactId(contact.getId());
        if (rawId < 0) {
            return false;
        }

        // The photo goes to one chosen raw contact, not to the aggregated contact id.
        Uri person = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId);
        Uri photoUri = Uri.withAppendedPath(person, ContactsContract.RawContacts.DisplayPhoto.CONTENT_DIRECTORY);

        // write the photo
        try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(photoUri, "rw");
             OutputStream os = fd.createOutputStream()) {
            os.write(buffer);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Deletes the same temp folder that downloadFacebookPhotos fills, on a background thread.
     */
    public void deleteFacebookImagesFromDisk() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                return loadInBackground();
            }

            protected Void loadInBackground() {
                File facebookDir = new File(FilesUtils.getTempFacebookFullSizeImagesPath());
                if (facebookDir.exists()) {
                    FilesUtils.deleteRecursive(facebookDir);
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public int getSelectedPhotosCount() {
        if (facebookSelection != null) {
            return facebookSelection.size();
        } else {
            return 0;
        }
    }

    public int getSelectedUpdatesCount() {
        return updateSelection.size();
    }

    /**
     * Does nothing when nothing is selected. Every selected id is expected to be present in
     * localContacts.
     */
    private void downloadFacebookPhotos(Context context) {
        if (facebookSelection == null || facebookSelection.isEmpty()) {
            return;
        }

        int maxThreads = 10;

        // delete dir
        File facebookDir = new File(FilesUtils.getTempFacebookFullSizeImagesPath());
        // The temp folder is emptied first, so a photo file left from an earlier run is never
        // mistaken for a new download.
        if (facebookDir.exists()) {
            FilesUtils.deleteRecursive(facebookDir);
        }

        facebookDir.mkdirs();

        // build an ok http client for each thread
        HashMap<Integer, OkHttpClient> clients = new HashMap<>();
        for (int i = 0; i < maxThreads; i++) {
            clients.put(i, new OkHttpClient());
        }

        // wait for download jobs to finish
        int downloadsTodo = facebookSelection.size();
        Logger.e("-- downloads to do: " + downloadsTodo);
        // One count per selected contact. Each contact releases it exactly once: when skipped for
        // having no URL, in onFailure, or after onResponse, even if writing fails. That lets await
        // return only after every selected contact is settled.
        final CountDownLatch latch = new CountDownLatch(downloadsTodo);

        int counter = 0;
        for (Long contactId : facebookSelection) {
            final FullContact contactObj = localContacts.get(contactId);
            String url = contactObj.getFacebookImageUrl();
            if (url == null) {
                latch.countDown();
                continue;
            }

            // Requests are spread round-robin over the ten clients. The counter advances only for
            // requests actually sent. For example, the 24th request sent has counter 23 and goes
            // to client 23 % 10 = 3.
            int threadIndex = counter % maxThreads;
            OkHttpClient client = clients.get(threadIndex);

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            client.newCall(request).enqueue(new FacebookPhotoCallback(context, contactObj, latch));
            counter++;
        }

        try {
            // Blocks the calling thread until every selected contact has been skipped or has
            // completed its callback.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private class FacebookPhotoCallback implements Callback {
        private Context context;
        private FullContact contact;
        private CountDownLatch latch;

        public FacebookPhotoCallback(Context context, FullContact contact, CountDownLatch latch) {
            this.context = context;
            this.contact = contact;
            this.latch = latch;
        }

        @Override
        public void onFailure(Request request, IOException e) {
            e.printStackTrace();
            latch.countDown();
        }

        @Override
        public void onResponse(Response response) {
            try {
                // The file is written to the path the contact reports. writeFacebookPhoto later
                // reads it back from that same path.
                File photo = new File(contact.getFacebookPhotoFilePath());

                BufferedSink sink = Okio.buffer(Okio.sink(photo));
                ResponseBody body = response.body();

                sink.writeAll(body.source());
                sink.close();

                // also write the photo to the contact
                writeFacebookPhoto(context, contact);

                EventBus.getDefault().post(new FacebookPhotoSyncEvent(contact.getDisplayName(), photo.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Placed outside the try so the latch is released even when saving the file, writing
            // the contact photo or posting the event throws.
            latch.countDown();

        }
    }

    public boolean shouldShowPhotosBadge() {
        return showBadge;
    }

    public void setShouldShowBadge(boolean show) {
        showBadge = show;
    }
}
