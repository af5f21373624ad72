/*
 * Lets the user mark and unmark starred contacts. A loader feeds a contacts cursor to
 * FavoritesCursorAdapter, while loadStarredIds reads the currently starred ids from the contacts
 * provider into starredIds; both adapters draw their checkboxes from that set. Taps in either list
 * go through toggleFavorite, which flips membership in starredIds and records the id in
 * selectedIds. Expanding the search action hides the main list and fills a second list from
 * FtsContactsRepository as the query changes; collapsing brings the main list back. Leaving the
 * screen writes STARRED for every recorded id in one background batch, then finishes.
 */
package com.milavio.ui.activities;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.milavio.R;
import com.milavio.logic.QueryLogic;
import com.milavio.model.data.FtsContact;
import com.milavio.model.local.repositories.FtsContactsRepository;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Implements the loader callbacks itself, so loader 0, started in onCreate, delivers its cursor to
 * onLoadFinished and onLoaderReset.
 */
public class ChooseFavoritesActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private ListView listView;
    private ListView searchListView;
    private LinearLayout emptyLayout;
    private FavoritesCursorAdapter favoritesAdapter;
    private SearchResultAdapter searchAdapter;
    /**
     * In-memory starred state keyed by contact id. loadStarredIds seeds it from the provider and
     * toggleFavorite flips it, so checkboxes show pending edits before anything is saved.
     */
    private HashSet<Long> starredIds;
    // Contacts whose starred state was toggled; written back when leaving the screen
    private HashSet<Long> selectedIds;
    private FtsContactsRepository repository;
    /**
     * Backing list shared with searchAdapter. searchResult refills it in place, so the adapter
     * keeps the same list instance.
     */
    private ArrayList<FtsContact> searchResults;

    /**
     * Queries the contacts provider for rows with STARRED = 1, projecting only _ID so column 0 is
     * the id. Any exception resets the set to empty, which leaves every checkbox unchecked rather
     * than partly filled. The cursor is closed on both paths.
     */
    private void loadStarredIds() {
        starredIds = new HashSet<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    Contacts.CONTENT_URI,
                    new String[]{Contacts._ID},
                    Contacts.STARRED + "='1'",
                    null,
                    Contacts.SORT_KEY_PRIMARY);

            while (cursor.moveToNext()) {
                starredIds.add(cursor.getLong(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            starredIds = new HashSet<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(listView.getWindowToken(), 0);
    }

    /**
     * Reads column 0 as the contact id. Both the favorites click handler and bindView depend on
     * the loader cursor putting the id first.
     */
    private long readIdFromCursor(Cursor cursor) {
        return cursor.getLong(0);
    }

    /**
     * Hides the search list and lets updateEmptyState decide whether the favorites list or the
     * empty layout reappears.
     */
    private void collapseSearchResults() {
        searchListView.setVisibility(View.GONE);
        updateEmptyState();
    }

    private void setupFavoritesList() {
        favoritesAdapter = new FavoritesCursorAdapter(this, null, 0);
        listView.setFastScrollEnabled(true);
        listView.setFastScrollAlwaysVisible(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
            }
        });
        // getItem returns the adapter's cursor moved to the tapped position, so the id read here
        // belongs to the tapped row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                Cursor cursor = (Cursor) favoritesAdapter.getItem(position);
                long l = readIdFromCursor(cursor);
                toggleFavorite(l);
            }
        });
        listView.setAdapter(favoritesAdapter);
    }

    private void setupSearchList() {
        searchListView.setFastScrollEnabled(false);
        searchListView.setFastScrollAlwaysVisible(false);
        // The id parameter is overwritten with the contact's own id. A contact id of 0 is ignored,
        // so such rows cannot be toggled.
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                FtsContact contact = ((FtsContact) searchAdapter.getItem(position));
                id = contact.getId();
                if (id == 0L) {
                    return;
                }
                toggleFavorite(id);
            }
        });
        searchListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            // Any scroll state change, including the start of a drag, hides the soft keyboard so
            // it does not cover the results.
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                hideKeyboard();
            }
        });
        searchListView.setAdapter(searchAdapter);
    }

    /**
     * Every tap adds the id to selectedIds, even a second tap that restores the original state.
     * For example, a starred contact tapped twice ends up starred, stays in selectedIds, and is
     * written back with STARRED true. Both adapters are refreshed because the same contact can
     * appear in either list.
     */
    private void toggleFavorite(long id) {
        selectedIds.add(id);
        if (starredIds.contains(id)) {
            starredIds.remove(id);
        } else {
            starredIds.add(id);
        }
        favoritesAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses between the favorites list and the empty layout from the favorites adapter's row
     * count. It never touches the search list.
     */
    private void updateEmptyState() {
        if (favoritesAdapter.getCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the screen when search expands, so nothing shows until the first query result
     * arrives.
     */
    private void hideAllLists() {
        listView.setVisibility(View.GONE);
        searchListView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one update per recorded id, selecting on _ID=? and setting STARRED from starredIds,
     * and applies them as a single batch to the contacts authority off the main thread. A failed
     * batch is only logged; the dialog still closes and the screen still exits. For example,
     * selectedIds {5, 9} with starredIds {9} gives two updates: contact 5 unstarred and contact 9
     * starred.
     */
    private void saveStarredChanges() {
        new AsyncTask<Void, Void, Void>() {
            private ProgressDialog progressDialog;

            protected Void doInBackground(Void params[]) {
                ArrayList<android.content.ContentProviderOperation> ops = new ArrayList<>();
                for (Long id : selectedIds) {
                    boolean isStarred = starredIds.contains(id);
                    android.content.ContentProviderOperation.Builder builder =
                            android.content.ContentProviderOperation.newUpdate(Contacts.CONTENT_URI);
                    builder.withSelection(Contacts._ID + "=?", new String[]{String.valueOf(id)});
                    builder.withValue(Contacts.STARRED, isStarred);
                    ops.add(builder.build());
                }
                if (!ops.isEmpty()) {
                    try {
                        getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            // Clearing selectedIds before calling onBackPressed makes that call take the plain
            // finish path instead of starting another save.
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                selectedIds.clear();
                onBackPressed();
            }

            // A non-cancelable dialog blocks further taps and back presses while the batch runs on
            // the thread pool.
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(ChooseFavoritesActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.Please_wait));
                progressDialog.show();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * With no recorded toggles, the activity finishes with a slide-down exit animation. Otherwise
     * it saves first, and the save task calls back here once it is done.
     */
    public void onBackPressed() {
        if (selectedIds.isEmpty()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
        } else {
            saveStarredChanges();
        }
    }

    /**
     * selectedIds, searchResults and searchAdapter are created before setupFavoritesList and
     * setupSearchList, because the listeners, setAdapter and toggleFavorite use them. The loader
     * starts last, after starredIds is filled, so rows bound from its cursor already see the
     * starred state.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_favorites);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActivityColors();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.Choose_Favorites);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
        repository = new FtsContactsRepository(this);
        listView = (ListView) findViewById(R.id.list_view);
        searchListView = (ListView) findViewById(R.id.search_list_view);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        selectedIds = new HashSet<>();
        searchResults = new ArrayList<>();
        searchAdapter = new SearchResultAdapter(this, searchResults);
        setupFavoritesList();
        setupSearchList();
        loadStarredIds();
        getSupportLoaderManager().initLoader(0, null, this);
    }

    /**
     * Returns the cursor loader from QueryLogic for any id; only loader 0 is started.
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return QueryLogic.getInstance().getChooseFavoritesCursorLoader(this);
    }

    /**
     * The query listener is attached only while the search action is expanded and is removed on
     * collapse, so text changes outside search never replace the lists. Both expand-listener
     * callbacks return true, which lets the action view expand and collapse.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.choose_favorites_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        final SearchView sv = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager sm = (SearchManager) getSystemService(SEARCH_SERVICE);
        sv.setSearchableInfo(sm.getSearchableInfo(getComponentName()));
        sv.setQueryHint(getString(R.string.Find_contacts));

        final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            // Runs the full-text repository query on the UI thread for every text change and hands
            // the list to searchResult. Returning false keeps the SearchView's default handling.
            public boolean onQueryTextChange(String newText) {
                List<FtsContact> list = repository.getFtsContactsList(newText);
                searchResult(list);
                return false;
            }

            // Submitting does nothing extra, because results already follow each text change.
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                sv.setOnQueryTextListener(null);
                collapseSearchResults();
                return true;
            }

            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                hideAllLists();
                sv.setOnQueryTextListener(queryTextListener);
                return true;
            }
        });
        return true;
    }

    /**
     * Drops the adapter's reference so it no longer reads a cursor the loader is releasing.
     */
    public void onLoaderReset(Loader<Cursor> loader) {
        favoritesAdapter.swapCursor(null);
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so pending toggles are saved exactly as on
     * a back press.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * A null or empty list hides all three views, leaving a blank area rather than the empty
     * layout. Otherwise the shared list is replaced in place, the search list is shown and the
     * adapter is notified.
     */
    public void searchResult(List<FtsContact> list) {
        if (list == null || list.isEmpty()) {
            searchListView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            searchResults.clear();
            searchResults.addAll(list);
            if (searchResults.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                searchListView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * swapCursor does not close the previous cursor, which stays the loader's to manage. The empty
     * state is then recomputed from the new row count.
     */
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        favoritesAdapter.swapCursor(cursor);
        updateEmptyState();
    }

    /**
     * Renders FtsContact rows from searchResults in the same row layout as the favorites list,
     * using the subtitle to show where the query matched.
     */
    private class SearchResultAdapter extends ArrayAdapter {
        public SearchResultAdapter(Context context, List objects) {
            super(context, R.layout.contact_selection_layout, objects);
        }

        @SuppressWarnings("deprecation")
        public View getView(int position, View convertView, ViewGroup parent) {
            ContactViewHolder holder;
            // Inflating and theming happen only for new rows; recycled rows reuse the holder
            // stored in the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.contact_selection_layout, parent, false);
                holder = new ContactViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.contact_title_text_view);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.contact_subtitle_text_view);
                holder.avatarView = (ContactAvatar) convertView.findViewById(R.id.avatar_view);
                holder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.checkbox);
                holder.titleView.setTextColor(ContextCompat.getColor(getContext(), ThemeUtils.getTitleColor()));
                holder.subtitleView.setTextColor(ContextCompat.getColor(getContext(), ThemeUtils.getSubtitleColor()));
                CompoundButtonCompat.setButtonTintList(holder.checkBox, UiUtils.getCheckboxColorStateList(getContext()));
                convertView.findViewById(R.id.divider).setBackgroundResource(ThemeUtils.getDividerColor());
                convertView.setTag(holder);
                convertView.setBackgroundResource(ThemeUtils.getClickableBackgroundNew());
                convertView.setTag(holder);
            } else {
                holder = (ContactViewHolder) convertView.getTag();
            }

            FtsContact contact = ((FtsContact) getItem(position));
            long contactId = contact.getId();
            int highlightColor = getContext().getResources().getColor(ThemeUtils.getTitleColor());
            holder.titleView.setText(contact.getName());

            // Highlight the first field that matches the search string
            if (!StringsUtils.isNullOrEmpty(contact.getSearchString())) {
                // Matching is case-insensitive: the search string and each field except the T9
                // name are lowercased before contains is called.
                String lowerCaseFilter = contact.getSearchString().toLowerCase();
                // If the name contains the query, the name itself is highlighted and the subtitle
                // is hidden. Otherwise the subtitle shows the first matching field, checked in the
                // order phone, T9 name, email, job title, address. For example, the query "555" in
                // phone "0123 555" but not in the name "Ann Lee" shows the phone with "555"
                // highlighted.
                if (!contact.getName().toLowerCase().contains(lowerCaseFilter)) {
                    if (!StringsUtils.isNullOrEmpty(contact.getPhone()) && contact.getPhone().toLowerCase().contains(lowerCaseFilter)) {
                        holder.subtitleView.setText(StringsUtils.createHighlightedText(highlightColor, contact.getPhone(), lowerCaseFilter));
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    } else if (!StringsUtils.isNullOrEmpty(contact.getT9Name()) && contact.getT9Name().contains(lowerCaseFilter)) {
                        holder.subtitleView.setText(StringsUtils.createHighlightedT9Text(highlightColor, contact.getName(), contact.getT9Name(), lowerCaseFilter));
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    } else if (!StringsUtils.isNullOrEmpty(contact.getEmail()) && contact.getEmail().toLowerCase().contains(lowerCaseFilter)) {
                        holder.subtitleView.setText(StringsUtils.createHighlightedText(highlightColor, contact.getEmail(), lowerCaseFilter));
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    } else if (!StringsUtils.isNullOrEmpty(contact.getJobTitle()) && contact.getJobTitle().toLowerCase().contains(lowerCaseFilter)) {
                        holder.subtitleView.setText(StringsUtils.createHighlightedText(highlightColor, contact.getJobTitle(), lowerCaseFilter));
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    } else if (!StringsUtils.isNullOrEmpty(contact.getAddress()) && contact.getAddress().toLowerCase().contains(lowerCaseFilter)) {
                        holder.subtitleView.setText(StringsUtils.createHighlightedText(highlightColor, contact.getAddress(), lowerCaseFilter));
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    } else {
                        // Hiding the subtitle when nothing matches keeps a recycled row from
                        // showing an earlier contact's text.
                        holder.subtitleView.setVisibility(View.GONE);
                    }
                } else {
                    holder.titleView.setText(StringsUtils.createHighlightedText(highlightColor, contact.getName(), lowerCaseFilter));
                    holder.subtitleView.setVisibility(View.GONE);
                }
            } else {
                // With no search string there is nothing to explain, so the subtitle is hidden for
                // recycled rows too.
                holder.subtitleView.setVisibility(View.GONE);
            }

            holder.avatarView.showContactAvatar(contact.getName(), contactId, false);
            // The checkbox reflects pending state in starredIds rather than the provider, so
            // toggles show before they are saved.
            holder.checkBox.setChecked(starredIds.contains(contactId));
            return convertView;
        }
    }

    /**
     * Binds loader rows, reading column 0 as the contact id and column 2 as the display name.
     */
    private class FavoritesCursorAdapter extends CursorAdapter {

        public FavoritesCursorAdapter(Context context, Cursor c, int flags) {
            super(context, c, flags);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ContactViewHolder holder = (ContactViewHolder) view.getTag();
            String name = cursor.getString(2);
            holder.titleView.setText(name);
            long id = readIdFromCursor(cursor);
            holder.avatarView.showContactAvatar(name, id, false);
            // Checked state comes from starredIds, so notifyDataSetChanged in toggleFavorite is
            // enough to redraw a toggled row.
            holder.checkBox.setChecked(starredIds.contains(id));
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
            // The holder's subtitleView is left unset here because favorites rows bind only the
            // title, avatar and checkbox.
            View view = LayoutInflater.from(context).inflate(R.layout.contact_selection_layout, viewGroup, false);
            ContactViewHolder holder = new ContactViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.contact_title_text_view);
            holder.avatarView = (ContactAvatar) view.findViewById(R.id.avatar_view);
            holder.checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
            holder.titleView.setTextColor(ContextCompat.getColor(context, ThemeUtils.getTitleColor()));
            CompoundButtonCompat.setButtonTintList(holder.checkBox, UiUtils.getCheckboxColorStateList(context));
            view.findViewById(R.id.divider).setBackgroundResource(ThemeUtils.getDividerColor());
            view.setTag(holder);
            view.setBackgroundResource(ThemeUtils.getClickableBackgroundNew());
            return view;
        }
    }

    /**
     * Caches a row's child views in the view tag so binding skips findViewById; both adapters use
     * it.
     */
    private class ContactViewHolder {
        public ContactAvatar avatarView;
        public AppCompatCheckBox checkBox;
        public TextView subtitleView;
        public TextView titleView;
    }
}
