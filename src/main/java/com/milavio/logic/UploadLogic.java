package com.milavio.logic;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.comparator.NameComparator;
import com.milavio.data.SimplerError;
import com.milavio.model.remote.helpers.PRRequestBody;
import com.milavio.data.contact.Contact;
import com.milavio.data.groups.GroupMetaData;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.UrlUtilsBase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pushes a group to the server: metadata first, then rebuilt vCards as a zip, then a status
 * report.
 */
public class UploadLogic extends BaseLogic
{
    /**
     * Only COMPLETED and FAILED are sent by sendGroupStatus.
     */
    public static final int GROUP_S3_SERVER_STATUS_PENDING = 0;
    public static final int GROUP_S3_SERVER_STATUS_COMPLETED = 1;
    public static final int GROUP_S3_SERVER_STATUS_FAILED = 2;
    public static final int GROUP_S3_SERVER_STATUS_DELETED = 3;

    /**
     * Set on the group by updateGroupInServer: UPLOADING while it runs, then SAVED or FAILED.
     */
    public static final int ON_CLOUD_STATE_NONE = 0;
    public static final int ON_CLOUD_STATE_UPLOADING = 1;
    public static final int ON_CLOUD_STATE_FAILED = 2;
    public static final int ON_CLOUD_STATE_SAVED = 3;
    private static UploadLogic instance;


    private UploadLogic()
    {

    }

    /**
     * Builds the update body. Optional fields are left out when null or empty.
     */
    private JSONObject buildGroupJson(GroupMetaData group) throws JSONException
    {
        JSONObject json = new JSONObject();
        String groupId = group.getGroupId();

        // group_id is sent only when it parses to a positive number. A null, empty, non-numeric,
        // zero or negative id is omitted, and a parse failure is only logged.
        try {
            if(Long.parseLong(groupId) > 0)
                json.put("group_id", groupId);
        } catch (NumberFormatException e){
            e.printStackTrace();
        }

        String name = group.getGroupName();

        if(name != null && !name.isEmpty())
        {
            json.put("name", name);
        }

        String description = group.getGroupDescription();

        if(description != null && !description.isEmpty())
        {
            json.put("description", description);
        }

        String imageUrl = group.getImageUrl();

        if(imageUrl != null && !imageUrl.isEmpty())
        {
            // Only an image object with size "0" is sent; the URL itself is not included.
            JSONObject jsonImage = new JSONObject();
            jsonImage.put("size", "0");
            json.put("image", jsonImage);
        }

        json.put("version", group.getVersion());
        json.put("privacy", group.getPrivacy());
        json.put("permission", group.getPermissions());

        boolean hasAdd = group.hasContactsToAdd();
        boolean hasDelete = group.hasContactsToDelete();

        if(hasAdd || hasDelete)
        {
            JSONObject jsonContacts = new JSONObject();

            if(hasAdd)
            {
                // Additions are sent as a count only. The server's contact ids are later matched
                // to contactsToAdd by position.
                jsonContacts.put("add", group.getContactsToAdd().size());
            }

            if(hasDelete)
            {
                ArrayList<String> deletions = new ArrayList<>();

                for(Contact contact : group.getContactsToDelete())
                {
                    // Deletions are identified by SimplerId.
                    deletions.add(contact.getSimplerId());
                }

                jsonContacts.put("delete", new JSONArray(deletions));
            }

            json.put("contacts", jsonContacts);
        }

        ArrayList<String> emailsArray = group.getPermittedEmailsArray();

        if(emailsArray != null && !emailsArray.isEmpty())
        {
            json.put("permitted_emails", new JSONArray(emailsArray));
        }

        ArrayList<String> hashtagsArray = group.getHashtagsArray();

        if(hashtagsArray != null && !hashtagsArray.isEmpty())
        {
            json.put("hashtags", new JSONArray(hashtagsArray));
        }

        return json;
    }

    /**
     * Reports COMPLETED when previousError is null, otherwise FAILED. Returns null when the server
     * answers success, and a login error without a request when the token is null or empty.
     */
    private SimplerError sendGroupStatus(GroupMetaData group, SimplerError previousError)
    {
        SimplerError error = null;
        String token = UserManager.Companion.getInstance().getToken();

        if(token != null && !token.isEmpty())
        {
            int status;

            if(previousError == null)
            {
                status = GROUP_S3_SERVER_STATUS_COMPLETED;
            }else{
              status = GROUP_S3_SERVER_STATUS_FAILED;
            }

            try
            {
                JSONObject json = new JSONObject();
                json.put("status", status);
                Logger.d("json: " + json.toString());

                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(mediaType,json.toString());
                Request request = new Request.Builder()
                        .url(UrlUtilsBase.getUpdateGroupStatusUrl(group.getGroupId()))
                        .addHeader("ClientAppKey", "ANDROID_TESTS")
                        .addHeader("Authorization", "bearer " + token)
                        .put(body)
                        .build();

                // Synchronous call; it must run off the main thread.
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                String responseStr = response.body().string();
                Logger.json(responseStr);
                JSONObject jsonObject = new JSONObject(responseStr);

                boolean success = jsonObject.getBoolean("success");

                if(!success)
                {
                    error = ServerLogic.getInstance().createSimplerError(jsonObject);
                }
            }
            catch(JSONException | IOException e)
            {
                e.printStackTrace();
                // Network or parse failures map to a generic SimplerError(-1, -1).
                error = new SimplerError(-1, -1);
            }
        }else{
            error = new SimplerError(-1, R.string.Please_login_to_view_your_groups);
        }

        return error;
    }

    private SimplerError uploadGroupImage(GroupMetaData group)
    {
        return null;
    }

    /**
     * Sends the metadata and copies server-assigned fields back onto the group. Returns null on
     * success.
     */
    private SimplerError updateGroupOnServer(GroupMetaData group)
    {
        SimplerError error = null;
        String token = UserManager.Companion.getInstance().getToken();

        if (token != null)
        {
            try
            {
                JSONObject json = buildGroupJson(group);
                Logger.d("json: " + json.toString());

                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(mediaType,json.toString());
                Request request = new Request.Builder()
                        .url(UrlUtilsBase.getUpdateGroupUrl())
                        .addHeader("ClientAppKey", "ANDROID_TESTS")
                        .addHeader("Authorization", "bearer " + token)
                        .put(body)
                        .build();

                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                String responseBody = response.body().string();
                Logger.i("response: " + responseBody);
                JSONObject jsonObject = new JSONObject(responseBody);

                boolean success = jsonObject.getBoolean("success");

                if(success)
                {
                    // Each field is copied only when present and non-null, so absent fields keep
                    // their local values.
                    if(!jsonObject.isNull("group_id"))
                    {
                        group.setGroupId(jsonObject.getString("group_id"));
                    }

                    if(!jsonObject.isNull("group_link"))
                    {
                        group.setGroupLink(jsonObject.getString("group_link"));
                    }

                    if(!jsonObject.isNull("image_url"))
                    {
                        group.setImageUrl(jsonObject.getString("image_url"));
                    }

                    if(!jsonObject.isNull("version"))
                    {
                        group.setVersion(jsonObject.getLong("version"));
                    }

                    if(!jsonObject.isNull("creation_date"))
                    {
                        group.setCreationDate(StringsUtils.getDateFromServerString(jsonObject.getString("creation_date")));
                    }

                    if(!jsonObject.isNull("modification_date"))
                    {
                        group.setModificationDate(StringsUtils.getDateFromServerString(jsonObject.getString("modification_date")));
                    }

                    if(!jsonObject.isNull("contacts"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("contacts");
                        ArrayList<Contact> contactsToAdd = group.getContactsToAdd();

                        // Entry i of the response gets the id of contactsToAdd entry i, so the
                        // server order must match the order the additions were counted.
                        for(int i=0; i< jsonArray.length(); i++)
                        {
                            JSONObject jsonContact = jsonArray.getJSONObject(i);

                            String simplerId = jsonContact.getString("contact_id");
                            contactsToAdd.get(i).setSimplerId(simplerId);
                        }
                    }

                    if(!jsonObject.isNull("zip_url"))
                    {
                        group.setZipUrl(jsonObject.getString("zip_url"));
                    }

                    return null;
                }else{
                    error = ServerLogic.getInstance().createSimplerError(jsonObject);
                }
            }
            catch(JSONException | IOException e)
            {
                e.printStackTrace();
                error = new SimplerError(-1, -1);
            }
        }else{
            error = new SimplerError(-1, R.string.Please_login_to_view_your_groups);
        }

        return error;
    }

    private SimplerError uploadZipFile(String zipPath, String zipUrl)
    {
        // Empty or null path or URL fails without a request.
        if(zipPath == null || zipPath.isEmpty()) { return new SimplerError(-1, -1); }
        if(zipUrl == null || zipUrl.isEmpty()) { return new SimplerError(-1, -1); }

        try
        {
            File sourceFile = new File(zipPath);
            RequestBody fileBody = new PRRequestBody(sourceFile, "application/zip", null);

            Request request = new Request.Builder()
                    .url(zipUrl)
                    .put(fileBody)
                    .build();

            OkHttpClient client = new OkHttpClient();
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            String responseStr = response.body().string();
            Logger.i("response: " + responseStr);
            // Success is an empty response body; any content counts as failure.
            if(!responseStr.isEmpty()) { return new SimplerError(-1, -1); }
        }
        catch(IOException e)
        {
            e.printStackTrace();
            return new SimplerError(-1, -1);
        }

        return null;
    }

    public static UploadLogic getInstance()
    {
        if(instance == null)
        {
            instance = new UploadLogic();
        }

        return instance;
    }

    @Override
    public void killLogic()
    {
        instance = null;
    }

    public void resetServerCounters()
    {
        // last_version_in_server is stored as the string "0", the other two as ints.
        FilesUtils.saveToPreferences("current_initial_backup_version", 0);
        FilesUtils.saveToPreferences("current_initial_fails_count", 0);
        FilesUtils.saveToPreferences("last_version_in_server", "0");
    }

    /**
     * Order matters: metadata update, then vCard and zip rebuild and upload, then image, then a
     * status report that is always sent. The group ends as SAVED or FAILED.
     */
    public SimplerError updateGroupInServer(Context context, GroupMetaData group)
    {
        SimplerError error;
        GroupsLogic logic = GroupsLogic.getInstance();

        group.setGroupCloudStatus(ON_CLOUD_STATE_UPLOADING);

        boolean hasAdd = group.hasContactsToAdd();
        // Shallow copies taken before the server call. The Contact objects are shared, so ids
        // assigned by updateGroupOnServer appear in these lists.
        ArrayList<Contact> contactsToAdd = hasAdd ? new ArrayList<>(group.getContactsToAdd()) : null;
        boolean hasDelete = group.hasContactsToDelete();
        ArrayList<Contact> contactsToDelete = hasDelete ? new ArrayList<>(group.getContactsToDelete()) : null;

        error = updateGroupOnServer(group);

        if(error == null && (contactsToAdd != null || contactsToDelete != null))
        {
            // Local vCards change only after the server accepted the update: removed files first,
            // then new ones, then the sort, then the zip.
            logic.deleteRemovedContactsVcards(group, contactsToDelete);
            logic.createGroupVcardFile(context, group.getVcardsDir(), contactsToAdd);
            Collections.sort(group.getContacts(), new NameComparator());
            error = logic.createGroupZipFile(group);

            if(error == null)
            {
                error = uploadZipFile(group.getZipPath(), group.getZipUrl());
            }
        }

        if(error == null && group.getImageUrl() != null)
        {
            error = uploadGroupImage(group);
        }

        // Always sent, carrying FAILED when an earlier step failed. Its own error is returned only
        // when every earlier step succeeded.
        SimplerError sendStatusError = sendGroupStatus(group, error);

        if(error == null)
        {
            error = sendStatusError;
        }

        if(error == null)
        {
            // Pending deletions are cleared and the position map rebuilt before the group is saved
            // to the map.
            group.setContactsToDelete(null);
            group.initContactToPositionMap();
            logic.saveGroupToMap(group);
            group.setGroupCloudStatus(ON_CLOUD_STATE_SAVED);
        }else{
            group.setGroupCloudStatus(ON_CLOUD_STATE_FAILED);
            logic.unzipGroupVcards(group, true);
        }

        return error;
    }
}
