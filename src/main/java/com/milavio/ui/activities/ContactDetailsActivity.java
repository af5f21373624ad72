/*
 * Shows one contact's details as a scrolling list and acts on them: calling, texting, mailing,
 * opening addresses and websites, blocking, starring, sharing and deleting. A contact given by URI
 * is read through ten CursorLoaders, and each loader's binder fills one list in dataByType keyed
 * by item type. Once all ten have delivered, refreshItems flattens the map into items and redraws.
 * A contact passed as a serialized object is turned into the same map by LoadContactDataTask. The
 * adapter picks a view holder per item type, and the holders read the shared items, dataByType and
 * quick-action fields to launch intents.
 */
package com.milavio.ui.activities;

import android.app.AlertDialog;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.snackbar.Snackbar;
import com.milavio.R;
import com.milavio.data.DialogListViewItem;
import com.milavio.data.contact.Contact;
import com.milavio.data.contact.ContactAddress;
import com.milavio.data.contact.ContactEmail;
import com.milavio.data.contact.ContactEvent;
import com.milavio.data.contact.ContactGroup;
import com.milavio.data.contact.ContactIm;
import com.milavio.data.contact.ContactPhone;
import com.milavio.data.contactinfo.Address;
import com.milavio.data.contactinfo.Basic;
import com.milavio.data.contactinfo.Email;
import com.milavio.data.contactinfo.Event;
import com.milavio.data.contactinfo.Group;
import com.milavio.data.contactinfo.Headline;
import com.milavio.data.contactinfo.Im;
import com.milavio.data.contactinfo.Item;
import com.milavio.data.contactinfo.Note;
import com.milavio.data.contactinfo.Phone;
import com.milavio.data.contactinfo.Website;
import com.milavio.events.LoginEvent;
import com.milavio.logic.BlockLogic;
import com.milavio.logic.ContactsLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.RateLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.UserManager;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.ui.views.ContactDetailsQuickAction;
import com.milavio.ui.views.DialogListView;
import com.milavio.ui.views.TextWithSubtitleView;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.core.utils.DialerUtils;
import com.milavio.utils.DialogUtils;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the LoaderCallbacks for its own ten queries. onCreate must seed dataByType key 0 and
 * fill groupNames before any loader delivers, because bindBasicInfo, bindOrganization and
 * bindGroups read them without checks.
 */
public class ContactDetailsActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>
{
    public static final String ARG_CONTACT_ID     = "arg_contact_id";
    /**
     * Extra carrying a serialized Contact. onCreate reads it, and it is the data source only when
     * no contact URI is resolved.
     */
    public static final String ARG_CONTACT_OBJECT = "arg_contact_object";
    /**
     * When true the screen is read-only: rows are disabled, and the quick actions and the options
     * menu are not shown.
     */
    public static final String ARG_FROM_MERGE_SCREEN = "arg_from_merge_screen";
    /**
     * Used only when the intent has no data. Then a contact object with a positive id that passes
     * isContactAdmin is opened through its provider URI rather than from the object.
     */
    public static final String ARG_FROM_GROUPS_SCREEN = "arg_from_groups_screen";
    /**
     * Maps an item-type key (0 header, 1 phones, 2 emails, 3 addresses, 4 events, 5 websites, 6
     * IMs, 7 groups, 8 notes) to that type's list. A key is present only when its list is
     * non-empty, except key 0, which the header needs and which is always written.
     */
    private HashMap           dataByType;
    /**
     * Flat list the adapter shows, rebuilt from dataByType by refreshItems. Adapter positions
     * index into it, so it is replaced only together with a notify call.
     */
    private ArrayList         items;
    /**
     * Result of getWhatsappMapForContact for this contact, keyed by getWhatsappKey of a phone
     * number. The value for a number is what the conversation button puts in its jid extra.
     */
    private HashMap           whatsappMap;
    /**
     * Numbers from the phone list whose key is found in whatsappMap, in phone-list order; the
     * conversation button uses the first one. It stays null on the object path, which bindBasic
     * tolerates.
     */
    private ArrayList         whatsappNumbers;
    /**
     * Group row id (a Long) mapped to group title, read once in onCreate. bindGroups drops
     * memberships whose id is not in it.
     */
    private HashMap           groupNames;
    /**
     * Counts onLoadFinished deliveries. It is reset by restartLoaders and again after every tenth
     * delivery.
     */
    private int               loadedCount;
    /**
     * Star state shown in the menu. It is set from STARRED or from Contact.isFavorite, and
     * toggleFavorite flips it locally before the update is stored.
     */
    private boolean           favorite;
    /**
     * Set only by bindBasicInfo, so sharing works only for a provider-backed contact.
     */
    private String            lookupKey;
    /**
     * Provider URI of the contact. Whenever it is non-null, it takes precedence over contact in
     * every method that checks both.
     */
    private Uri               contactUri;
    /**
     * Object from the intent. It is non-null whenever contactUri is null, because onCreate closes
     * the screen when both are missing.
     */
    private Contact           contact;
    /**
     * False only for the merge screen. It decides whether phone, email, address and website rows
     * accept clicks and whether the default-number star shows.
     */
    private boolean           interactive;
    /**
     * True only outside the merge screen and with a contact URI. It gates the header buttons and
     * the options menu.
     */
    private boolean           showQuickActions;
    private RecyclerView      recyclerView;
    private ContactDetailsAdapter adapter;
    /**
     * Number to dial once the REQUEST_PHONE permission result comes back granted. It is set just
     * before each such request.
     */
    private String            pendingNumber;
    /**
     * Header buttons, assigned by the BasicViewHolder constructor. bindBasic enables or disables
     * them according to what data is loaded.
     */
    private ContactDetailsQuickAction callAction;
    private ContactDetailsQuickAction smsAction;
    private ContactDetailsQuickAction emailAction;
    private ContactDetailsQuickAction whatsappAction;
    private Snackbar permissionSnackbar;

    @Override
    protected void onCreate(Bundle bundle)
    {
        // Window features must be requested before content is added, so this comes ahead of
        // super.onCreate and setContentView. The overlay feature lets the list run under the
        // action bar.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(bundle);
        setContentView(R.layout.activity_contact_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.Info);
        setActivityColors();
        // Registered before the early exit below, so the unregister in onDestroy has a matching
        // registration on every path.
        EventBus.getDefault().register(this);
        contact = null;
        Intent intent = getIntent();
        // A missing extra, or one that is not a Contact, leaves contact null.
        Object contactObject = intent.getSerializableExtra(ARG_CONTACT_OBJECT);
        if (contactObject instanceof Contact)
        {
            contact = (Contact) contactObject;
        }
        contactUri = null;
        boolean fromMergeScreen = intent.getBooleanExtra(ARG_FROM_MERGE_SCREEN, false);
        // Intent data wins over the groups-screen path. Example: a contact object with id 42 from
        // the groups screen and no data becomes Contacts.CONTENT_URI with 42 appended.
        if (intent.getData() != null) {
            contactUri = intent.getData();
        } else if (intent.getBooleanExtra(ARG_FROM_GROUPS_SCREEN, false) && contact != null && contact.getId() > 0 && contact.isContactAdmin()) {
            contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Uri.encode(String.valueOf(contact.getId())));
        }

        // With neither a URI nor an object there is nothing to show, so the screen closes before
        // any list state is built.
        if (contactUri == null && contact == null) {
            onBackPressed();
            return;
        }

        // The merge screen turns off both flags. Elsewhere rows are clickable, but the header
        // buttons and menu need a provider URI.
        if (fromMergeScreen) {
            interactive = false;
            showQuickActions = false;
        } else {
            interactive = true;
            showQuickActions = contactUri != null;
        }

        // dataByType and the adapter must exist before initBasicItem, because its refreshItems
        // writes to both.
        dataByType = new HashMap<>();
        adapter = new ContactDetailsAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Change animations are turned off so that notifyItemChanged in toggleBlock rebinds phone
        // and block rows in place instead of cross-fading them.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        recyclerView.setAdapter(adapter);
        // Group titles are read synchronously, before any loader starts, because bindGroups maps
        // membership rows to names through this table.
        groupNames = queryGroupNames();
        // Seeds key 0 with a Basic item carrying the resolved name. The header then shows at once,
        // and bindBasicInfo and bindOrganization have an item to update.
        initBasicItem();
        // The provider path loads through the loaders. The object path builds the whole map on a
        // background task, which then replaces dataByType.
        if (contactUri != null) {
            restartLoaders();
        } else if (contact != null) {
            new LoadContactDataTask().execute();
        }
    }

    /**
     * Puts a one-element list under key 0 with no organization yet and redraws, so the list has a
     * header before any loader result arrives.
     */
    private void initBasicItem()
    {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Basic(resolveDisplayName(), null));
        dataByType.put(0, arrayList);
        refreshItems();
    }

    /**
     * Reads every contact group's _ID and TITLE, ordered by title, into a Long-to-String map. Any
     * exception, including one from a null cursor, is printed, and the map keeps the rows read so
     * far. Other throwables close the cursor and propagate.
     */
    private HashMap queryGroupNames()
    {
        HashMap hashMap = new HashMap();
        String[] projection = {ContactsContract.Groups._ID, ContactsContract.Groups.TITLE};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.Groups.CONTENT_URI, projection, null, null, ContactsContract.Groups.TITLE);
            int idColumn = cursor.getColumnIndex(ContactsContract.Groups._ID);
            int titleColumn = cursor.getColumnIndex(ContactsContract.Groups.TITLE);

            while (cursor.moveToNext()) {
                long groupId = cursor.getLong(idColumn);
                String title = cursor.getString(titleColumn);
                // getLong boxes to Long, which matches the long value bindGroups uses for the
                // lookup.
                hashMap.put(groupId, title);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return hashMap;
    }

    /**
     * Restarting rather than initializing discards any earlier result for each id. loadedCount is
     * zeroed first so the deliveries that follow are counted from the start.
     */
    private void restartLoaders()
    {
        Uri uri = contactUri;
        if (uri == null) {
            return;
        }
        loadedCount = 0;
        // The ten ids run from 1 to 10, one per query interface. onLoadFinished waits for ten
        // deliveries, so adding or removing a loader here requires changing that count as well.
        getLoaderManager().restartLoader(ContactDetailsActivity.BasicDetailQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.PhonesQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.EmailsQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.OrganizationQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.AddressQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.GroupsQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.EventsQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.WebsitesQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.ImQuery.QUERY_ID, null, this);
        getLoaderManager().restartLoader(ContactDetailsActivity.NotesQuery.QUERY_ID, null, this);
    }

    /**
     * Delivered on the main thread. A login started from toggleBlock ends here and the toggle runs
     * again; any other LoginEvent received while this screen is registered also triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent)
    {
        toggleBlock();
    }

    /**
     * Dismisses only when a snackbar exists and is on screen; onStop calls it.
     */
    public void hidePermissionSnackbar()
    {
        if (permissionSnackbar != null && permissionSnackbar.isShown()) {
            permissionSnackbar.dismiss();
        }
    }

    /**
     * Any exception from super.onBackPressed falls back to finish. The slide-out transition is
     * applied only when the intent carries launched_from_simpler as true.
     */
    public void onBackPressed()
    {
        try {
            super.onBackPressed();
        } catch (Exception unused) {
            finish();
        }
        if (getIntent().getBooleanExtra("launched_from_simpler", false)) {
            overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_to_right);
        }
    }

    /**
     * Builds the CursorLoader for one query id. BasicDetailQuery reads the contact row itself.
     * Every other query reads the contact's data directory and keeps one MIME type through its
     * SELECTION. The method returns null when there is no URI or the id is unknown.
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        Uri uri = contactUri;
        if (uri == null) {
            return null;
        }
        // Example: a URI ending in contacts/42 becomes contacts/42/data, which holds every data
        // row of that contact.
        Uri dataUri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY);
        switch (id) {
            case ContactDetailsActivity.BasicDetailQuery.QUERY_ID:
                return new CursorLoader(this, contactUri, BasicDetailQuery.PROJECTION, null, null, null);
            case ContactDetailsActivity.PhonesQuery.QUERY_ID:
                // Only phones are sorted, by IS_SUPER_PRIMARY descending, so a primary number
                // comes first. bindPhones and the call quick action rely on that order.
                return new CursorLoader(this, dataUri, PhonesQuery.PROJECTION, PhonesQuery.SELECTION, null, PhonesQuery.SORT);
            case ContactDetailsActivity.EmailsQuery.QUERY_ID:
                return new CursorLoader(this, dataUri, EmailsQuery.PROJECTION, EmailsQuery.SELECTION, null, null);
            case ContactDetailsActivity.OrganizationQuery.QUERY_ID:
                return new CursorLoader(this, dataUri, OrganizationQuery.PROJECTION, OrganizationQuery.SELECTION, null, null);
            case ContactDetailsActivity.AddressQuery.QUERY_ID:
                return new CursorLoader(this, dataUri, AddressQuery.PROJECTION, AddressQuery.SELECTION, null, null);
            case ContactDetailsActivity.GroupsQuery.QUERY_ID:
                return new CursorLoader(this, dataUri, GroupsQuery.PROJECTION, GroupsQuery.SELECTION, null, null);
            case ContactDetailsActivity.ImQuery.QUERY_ID:
                return new CursorLoader(this, dataUri, ImQuery.PROJECTION, ImQuery.SELECTION, null, null);
            case ContactDetailsActivity.WebsitesQuery.QUERY_ID:
                return new CursorLoader(this, dataUri, WebsitesQuery.PROJECTION, WebsitesQuery.SELECTION, null, null);
            case ContactDetailsActivity.EventsQuery.QUERY_ID:
                return new CursorLoader(this, dataUri, EventsQuery.PROJECTION, EventsQuery.SELECTION, null, null);
            case ContactDetailsActivity.NotesQuery.QUERY_ID:
                return new CursorLoader(this, dataUri, NotesQuery.PROJECTION, NotesQuery.SELECTION, null, null);
            default:
                return null;
        }
    }

    /**
     * The menu exists only when quick actions do. The star icon reflects favorite, and
     * invalidateOptionsMenu calls from bindBasicInfo, toggleFavorite and the object task run this
     * again to update it.
     */
    public boolean onCreateOptionsMenu(Menu menu)
    {
        if (showQuickActions) {
            getMenuInflater().inflate(R.menu.contact_detail_menu, menu);
            ThemeUtils.setMenuTextColor(this, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_favorite_contact);
            int icon = R.drawable.ic_star_white_24dp;
            if (!favorite) {
                icon = R.drawable.ic_star_outline_white_24dp;
            }
            menuItem.setIcon(icon);
        }

        return true;
    }

    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each binder only updates dataByType or the header item. Nothing is redrawn until the count
     * below is reached.
     */
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        switch (loader.getId()) {
            case ContactDetailsActivity.BasicDetailQuery.QUERY_ID:
                bindBasicInfo(cursor);
                break;
            case ContactDetailsActivity.PhonesQuery.QUERY_ID:
                bindPhones(cursor);
                break;
            case ContactDetailsActivity.EmailsQuery.QUERY_ID:
                bindEmails(cursor);
                break;
            case ContactDetailsActivity.OrganizationQuery.QUERY_ID:
                bindOrganization(cursor);
                break;
            case ContactDetailsActivity.AddressQuery.QUERY_ID:
                bindAddresses(cursor);
                break;
            case ContactDetailsActivity.GroupsQuery.QUERY_ID:
                bindGroups(cursor);
                break;
            case ContactDetailsActivity.ImQuery.QUERY_ID:
                bindIms(cursor);
                break;
            case ContactDetailsActivity.WebsitesQuery.QUERY_ID:
                bindWebsites(cursor);
                break;
            case ContactDetailsActivity.EventsQuery.QUERY_ID:
                bindEvents(cursor);
                break;
            case ContactDetailsActivity.NotesQuery.QUERY_ID:
                bindNotes(cursor);
                break;
        }

        // refresh the list only once all ten loaders have delivered
        loadedCount++;
        // CursorLoaders deliver again when their data changes, and every such delivery also
        // counts. After the first batch, the list is rebuilt on the tenth further delivery from
        // any mix of loaders.
        if (loadedCount == 10) {
            loadedCount = 0;
            refreshItems();
        }

    }

    /**
     * The binders copy every value out of the cursor into item objects, so no cursor reference is
     * held that would need releasing here.
     */
    public void onLoaderReset(Loader<Cursor> loader)
    {

    }

    /**
     * Each menu action is followed by an analytics event naming it. Edit hands contactUri to the
     * system editor, and only the case where no editor exists is caught.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId()) {
            case R.id.menu_delete_contact:
                confirmDelete();
                AnalyticsUtils.contactDetailsScreenUserAction(this, "delete_contact_overflow");
                return true;
            case R.id.menu_edit_contact:
                try {
                    Intent intent = new Intent(Intent.ACTION_EDIT, contactUri);
                    intent.putExtra("finishActivityOnSaveCompleted", true);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                AnalyticsUtils.contactDetailsScreenUserAction(this, "edit_contact_overflow");
                return true;
            case R.id.menu_favorite_contact:
                toggleFavorite();
                AnalyticsUtils.contactDetailsScreenUserAction(this, "star_contact_overflow");
                return true;
            case R.id.menu_share_contact:
                shareContact();
                AnalyticsUtils.contactDetailsScreenUserAction(this, "share_contact_overflow");
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        switch (requestCode) {
            // Request code 204: when the grant succeeds, the delete confirmation dialog is shown.
            // A denial does nothing.
            case 204:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    confirmDelete();
                    return;
                }

                break;
            case PermissionUtils.REQUEST_PHONE:
                // REQUEST_PHONE is the phone-permission request made by the call quick action and
                // by tapping a phone row. A denial, or a missing pendingNumber, falls through
                // without dialing.
                if (PermissionUtils.verifyPermissions(grantResults) && pendingNumber != null) {
                    dial(pendingNumber, "contact_details_quick_action");
                    return;
                }

                break;
            // Any other request code goes to the base class.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void onStop()
    {
        super.onStop();
        hidePermissionSnackbar();
    }

    /**
     * Appends one type's items, preceded by a divider item (type 10) for every type except the
     * header. Example: a header, two phones and one email give [Basic, divider, Phone, Phone,
     * divider, Email]. Absent keys add nothing, so no empty section or stray divider appears.
     */
    private void addGroupItems(ArrayList arrayList, int type)
    {
        if (dataByType.containsKey(type)) {
            if (type != 0) {
                arrayList.add(new Item(10));
            }
            arrayList.addAll((Collection) dataByType.get(type));
        }
    }

    /**
     * Fills key 3 from postal rows, deduplicated on the exact formatted address, so the first
     * row's label wins. A type above zero gets the platform's localized label. Type 0, the custom
     * type, keeps the row's own LABEL text. With no cursor or no rows, the key is removed.
     */
    private void bindAddresses(Cursor cursor)
    {
        int key = 3;
        if (cursor == null || cursor.getCount() == 0) {
            dataByType.remove(key);
            return;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList addresses = new ArrayList();
        if (cursor.moveToFirst()) {
            do {
                String address = cursor.getString(AddressQuery.ADDRESS);
                if (!arrayList.contains(address)) {
                    arrayList.add(address);
                    int type = cursor.getInt(AddressQuery.TYPE);
                    String label = cursor.getString(AddressQuery.LABEL);
                    if (type > 0) {
                        label = ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(getResources(), type, "").toString();
                    }

                    addresses.add(new Address(address, label));
                }
            } while (cursor.moveToNext());
        }

        if (!addresses.isEmpty()) {
            dataByType.put(key, addresses);
        } else {
            dataByType.remove(key);
        }
    }

    /**
     * Reads the display name, starred flag and lookup key from columns 1 to 3, which
     * BasicDetailQuery names DISPLAY_NAME, STARRED and LOOKUP_KEY. It writes the name into the
     * existing header item and does not rebuild the list, which waits for the loader count. A
     * missing row leaves name, star and lookup key unchanged.
     */
    private void bindBasicInfo(Cursor cursor)
    {
        if (cursor == null || cursor.getCount() == 0) {
            return;
        }

        cursor.moveToFirst();
        String displayName = cursor.getString(0x1);
        ((Basic) ((ArrayList) dataByType.get(0x0)).get(0x0)).displayName = displayName;
        lookupKey = cursor.getString(0x3);
        // STARRED is 1 for a starred contact. The menu is invalidated so the star icon follows.
        favorite = cursor.getInt(0x2) == 1;
        invalidateOptionsMenu();
    }

    /**
     * Joins company and title for the header subtitle. Example: company Bakery and title Owner
     * give Bakery, a newline, then Owner. If only one of them is non-empty, it is returned alone.
     * If both are null or empty, the result is null.
     */
    private String buildOrganization(String title, String company)
    {
        boolean hasCompany = company != null && !company.isEmpty();
        boolean hasTitle = title != null && !title.isEmpty();

        if (hasCompany && hasTitle) {
            return String.format("%s\n%s", company, title);
        }

        if (hasCompany) {
            return company;
        }

        if (hasTitle) {
            return title;

        }

        return null;
    }

    /**
     * Sets or clears the header item's organization from the first organization row only; further
     * rows are ignored. It never touches dataByType keys, so the header stays even without an
     * organization.
     */
    private void bindOrganization(Cursor cursor)
    {
        String title;
        String company;
        ArrayList arrayList = (ArrayList) dataByType.get(0x0);
        Basic item = (Basic) arrayList.get(0x0);
        if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
            item.organization = null;
        } else {
            title = cursor.getString(OrganizationQuery.TITLE);
            company = cursor.getString(OrganizationQuery.COMPANY);
            item.organization = buildOrganization(title, company);
        }

    }

    /**
     * Fills key 4 from event rows, deduplicated by START_DATE text, reading columns by raw index
     * (1 START_DATE, 2 TYPE, 3 LABEL). Custom events keep their LABEL, anniversary and birthday
     * get localized names, and any other type, including other, shows the Other string. The date
     * goes through StringsUtils.getEventString for display.
     */
    private void bindEvents(Cursor cursor)
    {
        int key = 0x4;
        if (cursor == null || cursor.getCount() == 0) {
            dataByType.remove(key);
            return;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList events = new ArrayList();
        if (cursor.moveToFirst()) {
            do {
                String date = cursor.getString(0x1);
                if (!arrayList.contains(date)) {
                    arrayList.add(date);
                    int type = cursor.getInt(0x2);
                    String label = cursor.getString(0x3);
                    switch (type) {
                        case ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM:
                            break;
                        case ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY:
                            label = getString(R.string.Anniversary);
                            break;
                        case ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY:
                            label = getString(R.string.Birthday);
                            break;
                        default:
                            label = getString(R.string.Other);
                            break;
                    }

                    String eventString = StringsUtils.getEventString(date);
                    events.add(new Event(eventString, label));
                }

            } while (cursor.moveToNext());
        }

        if (!events.isEmpty()) {
            dataByType.put(key, events);
        } else {
            dataByType.remove(key);
        }
    }

    /**
     * Fills key 7 with one Group per distinct title, compared case-insensitively. Seeding the set
     * with my contacts hides that group in any capitalization. Example: memberships titled
     * Friends, friends and My Contacts yield only Friends. Memberships whose row id is not in
     * groupNames, such as groups created after onCreate read the table, are skipped.
     */
    private void bindGroups(Cursor cursor)
    {
        int key = 0x7;
        if (cursor != null && cursor.getCount() != 0) {
            ArrayList groups = new ArrayList();
            HashSet groupNamesSet = new HashSet();
            groupNamesSet.add("my contacts");
            if (cursor.moveToFirst()) {
                do {
                    long groupRowId = cursor.getLong(GroupsQuery.GROUP_ROW_ID);
                    String groupName = (String) groupNames.get(groupRowId);
                    if (groupName != null && !groupNamesSet.contains(groupName.toLowerCase())) {
                        groupNamesSet.add(groupName.toLowerCase());
                        groups.add(new Group(groupName));
                    }
                } while (cursor.moveToNext());
            }

            if (!groups.isEmpty()) {
                dataByType.put(key, groups);
            } else {
                dataByType.remove(key);
            }

            return;
        }

        dataByType.remove(key);
    }

    /**
     * Fills key 6 from IM rows, deduplicated by the exact handle in DATA. Only a PROTOCOL above
     * zero is replaced by the platform's protocol label. For any other value, the CUSTOM_PROTOCOL
     * column is shown as read, and it may be null.
     */
    private void bindIms(Cursor cursor)
    {
        int key = 0x6;
        if (cursor != null && cursor.getCount() != 0) {
            ArrayList data = new ArrayList();
            ArrayList ims = new ArrayList();
            if (cursor.moveToFirst()) {
                do {
                    String imData = cursor.getString(ImQuery.DATA);
                    if (!data.contains(imData)) {
                        data.add(imData);
                        int protocol = cursor.getInt(ImQuery.PROTOCOL);
                        String typeName = cursor.getString(ImQuery.CUSTOM_PROTOCOL);
                        if (protocol > 0) {
                            typeName = ContactsContract.CommonDataKinds.Im.getProtocolLabel(getResources(), protocol, "").toString();
                        }
                        ims.add(new Im(imData, typeName));
                    }
                } while (cursor.moveToNext());
            }

            if (!ims.isEmpty()) {
                dataByType.put(key, ims);
            } else {
                dataByType.remove(key);
            }

            return;
        }

        dataByType.remove(key);
    }

    /**
     * Fills key 8 with one Note per distinct non-empty note text. Null and empty notes are
     * dropped, and if nothing remains the key is removed.
     */
    private void bindNotes(Cursor cursor)
    {
        int key = 0x8;
        if (cursor != null && cursor.getCount() != 0) {
            ArrayList notesList = new ArrayList();
            ArrayList notes = new ArrayList();
            if (cursor.moveToFirst()) {
                do {
                    String note = cursor.getString(NotesQuery.NOTE);
                    if (note != null && !note.isEmpty()) {
                        if (!notesList.contains(note)) {
                            notesList.add(note);
                            notes.add(new Note(note));
                        }
                    }
                } while (cursor.moveToNext());
            }

            if (!notes.isEmpty()) {
                dataByType.put(key, notes);
                return;
            }

            dataByType.remove(key);
            return;
        }

        dataByType.remove(key);
    }

    /**
     * Fills key 1 and rebuilds the whatsapp fields for this contact. whatsappMap and
     * whatsappNumbers are reset before the cursor check, so a contact that loses its phones also
     * loses its conversation button. PhonesQuery sorts primary rows first, so when two rows
     * normalize to the same number, the primary one is kept with its own label and primary flag.
     */
    private void bindPhones(Cursor cursor)
    {
        int key = 0x1;
        whatsappMap = ContactsLogic.getInstance().getWhatsappMapForContact(this, getContactIdValue());
        whatsappNumbers = new ArrayList();
        if (cursor != null && cursor.getCount() != 0) {
            HashSet phoneNumbers = new HashSet();
            ArrayList phones = new ArrayList();
            if (cursor.moveToFirst()) {
                do {
                    String number = cursor.getString(PhonesQuery.NUMBER);
                    int type = cursor.getInt(PhonesQuery.TYPE);
                    String typeName = cursor.getString(PhonesQuery.LABEL);
                    int isSuperPrimary = cursor.getInt(PhonesQuery.IS_SUPER_PRIMARY);
                    // Deduplication compares normalized numbers, but the row shows, dials and
                    // matches the number as stored.
                    String normalizedNumber = StringsUtils.normalizePhoneNumber(number);
                    if (!phoneNumbers.contains(normalizedNumber)) {
                        phoneNumbers.add(normalizedNumber);

                        // Type 0 is the custom phone type, whose text is the row's LABEL. Positive
                        // types use the platform's localized label.
                        if (type > 0) {
                            typeName = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), type, "").toString();
                        }

                        phones.add(new Phone(number, typeName, isSuperPrimary == 1));
                        // A number joins whatsappNumbers only when getWhatsappKey gives a non-null
                        // key that is present in whatsappMap.
                        String whatsappKey = ContactsLogic.getInstance().getWhatsappKey(number);

                        if (whatsappKey != null && whatsappMap.containsKey(whatsappKey)) {
                            whatsappNumbers.add(number);
                        }
                    }

                } while (cursor.moveToNext());
            }

            if (!phones.isEmpty()) {
                dataByType.put(key, phones);
                return;
            }

            dataByType.remove(key);
            return;
        }

        dataByType.remove(key);
    }

    /**
     * Fills key 5 with websites deduplicated on the exact URL text. Scheme handling is left to the
     * click handler.
     */
    private void bindWebsites(Cursor cursor)
    {
        int key = 0x5;
        if (cursor != null && cursor.getCount() != 0) {
            ArrayList urls = new ArrayList();
            ArrayList websites = new ArrayList();
            if (cursor.moveToFirst()) {
                do {
                    String url = cursor.getString(WebsitesQuery.URL);
                    if (!urls.contains(url)) {
                        urls.add(url);
                        websites.add(new Website(url));
                    }
                } while (cursor.moveToNext());
            }

            if (!websites.isEmpty()) {
                dataByType.put(key, websites);
            } else {
                dataByType.remove(key);
            }

            return;
        }

        dataByType.remove(key);
    }

    /**
     * Fills key 2. Addresses are compared in lower case but shown as first seen, so two addresses
     * differing only in letter case produce one row. Null addresses are skipped. Positive types
     * get localized labels, and the custom type keeps LABEL.
     */
    private void bindEmails(Cursor cursor)
    {
        int key = 0x2;
        if (cursor == null || cursor.getCount() == 0) {
            dataByType.remove(key);
            return;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList emails = new ArrayList();
        if (cursor.moveToFirst()) {
            do {
                String email = cursor.getString(EmailsQuery.ADDRESS);
                if (email != null) {
                    String emailLowerCase = email.toLowerCase();
                    if (!arrayList.contains(emailLowerCase)) {
                        arrayList.add(emailLowerCase);
                        int type = cursor.getInt(EmailsQuery.TYPE);
                        String label = cursor.getString(EmailsQuery.LABEL);
                        if (type > 0) {
                            label = ContactsContract.CommonDataKinds.Email.getTypeLabel(getResources(), type, "").toString();
                        }
                        emails.add(new Email(email, label));
                    }
                }
            } while (cursor.moveToNext());
        }
        if (!emails.isEmpty()) {
            dataByType.put(key, emails);
        } else {
            dataByType.remove(key);
        }
    }

    /**
     * With a URI, this asks the provider for DISPLAY_NAME. Otherwise it uses the object's name
     * when non-empty. The fallback is a single space, so the title is only null when the provider
     * row itself holds a null name.
     */
    private String resolveDisplayName()
    {
        String displayName = " ";
        if (contactUri != null) {
            Cursor cursor = null;
            try {
                String[] projection = {ContactsContract.Contacts.DISPLAY_NAME};
                cursor = getContentResolver().query(contactUri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(0);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return displayName;
        }
        if (contact != null) {
            String contactDisplayName = contact.getDisplayName();
            return (contactDisplayName != null && !contactDisplayName.isEmpty()) ? contactDisplayName : displayName;
        }
        return displayName;
    }

    /**
     * Resolves a numeric contact id. lookupContact turns the URI into the current contact URI,
     * whose last segment is the id. If that gives nothing, the URI's own last segment is parsed,
     * for example contacts/42 gives 42. A non-numeric segment gives 1. Without a URI, the object's
     * id is used. It queries the provider, both on the main thread and from DeleteContactTask's
     * worker thread.
     */
    private long getContactIdValue()
    {
        if (contactUri != null) {
            Uri lookupUri = ContactsContract.Contacts.lookupContact(getContentResolver(), contactUri);
            if (lookupUri != null) {
                return ContentUris.parseId(lookupUri);
            }

            long result = 0x1;
            try {
                result = ContentUris.parseId(contactUri);
            } catch (Exception err) {
                result = 0x1;
            }

            return result;
        }

        if (contact != null) {
            return contact.getId();
        }
        return 0x1;
    }

    /**
     * Asks for confirmation. Only the positive button starts DeleteContactTask on the thread-pool
     * executor, and it also counts a user action for RateLogic.
     */
    private void confirmDelete()
    {
        String deleteString = getString(R.string.Delete);
        String cancelString = getString(R.string.Cancel);
        DialogUtils.createTwoButtonsDialog(this, getString(R.string.Delete_contact), deleteString, cancelString, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i)
            {
                switch (i) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialogInterface.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        ContactDetailsActivity.DeleteContactTask deleteTask = new ContactDetailsActivity.DeleteContactTask();
                        deleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        RateLogic.getInstance().increaseUserActions();
                        break;
                    default:
                        break;
                }

            }
        }).show();
    }

    /**
     * Puts the text on the clipboard as plain text and shows a short toast (duration 0 is
     * Toast.LENGTH_SHORT) formatted with the S_copied string.
     */
    private void copyText(String text)
    {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Simpler", text));
        Toast.makeText(this, String.format(getString(R.string.S_copied), new Object[]{text}), 0).show();
    }

    /**
     * Logs the dial event first, then places the call. Backup and merge builds open the dialer
     * with the number instead of calling directly.
     */
    private void dial(String number, String event)
    {
        AnalyticsUtils.dialingEvent(this, event);
        String action = Intent.ACTION_CALL;
        if (PackageLogic.getInstance().isBackupApp() || PackageLogic.getInstance().isMergeApp()) {
            action = Intent.ACTION_DIAL;
        }

        Intent intent = new Intent(action);
        // Uri.encode escapes characters such as # so they stay part of the number instead of being
        // read as URI syntax.
        intent.setData(Uri.parse("tel:" + Uri.encode(number)));
        // Without the call permission ACTION_CALL throws; the dialer then opens with the number.
        if (!launchIntent(intent))
            launchIntent(new Intent(Intent.ACTION_DIAL, intent.getData()));
    }

    /**
     * Starts the intent and reports whether it started. Any exception, such as no matching
     * activity or a missing permission, is printed and turned into false, which callers use to try
     * a fallback.
     */
    private boolean launchIntent(Intent intent)
    {
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Blocks or unblocks all of the contact's numbers as a group. If every number is blocked they
     * are all unblocked; otherwise all are blocked. Example: one blocked and one unblocked number
     * leads to blocking both. Blocking requires a social login; without one, the login sheet opens
     * and nothing changes until a LoginEvent calls this again. Unblocking needs no login.
     */
    private void toggleBlock()
    {
        ArrayList arrayList = (ArrayList) dataByType.get(0x1);
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }

        BlockLogic blocker = BlockLogic.getInstance();
        boolean isBlocked = true;
        Iterator it = arrayList.iterator();

        while (it.hasNext()) {
            if (!blocker.isBlocked(((Phone) it.next()).number)) {
                isBlocked = false;
                break;
            }
        }

        if (!isBlocked && !UserManager.Companion.getInstance().isSocialUser()) {
            Intent intent = new Intent(ContactDetailsActivity.this, LoginBottomSheetActivity.class);
            intent.putExtra("extra_subtitle_text_res_id", R.string.Please_login_to_block_numbers);
            intent.putExtra("extra_came_from", "block_number_from_contact_details");
            startActivity(intent);
            return;
        }

        it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }

            Phone phone = (Phone) it.next();
            if (isBlocked) {
                blocker.unblockNumber(phone.number);
            } else {
                blocker.blockNumber(phone.number);
            }
        }

        // Phone rows (type 1) show a blocked icon and the block row (type 11) shows block or
        // unblock, so only those positions are rebound.
        for (int len = items.size(), i = 0; i < len; i++) {
            int itemType = ((Item) items.get(i)).itemType;
            if (itemType == 1 || itemType == 11) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Flips the star locally and redraws the menu at once, then hands the new value and the
     * contact id to ContactsLogic to store.
     */
    private void toggleFavorite()
    {
        favorite = !favorite;
        invalidateOptionsMenu();
        ContactsLogic.getInstance().startUpdateContactFavoriteRunnable(this, getContactIdValue(), favorite);
    }

    /**
     * Shares the contact as a vCard stream built from CONTENT_VCARD_URI and the lookup key.
     * Without a lookup key, which the object path never sets, nothing happens.
     */
    private void shareContact()
    {
        if (lookupKey == null) {
            return;
        }
        Uri shareUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", shareUri);
        intent.setType("text/x-vcard");
        startActivity(Intent.createChooser(intent, "Send to"));
    }

    /**
     * Every change to dataByType reaches the screen only through here. The item list is rebuilt
     * and the whole adapter is notified.
     */
    private void refreshItems()
    {
        items = buildItemList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sections appear in a fixed order: header, phones, emails, addresses, events, websites, IMs,
     * groups, notes.
     */
    private ArrayList buildItemList()
    {
        ArrayList arrayList = new ArrayList();
        addGroupItems(arrayList, 0x0);
        addGroupItems(arrayList, 0x1);
        addGroupItems(arrayList, 0x2);
        addGroupItems(arrayList, 0x3);
        addGroupItems(arrayList, 0x4);
        addGroupItems(arrayList, 0x5);
        addGroupItems(arrayList, 0x6);
        addGroupItems(arrayList, 0x7);
        addGroupItems(arrayList, 0x8);

        // The block row, after its own divider, is added only in the dialer build, for a
        // provider-backed contact, while this app is the default dialer. bindBlockCaller hides it
        // again when there are no phones.
        if (PackageLogic.getInstance().isDialerApp() && contactUri != null && DialerUtils.INSTANCE.isDefaultDialer(ContactDetailsActivity.this, getPackageName())) {
            arrayList.add(new Item(10));
            arrayList.add(new Item(11));
        }

        return arrayList;
    }

    /**
     * Each query interface pairs a PROJECTION with column-index constants that must follow its
     * order, plus a MIME-type SELECTION and a QUERY_ID unique among the ten loaders. Query ids and
     * column indexes are separate numberings, so TYPE and QUERY_ID both being 2 here is not a
     * clash.
     */
    public interface AddressQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.StructuredPostal._ID,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.LABEL
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE + "'";
        int ID = 0x0;
        int ADDRESS = 0x1;
        int QUERY_ID = 0x2;
        int TYPE = 0x2;
        int LABEL = 0x3;
    }

    /**
     * Reads the contact row itself rather than data rows, so it has no SELECTION. bindBasicInfo
     * reads columns 1 to 3 by raw number.
     */
    public interface BasicDetailQuery {
        String[] PROJECTION = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.STARRED,
                ContactsContract.Contacts.LOOKUP_KEY
        };
        int ID = 0x0;
        int QUERY_ID = 0x1;
        int DISPLAY_NAME = 0x1;
        int STARRED = 0x2;
        int LOOKUP_KEY = 0x3;
    }

    /**
     * Keeps only email data rows; ADDRESS names the DATA column that holds the address.
     */
    public interface EmailsQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.LABEL,
                ContactsContract.CommonDataKinds.Email.IS_SUPER_PRIMARY
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" +
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'";
        int ID = 0;
        int ADDRESS = 1;
        int TYPE = 2;
        int LABEL = 3;
        int QUERY_ID = 5;
    }

    /**
     * bindEvents reads START_DATE, TYPE and LABEL by the raw numbers 1, 2 and 3, which these
     * constants name.
     */
    public interface EventsQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Event._ID,
                ContactsContract.CommonDataKinds.Event.START_DATE,
                ContactsContract.CommonDataKinds.Event.TYPE,
                ContactsContract.CommonDataKinds.Event.LABEL,
                ContactsContract.Data.IS_SUPER_PRIMARY
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "'";
        int ID = 0x0;
        int START_DATE = 0x1;
        int TYPE = 0x2;
        int LABEL = 0x3;
        int QUERY_ID = 0x6;
    }

    /**
     * Yields only group row ids; the titles come from groupNames.
     */
    public interface GroupsQuery {
        String[] PROJECTION = {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "'";
        int ID = 0x0;
        int GROUP_ROW_ID = 0x1;
        int QUERY_ID = 0x7;
    }

    public interface ImQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Im._ID,
                ContactsContract.CommonDataKinds.Im.DATA,
                ContactsContract.CommonDataKinds.Im.PROTOCOL,
                ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE + "'";
        int ID = 0x0;
        int DATA = 0x1;
        int PROTOCOL = 0x2;
        int CUSTOM_PROTOCOL = 0x3;
        int QUERY_ID = 0x8;
    }

    public interface NotesQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Note._ID,
                ContactsContract.CommonDataKinds.Note.NOTE
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE + "'";
        int ID = 0x0;
        int NOTE = 0x1;
        int QUERY_ID = 0xa;
    }

    public interface OrganizationQuery {
        String[] PROJECTION = {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.Organization.COMPANY,
                ContactsContract.CommonDataKinds.Organization.TITLE
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE + "'";
        int ID = 0x0;
        int COMPANY = 0x1;
        int TITLE = 0x2;
        int QUERY_ID = 0x3;
    }

    /**
     * SORT puts primary rows first, which both the phone deduplication and the call quick action
     * rely on.
     */
    public interface PhonesQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL,
                ContactsContract.Data.IS_SUPER_PRIMARY
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";
        String SORT = ContactsContract.Data.IS_SUPER_PRIMARY + " DESC";
        int ID = 0x0;
        int NUMBER = 0x1;
        int TYPE = 0x2;
        int LABEL = 0x3;
        int IS_SUPER_PRIMARY = 0x4;
        int QUERY_ID = 0x4;
    }

    public interface WebsitesQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Website._ID,
                ContactsContract.CommonDataKinds.Website.URL
        };
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE + "'";
        int ID = 0x0;
        int URL = 0x1;
        int QUERY_ID = 0x9;
    }

    /**
     * Header row holder. Its constructor stores the four quick-action buttons in activity fields,
     * so bindBasic and the click handlers use whichever header was created most recently.
     */
    private class BasicViewHolder extends RecyclerView.ViewHolder
    {
        ContactAvatar avatar;
        TextWithSubtitleView textWithSubtitleView;

        public BasicViewHolder(View view)
        {
            super(view);
            avatar = (ContactAvatar) view.findViewById(R.id.avatar);
            textWithSubtitleView = (TextWithSubtitleView) view.findViewById(R.id.textWithSubtitle);
            view.setBackgroundResource(ThemeUtils.getClickableBackgroundNew());
            initSmsButton(view);
            initCallButton(view);
            initWhatsappButton(view);
            initEmailButton(view);
        }

        /**
         * Sets up the call button, or hides it when quick actions are off. A click does nothing
         * without phones. Otherwise it may first ask for phone permission, then dials the only
         * number or the first primary number, or lets the user pick.
         */
        private void initCallButton(View view)
        {
            callAction = (ContactDetailsQuickAction) view.findViewById(R.id.quick_call);
            if (!showQuickActions) {
                callAction.setVisibility(View.GONE);
                return;
            }
            callAction.setType(1);
            callAction.setQuickActionClickListener(new ContactDetailsQuickAction.OnQuickActionClickListener() {
                public void onQuickActionClick()
                {
                    AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "call_quick_action");
                    if (dataByType.containsKey(1)) {
                        ArrayList phones = (ArrayList) dataByType.get(1);
                        if (phones.isEmpty()) {
                            return;
                        }

                        // The contacts-app build always asks for phone permission before calling.
                        // The dialer build asks only when it lacks that permission. The number is
                        // parked in pendingNumber and dialed from onRequestPermissionsResult with
                        // code REQUEST_PHONE.
                        if (PackageLogic.getInstance().isContactsApp() || (PackageLogic.getInstance().isDialerApp() && !PermissionUtils.hasPhonePermissions(ContactDetailsActivity.this))) {
                            // With the primary-first sort this is the primary number when one
                            // exists, and after a grant it is dialed without the chooser.
                            pendingNumber = ((Phone) phones.get(0)).number;
                            ActivityCompat.requestPermissions(ContactDetailsActivity.this, PermissionUtils.PERMISSIONS_PHONE, PermissionUtils.REQUEST_PHONE);
                            return;
                        }

                        String number;
                        if (phones.size() == 1) {
                            number = ((Phone) phones.get(0)).number;
                            dial(number, "contact_details_quick_action");
                            AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "contact_details_quick_action");
                        } else {
                            Iterator it = phones.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    // no primary number: let the user pick one
                                    ContactDetailsActivity context = ContactDetailsActivity.this;
                                    ArrayList phoneItems = new ArrayList();
                                    Iterator it2 = phones.iterator();
                                    while (it2.hasNext()) {
                                        final Phone phone = (Phone) it2.next();
                                        phoneItems.add(new DialogListViewItem(phone.number, phone.type));
                                    }

                                    // The true flag is passed only by this chooser, and only this
                                    // listener acts on setDefault: picking with it set makes the
                                    // chosen number the contact's default through ContactsLogic.
                                    DialogListView dialogView = new DialogListView(context, ContactDetailsActivity.this.getString(R.string.choose_number), phoneItems, true);
                                    AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
                                    dialogView.setOnDialogItemClickListener(new DialogListView.OnDialogItemClickListener() {
                                        public void onItemClick(String selectedNumber, boolean setDefault)
                                        {
                                            dialog.dismiss();
                                            dial(selectedNumber, "contact_details_quick_action");
                                            if (setDefault) {
                                                ContactsLogic.getInstance().setPhoneDefaultValue(getContactIdValue(), selectedNumber, true, getContentResolver());
                                            }

                                        }
                                    });
                                    dialog.show();
                                    return;
                                }
                                Phone phone = (Phone) it.next();
                                if (phone.primary) {
                                    number = phone.number;
                                    dial(number, "contact_details_quick_action");
                                    AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "contact_details_quick_action");
                                    return;
                                }

                            }

                        }
                    }
                }
            });
        }

        /**
         * Email button, type 3: a single address opens a mailto composer directly, and several
         * open a chooser without a set-default option.
         */
        private void initEmailButton(View view)
        {
            emailAction = (ContactDetailsQuickAction) view.findViewById(R.id.quick_email);
            if (!showQuickActions) {
                emailAction.setVisibility(View.GONE);
                return;
            }

            emailAction.setType(3);
            emailAction.setQuickActionClickListener(new ContactDetailsQuickAction.OnQuickActionClickListener() {
                public void onQuickActionClick()
                {
                    AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "email_quick_action");
                    if (dataByType.containsKey(2)) {
                        ArrayList emails = (ArrayList) dataByType.get(2);
                        if (emails.isEmpty()) {
                            return;
                        }

                        if (emails.size() == 1) {
                            sendEmail(((Email) emails.get(0)).address);
                            return;
                        }

                        ContactDetailsActivity context = ContactDetailsActivity.this;
                        ArrayList emailItems = new ArrayList();
                        Iterator it = emails.iterator();

                        while (it.hasNext()) {
                            final Email email = (Email) it.next();
                            emailItems.add(new DialogListViewItem(email.address, email.type));
                        }

                        DialogListView dialogListView = new DialogListView(context, ContactDetailsActivity.this.getString(R.string.Choose_email), emailItems, false);
                        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogListView).create();
                        dialogListView.setOnDialogItemClickListener(new DialogListView.OnDialogItemClickListener() {
                            public void onItemClick(String selectedAddress, boolean setDefault)
                            {
                                dialog.dismiss();
                                sendEmail(selectedAddress);
                            }
                        });
                        dialog.show();
                    }

                }

                private void sendEmail(String str)
                {
                    // Uri.fromParts encodes the address as the scheme-specific part of a mailto
                    // URI.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", str, null));
                    launchIntent(intent);
                }
            });
        }

        /**
         * Text button, type 0: a single number opens an sms composer directly, and several open a
         * chooser. Both paths append the number as stored to the sms scheme.
         */
        private void initSmsButton(View view)
        {
            smsAction = (ContactDetailsQuickAction) view.findViewById(R.id.quick_sms);
            if (showQuickActions) {
                smsAction.setType(0);
                smsAction.setQuickActionClickListener(new ContactDetailsQuickAction.OnQuickActionClickListener() {
                    public void onQuickActionClick()
                    {
                        AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "text_quick_action");

                        if (dataByType.containsKey(1)) {
                            ArrayList phones = (ArrayList) dataByType.get(1);
                            if (phones.isEmpty()) {
                                return;
                            }
                            if (phones.size() == 1) {
                                sendSms(((Phone) phones.get(0)).number);
                                return;
                            }
                            ContactDetailsActivity context = ContactDetailsActivity.this;
                            ArrayList phoneItems = new ArrayList();
                            Iterator it = phones.iterator();
                            while (it.hasNext()) {
                                final Phone phone = (Phone) it.next();
                                phoneItems.add(new DialogListViewItem(phone.number, phone.type));
                            }

                            DialogListView dialogListView = new DialogListView(context, ContactDetailsActivity.this.getString(R.string.choose_number), phoneItems, false);
                            AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogListView).create();
                            dialogListView.setOnDialogItemClickListener(new DialogListView.OnDialogItemClickListener() {
                                public void onItemClick(String selectedNumber, boolean setDefault)
                                {
                                    dialog.dismiss();
                                    sendSms(selectedNumber);
                                }
                            });
                            dialog.show();
                        }
                    }

                    private void sendSms(String number)
                    {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("sms:" + number));
                        launchIntent(intent);
                    }
                });

                return;
            }

            smsAction.setVisibility(View.GONE);
        }

        private void initWhatsappButton(View view)
        {
            whatsappAction = (ContactDetailsQuickAction) view.findViewById(R.id.quick_whatsapp);
            if (showQuickActions) {
                whatsappAction.setType(2);
                whatsappAction.setQuickActionClickListener(new ContactDetailsQuickAction.OnQuickActionClickListener() {
                    public void onQuickActionClick()
                    {
                        AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "whatsApp_quick_action");
                        // The key is recomputed and checked against whatsappMap again, so a
                        // missing map entry produces no intent.
                        if (!whatsappNumbers.isEmpty()) {
                            String key = ContactsLogic.getInstance().getWhatsappKey((String) whatsappNumbers.get(0));
                            if (key != null && whatsappMap.containsKey(key)) {
                                String value = (String) whatsappMap.get(key);
                                Intent intent = new Intent("android.intent.action.MAIN");
                                intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                                intent.setAction("android.intent.action.SEND");
                                intent.setType("text/plain");
                                intent.putExtra("android.intent.extra.TEXT", "");
                                intent.putExtra("jid", value + "@s.whatsapp.net");
                                intent.setPackage("com.whatsapp");
                                launchIntent(intent);
                            }
                        }

                    }
                });
                if (!ContactsLogic.getInstance().isWhatsappInstalled(ContactDetailsActivity.this)) {
                    whatsappAction.setVisibility(View.GONE);
                }

            } else {
                whatsappAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row offering to block or unblock all of the contact's numbers; a tap goes straight to
     * toggleBlock.
     */
    private class BlockCallerViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public BlockCallerViewHolder(View itemView)
        {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            titleView.setTextColor(ContextCompat.getColor(ContactDetailsActivity.this, ThemeUtils.getTitleColor()));
            ((ImageView) itemView.findViewById(R.id.image)).setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    toggleBlock();
                }
            });
        }
    }

    /**
     * Adapter over items. An item's itemType doubles as its view type, so each shown type needs a
     * holder in onCreateViewHolder.
     */
    private class ContactDetailsAdapter extends RecyclerView.Adapter
    {
        private final LayoutInflater inflater = LayoutInflater.from(ContactDetailsActivity.this);

        public int getItemCount()
        {
            // items is null until the first refreshItems, so the count is 0 before then.
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        public int getItemViewType(int i)
        {
            return ((Item) items.get(i)).itemType;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View itemView;
            // Types 2 to 8 all share the data layout and DataViewHolder. An unknown type returns
            // null.
            switch (i) {
                default:
                    return null;
                case 0:
                    itemView = inflater.inflate(R.layout.contact_details_basic_layout, viewGroup, false);
                    return new BasicViewHolder(itemView);
                case 1:
                    itemView = inflater.inflate(R.layout.contact_details_phone_layout, viewGroup, false);
                    return new PhoneViewHolder(itemView);
                case 3:
                    itemView = inflater.inflate(R.layout.contact_details_data_layout, viewGroup, false);
                    return new DataViewHolder(itemView);
                case 9:
                    itemView = inflater.inflate(R.layout.contact_details_headline_layout, viewGroup, false);
                    return new HeadlineViewHolder(itemView);
                case 10:
                    itemView = inflater.inflate(R.layout.contact_details_divider_layout, viewGroup, false);
                    return new DividerViewHolder(itemView);
                case 6:
                    itemView = inflater.inflate(R.layout.contact_details_data_layout, viewGroup, false);
                    return new DataViewHolder(itemView);
                case 8:
                    itemView = inflater.inflate(R.layout.contact_details_data_layout, viewGroup, false);
                    return new DataViewHolder(itemView);
                case 7:
                    itemView = inflater.inflate(R.layout.contact_details_data_layout, viewGroup, false);
                    return new DataViewHolder(itemView);
                case 4:
                    itemView = inflater.inflate(R.layout.contact_details_data_layout, viewGroup, false);
                    return new DataViewHolder(itemView);
                case 2:
                    itemView = inflater.inflate(R.layout.contact_details_data_layout, viewGroup, false);
                    return new DataViewHolder(itemView);
                case 5:
                    itemView = inflater.inflate(R.layout.contact_details_data_layout, viewGroup, false);
                    return new DataViewHolder(itemView);
                case 11:
                    itemView = inflater.inflate(R.layout.block_caller_item_layout, viewGroup, false);
                    return new BlockCallerViewHolder(itemView);
            }
        }

        /**
         * Casts the item to the class its type stands for. Divider items (type 10) have no case
         * because they carry nothing to bind.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
        {
            Item item = (Item) items.get(i);
            switch (item.itemType) {
                case 1:
                    bindPhone((PhoneViewHolder) viewHolder, (Phone) item);
                    break;
                case 0:
                    bindBasic((BasicViewHolder) viewHolder, (Basic) item);
                    break;
                case 9:
                    bindHeadline((HeadlineViewHolder) viewHolder, (Headline) item);
                    break;
                case 11:
                    bindBlockCaller((BlockCallerViewHolder) viewHolder);
                    break;
                case 2:
                    bindEmail((DataViewHolder) viewHolder, (Email) item);
                    break;
                case 3:
                    bindAddress((DataViewHolder) viewHolder, (Address) item);
                    break;
                case 5:
                    bindWebsite((DataViewHolder) viewHolder, (Website) item);
                    break;
                case 6:
                    bindIm((DataViewHolder) viewHolder, (Im) item);
                    break;
                case 8:
                    bindNote((DataViewHolder) viewHolder, (Note) item);
                    break;
                case 7:
                    bindGroup((DataViewHolder) viewHolder, (Group) item);
                    break;
                case 4:
                    bindEvent((DataViewHolder) viewHolder, (Event) item);
                    break;
            }
        }

        /**
         * Fills the title, avatar and subtitle, and keeps the row itself disabled so only its
         * buttons react. Call and text follow key 1, and email follows key 2. A present key
         * implies a non-empty list, because empty lists are never stored.
         */
        private void bindBasic(BasicViewHolder basicViewHolder, Basic b)
        {
            String displayName = b.displayName;
            basicViewHolder.textWithSubtitleView.setTitle(displayName);
            bindAvatar(basicViewHolder.avatar, displayName);
            basicViewHolder.textWithSubtitleView.setSubtitles(b.organization);
            basicViewHolder.itemView.setEnabled(false);

            if (dataByType.containsKey(1)) {
                callAction.enableView();
                smsAction.enableView();
            } else {
                callAction.disableView();
                smsAction.disableView();
            }

            if (dataByType.containsKey(2)) {
                emailAction.enableView();
            } else {
                emailAction.disableView();
            }

            if (whatsappNumbers != null && !whatsappNumbers.isEmpty()) {
                whatsappAction.enableView();
            } else {
                whatsappAction.disableView();
            }
        }

        /**
         * Provider-backed contacts use the avatar looked up by contact id. Object contacts try the
         * group photo file first, rounded. If the file is missing or the rounded bitmap is null,
         * the avatar comes from the contact id. When that id is below 1, getSimplerId parsed as a
         * number is used instead, falling back to the id if parsing fails.
         */
        private void bindAvatar(ContactAvatar contactAvatar, String name)
        {
            contactAvatar.setLargeLetter();
            if (contactUri != null) {
                contactAvatar.showContactAvatarNoPlaceHolder(name, getContactIdValue(), true);
                return;
            }

            if (contact.getGroupPhotoPath() != null) {
                File file = new File(contact.getGroupPhotoPath());
                if (file.exists()) {
                    Bitmap bitmap = UiUtils.roundBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    if (bitmap != null) {
                        contactAvatar.showBitmapOnUI(bitmap);
                        return;
                    }
                }
            }

            long id = contact.getId();
            if (id < 1) {
                try {
                    id = Long.valueOf(contact.getSimplerId());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    id = contact.getId();
                }
            }

            contactAvatar.showContactAvatar(name, id, false);
        }

        private void bindHeadline(HeadlineViewHolder holder, Headline h)
        {
            holder.textView.setText(h.headline);
        }

        /**
         * The default star shows only for a primary number on an interactive screen. The blocked
         * icon shows only while this app is the default dialer and BlockLogic reports the number
         * as blocked.
         */
        private void bindPhone(PhoneViewHolder holder, Phone p)
        {
            int visible = View.VISIBLE;
            String number = p.number;
            holder.titleTextView.setText(number);
            holder.subtitleTextView.setText(p.type);
            int v = (p.primary && interactive) ? visible : View.GONE;
            holder.defaultValueImageView.setVisibility(v);
            v = DialerUtils.INSTANCE.isDefaultDialer(ContactDetailsActivity.this, getPackageName()) ? visible : View.GONE;
            if (v == visible) {
                v = !BlockLogic.getInstance().isBlocked(number) ? View.GONE : visible;
                holder.blockedNumberImageView.setVisibility(v);
            } else {
                holder.blockedNumberImageView.setVisibility(View.GONE);
            }

            holder.itemView.setEnabled(interactive);
        }

        /**
         * Hides the row when there are no phones. Otherwise, while the app is the default dialer,
         * the label offers unblock if every number is blocked and block if any is not, matching
         * the choice toggleBlock makes.
         */
        private void bindBlockCaller(BlockCallerViewHolder holder)
        {
            ArrayList phones = (ArrayList) dataByType.get(1);
            if (phones == null || phones.isEmpty()) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }

            if (!DialerUtils.INSTANCE.isDefaultDialer(ContactDetailsActivity.this, getPackageName())) {
                return;
            }

            boolean allBlocked = true;
            Iterator it = phones.iterator();

            while (it.hasNext()) {
                Phone phone = (Phone) it.next();
                if (!BlockLogic.getInstance().isBlocked(phone.number)) {
                    allBlocked = false;
                    break;
                }
            }

            holder.itemView.setVisibility(View.VISIBLE);
            if (allBlocked) {
                holder.titleView.setText(R.string.unblock_this_caller);
            } else {
                holder.titleView.setText(R.string.block_this_caller);
            }
        }

        /**
         * Email, address and website rows follow interactive because DataViewHolder acts on clicks
         * for those types. IM, group, event and note rows are set disabled.
         */
        private void bindEmail(DataViewHolder dataViewHolder, Email e)
        {
            dataViewHolder.titleTextView.setText(e.address);
            dataViewHolder.subtitleTextView.setText(e.type);
            dataViewHolder.subtitleTextView.setVisibility(View.VISIBLE);
            dataViewHolder.itemView.setEnabled(interactive);
        }

        private void bindAddress(DataViewHolder holder, Address a)
        {
            holder.titleTextView.setText(a.address);
            holder.subtitleTextView.setText(a.type);
            holder.subtitleTextView.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(interactive);
            holder.titleTextView.setTextColor(ContextCompat.getColor(ContactDetailsActivity.this, ThemeUtils.getTitleColor()));
        }

        private void bindIm(DataViewHolder holder, Im im)
        {
            holder.titleTextView.setText(im.name);
            holder.subtitleTextView.setText(im.type);
            holder.subtitleTextView.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
        }

        private void bindGroup(DataViewHolder holder, Group g)
        {
            holder.titleTextView.setText(g.name);
            holder.subtitleTextView.setVisibility(View.GONE);
            holder.itemView.setEnabled(false);
        }

        private void bindEvent(DataViewHolder holder, Event e)
        {
            holder.titleTextView.setText(e.date);
            holder.subtitleTextView.setText(e.type);
            holder.subtitleTextView.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
        }

        private void bindWebsite(DataViewHolder holder, Website w)
        {
            holder.titleTextView.setText(w.url);
            holder.subtitleTextView.setText(R.string.Website);
            holder.subtitleTextView.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(interactive);
        }

        private void bindNote(DataViewHolder holder, Note n)
        {
            holder.titleTextView.setText(n.note);
            holder.subtitleTextView.setVisibility(View.GONE);
            holder.itemView.setEnabled(false);
            holder.titleTextView.setTextColor(ContextCompat.getColor(ContactDetailsActivity.this, ThemeUtils.getTitleColor()));
        }
    }

    /**
     * Holder shared by every data type. Its click handler acts only on emails, addresses and
     * websites, finding the item by its current adapter position.
     */
    private class DataViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleTextView;
        TextView subtitleTextView;

        public DataViewHolder(View view)
        {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.title_text_view);
            subtitleTextView = (TextView) view.findViewById(R.id.subtitle_text_view);
            titleTextView.setTextColor(SettingsLogic.getPrimaryColor());
            subtitleTextView.setTextColor(ContextCompat.getColor(ContactDetailsActivity.this, ThemeUtils.getTitleColor()));
            view.setBackgroundResource(ThemeUtils.getClickableBackgroundNew());
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view)
                {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item, for example
                    // during a data change, so the click is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        Item item = (Item) items.get(position);
                        switch (item.itemType) {
                            case 0x2:
                                composeEmail((Email) item);
                                break;
                            case 0x3:
                                openMap((Address) item);
                                break;
                            case 0x5:
                                openWebsite((Website) item);
                                break;
                        }
                    }

                }

                private void composeEmail(Email email)
                {
                    Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email.address, null));
                    launchIntent(emailIntent);
                    AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "email_field_click");
                }

                private void openMap(Address address)
                {
                    // A geo URI with coordinates 0,0 and a q parameter asks a map app to search
                    // for the address text.
                    Uri geoLocation = Uri.parse("geo:0,0?q=" + Uri.encode(address.address));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(geoLocation);
                    launchIntent(intent);
                    AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "address field click");
                }

                private void openWebsite(Website website)
                {
                    String url = website.url;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // urls without a scheme fail to resolve, so retry as http
                    if (!launchIntent(intent)) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://" + url));
                        launchIntent(intent);
                    }

                    AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "website_field_click");
                }
            });
        }
    }

    /**
     * Phone row: a tap calls, and a long press copies or changes the default number. The text icon
     * is created hidden.
     */
    private class PhoneViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleTextView;
        TextView subtitleTextView;
        ImageView smsImageView;
        ImageView defaultValueImageView;
        ImageView blockedNumberImageView;

        public PhoneViewHolder(View view)
        {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.title_text_view);
            subtitleTextView = (TextView) view.findViewById(R.id.subtitle_text_view);
            smsImageView = (ImageView) view.findViewById(R.id.sms_image_view);
            defaultValueImageView = (ImageView) view.findViewById(R.id.default_value_image_view);
            blockedNumberImageView = (ImageView) view.findViewById(R.id.blocked_number_image_view);
            titleTextView.setTextColor(SettingsLogic.getPrimaryColor());
            subtitleTextView.setTextColor(ContextCompat.getColor(ContactDetailsActivity.this, ThemeUtils.getTitleColor()));
            view.setBackgroundResource(ThemeUtils.getClickableBackgroundNew());
            smsImageView.setVisibility(View.GONE);
            int primaryColor = SettingsLogic.getPrimaryColor();
            // SRC_IN keeps each icon's shape and paints it in the primary color.
            smsImageView.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            smsImageView.setBackgroundResource(ThemeUtils.getClickableBackgroundTransparentNew());
            defaultValueImageView.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "call_field_click");
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String number = ((Phone) items.get(position)).number;
                    // The same permission rule as the call quick action, applied to the tapped
                    // number.
                    if (!PackageLogic.getInstance().isContactsApp() && (!PackageLogic.getInstance().isDialerApp() || PermissionUtils.hasPhonePermissions(ContactDetailsActivity.this))) {
                        dial(number, "contact_details_number_click");
                        return;
                    }
                    pendingNumber = number;
                    ActivityCompat.requestPermissions(ContactDetailsActivity.this, PermissionUtils.PERMISSIONS_PHONE, PermissionUtils.REQUEST_PHONE);
                }
            });
            smsImageView.setEnabled(interactive);
            smsImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Phone phone = (Phone) items.get(position);
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("sms:" + phone.number));
                    launchIntent(intent);
                    AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "text_field_click");
                }
            });
            // A long press with a single number copies it. With several numbers it offers copy
            // plus set or clear default.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                private void showNumberOptions(String number, boolean isDefault)
                {
                    String[] options = new String[2];
                    options[0] = ContactDetailsActivity.this.getString(R.string.Copy_to_clipboard);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which)
                        {
                            // Option 0 copies. Option 1 passes !isDefault, so a default number is
                            // cleared and any other number is made the default. The list itself is
                            // not rebuilt here.
                            if (which == 0) {
                                copyText(number);
                                AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "copy_number_to_clipboard");
                                return;
                            }
                            ContactsLogic.getInstance().setPhoneDefaultValue(getContactIdValue(), number, !isDefault, getContentResolver());
                            AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "change_default_number");
                        }
                    };
                    if (isDefault) {
                        options[1] = ContactDetailsActivity.this.getString(R.string.Clear_default);
                    } else {
                        options[1] = ContactDetailsActivity.this.getString(R.string.Set_default);
                    }
                    DialogUtils.createTraditionalListDialog(ContactDetailsActivity.this, number, options, listener).show();
                }

                public boolean onLongClick(View v)
                {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return true;
                    }
                    Phone phone = (Phone) items.get(position);
                    // a single number has no default to toggle, so copy it directly
                    if (((ArrayList) dataByType.get(1)).size() == 1) {
                        copyText(phone.number);
                        AnalyticsUtils.contactDetailsScreenUserAction(ContactDetailsActivity.this, "copy_number_to_clipboard");
                        return true;
                    }
                    showNumberOptions(phone.number, phone.primary);
                    return true;
                }
            });
        }
    }

    /**
     * Deletes the contact off the main thread behind a non-cancelable progress dialog, then closes
     * the screen. AsyncTask runs onPreExecute before the other steps, so progressDialog exists
     * when onDeleted dismisses it.
     */
    private class DeleteContactTask extends AsyncTask<Void, Void, Void>
    {
        private ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... voids)
        {
            return deleteInBackground(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            onDeleted(aVoid);
        }

        /**
         * Wraps the single contact id in a list for ContactsLogic.deleteContacts. Resolving the id
         * may query the provider, which here happens on the worker thread.
         */
        protected Void deleteInBackground(Void... voids)
        {
            ArrayList ids = new ArrayList();
            ids.add(getContactIdValue());
            ContactsLogic.getInstance().deleteContacts(ContactDetailsActivity.this, ids);
            return null;
        }

        /**
         * Runs on the main thread after the delete. It closes the screen with the same transition
         * rule as onBackPressed.
         */
        protected void onDeleted(Void aVoid)
        {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            finish();
            if (getIntent().getBooleanExtra("launched_from_simpler", false)) {
                overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_to_right);
            }

        }

        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ContactDetailsActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(getString(R.string.Please_wait));
            progressDialog.show();
        }

    }

    private class DividerViewHolder extends RecyclerView.ViewHolder
    {
        public DividerViewHolder(View view)
        {
            super(view);
            view.findViewById(R.id.divider).setBackgroundResource(ThemeUtils.getDividerColor());
        }
    }

    private class HeadlineViewHolder extends RecyclerView.ViewHolder
    {
        TextView textView;

        public HeadlineViewHolder(View view)
        {
            super(view);
            textView = (TextView) view.findViewById(R.id.text_view);
            textView.setTextColor(SettingsLogic.getPrimaryColor());
        }
    }

    /**
     * Builds the whole dataByType map from the Contact object on a worker thread and swaps it in
     * on the main thread. Unlike the provider binders, it does not deduplicate and does not set
     * lookupKey or the whatsapp fields. It also keeps event dates and type strings as the object
     * gives them.
     */
    private class LoadContactDataTask extends AsyncTask<Void, Void, HashMap>
    {
        /**
         * A null collection adds nothing, and each entry keeps its own type string as the label.
         */
        private void addAddresses(HashMap dataMap)
        {
            if (contact.getAddresses() != null) {
                ArrayList addresses = new ArrayList();
                Iterator it = contact.getAddresses().iterator();
                while (it.hasNext()) {
                    ContactAddress contactAddress = (ContactAddress) it.next();
                    addresses.add(new Address(contactAddress.getAddress(), contactAddress.getType()));
                }
                if (!addresses.isEmpty()) {
                    dataMap.put(0x3, addresses);
                }

            }
        }

        /**
         * resolveDisplayName uses the object's name here, because this task runs only when
         * contactUri is null.
         */
        private void addBasic(HashMap dataMap)
        {
            String organization = buildOrganization(contact.getJobTitle(), contact.getCompany());
            Basic basic = new Basic(resolveDisplayName(), organization);
            ArrayList basics = new ArrayList();
            basics.add(basic);
            dataMap.put(0x0, basics);
        }

        private void addEmails(HashMap dataMap)
        {
            if (contact.getEmails() != null) {
                ArrayList emails = new ArrayList();
                Iterator it = contact.getEmails().iterator();
                while (it.hasNext()) {
                    ContactEmail contactEmail = (ContactEmail) it.next();
                    emails.add(new Email(contactEmail.getEmailAddress(), contactEmail.getType()));
                }
                if (!emails.isEmpty()) {
                    dataMap.put(0x2, emails);
                }

            }
        }

        private void addEvents(HashMap dataMap)
        {
            if (contact.getEvents() != null) {
                ArrayList events = new ArrayList();
                Iterator it = contact.getEvents().iterator();
                while (it.hasNext()) {
                    ContactEvent contactEvent = (ContactEvent) it.next();
                    events.add(new Event(contactEvent.getDate(), contactEvent.getTypeString()));
                }
                if (!events.isEmpty()) {
                    dataMap.put(0x4, events);
                }

            }
        }

        /**
         * Joins all group names into one Group item separated by newlines, so the object path
         * shows a single group row where the provider path shows one per group. Example: Family
         * and Work give one row reading Family, a newline, then Work.
         */
        private void addGroups(HashMap dataMap)
        {
            if (contact.getGroups() != null) {
                StringBuilder sb = new StringBuilder();
                Iterator it = contact.getGroups().iterator();
                while (it.hasNext()) {
                    ContactGroup contactGroup = (ContactGroup) it.next();
                    if (!sb.toString().isEmpty()) {
                        sb.append("\n");
                    }
                    sb.append(contactGroup.getName());
                }
                String str = sb.toString();
                if (!str.isEmpty()) {
                    ArrayList groups = new ArrayList();
                    groups.add(new Group(str));
                    dataMap.put(0x7, groups);
                }

            }
        }

        private void addIms(HashMap dataMap)
        {
            if (contact.getIm() != null) {
                ArrayList ims = new ArrayList();
                Iterator it = contact.getIm().iterator();
                while (it.hasNext()) {
                    ContactIm contactIm = (ContactIm) it.next();
                    ims.add(new Im(contactIm.getValue(), contactIm.getType()));
                }
                if (!ims.isEmpty()) {
                    dataMap.put(0x6, ims);
                }

            }
        }

        /**
         * A non-empty notes string becomes a single Note.
         */
        private void addNotes(HashMap dataMap)
        {
            String notes = contact.getNotes();
            if (notes != null && !notes.isEmpty()) {
                ArrayList notesList = new ArrayList();
                notesList.add(new Note(notes));
                dataMap.put(0x8, notesList);
            }
        }

        private void addPhones(HashMap dataMap)
        {
            if (contact.getPhones() != null) {
                ArrayList phones = new ArrayList();
                Iterator it = contact.getPhones().iterator();
                while (it.hasNext()) {
                    ContactPhone contactPhone = (ContactPhone) it.next();
                    // isSuperPrimary() equal to 1 marks the primary number, as STARRED-style flags
                    // do on the provider path for phones.
                    phones.add(new Phone(contactPhone.getNumber(), contactPhone.getType(), contactPhone.isSuperPrimary() == 1));
                }
                if (!phones.isEmpty()) {
                    dataMap.put(0x1, phones);
                }

            }
        }

        private void addWebsites(HashMap dataMap)
        {
            if (contact.getWebsites() != null) {
                ArrayList websites = new ArrayList();
                Iterator it = contact.getWebsites().iterator();
                while (it.hasNext()) {
                    websites.add(new Website((String) it.next()));
                }
                if (!websites.isEmpty()) {
                    dataMap.put(0x5, websites);
                }

            }
        }

        @Override
        protected HashMap doInBackground(Void... voids)
        {
            return collectData(voids);
        }

        @Override
        protected void onPostExecute(HashMap o)
        {
            onDataLoaded(o);
        }

        /**
         * Each add method writes its key only for a non-empty list, which keeps the rule that a
         * present key means data exists. Key 0 is always written.
         */
        protected HashMap collectData(Void... voids) {
            HashMap dataMap = new HashMap();
            addBasic(dataMap);
            addPhones(dataMap);
            addEmails(dataMap);
            addAddresses(dataMap);
            addGroups(dataMap);
            addEvents(dataMap);
            addWebsites(dataMap);
            addIms(dataMap);
            addNotes(dataMap);
            return dataMap;
        }

        /**
         * Replaces the map seeded by initBasicItem, takes the star state from the object, and
         * redraws the menu and list on the main thread.
         */
        protected void onDataLoaded(HashMap dataMap) {
            super.onPostExecute(dataMap);
            dataByType = dataMap;
            favorite = contact.isFavorite();
            invalidateOptionsMenu();
            refreshItems();
        }
    }

}
