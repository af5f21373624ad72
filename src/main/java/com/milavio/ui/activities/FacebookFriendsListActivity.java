/*
 * Lets the user pick one friend from a list to link to the contact whose id arrives in the intent,
 * with a search box that filters the list. onCreate loads the contact and all friends, fills the
 * main list and starts building an Algolia index of friend ids and names on a background thread.
 * Search queries go to that index once it exists, and hits come back through searchResult, which
 * fills the second list and stores highlighted names that the shared adapter draws. Choosing a row
 * in either list links that friend to the contact and closes the screen with RESULT_OK.
 */
package com.milavio.ui.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.algolia.search.HighlightResult;
import com.algolia.search.Hit;
import com.algolia.search.Index;
import com.algolia.search.IndexListener;
import com.algolia.search.SearchQuery;
import com.algolia.search.SearchResult;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.data.contact.AlgoFacebook;
import com.milavio.data.contact.FullContact;
import com.milavio.logic.FacebookLogic;
import com.milavio.logic.IndexLogic;
import com.milavio.logic.SyncLogic;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.Stopper;
import com.milavio.utils.ThemeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FacebookFriendsListActivity extends BaseActivity implements IndexListener<AlgoFacebook> {
    public static final String ARG_FULL_CONTACT_ID = "arg_full_contact_id";

    /**
     * friends backs the main list and is also what createIndex indexes; searchContacts backs the
     * search list and is refilled in place so searchAdapter keeps pointing at the same list.
     */
    private ArrayList<FullContact> friends, searchContacts;
    private FriendsAdapter searchAdapter;
    private ListView listView, searchListView;
    private TextView emptyView;
    private Index<AlgoFacebook> index;
    /**
     * Maps a friend's getFacebookId() to HTML with the matched part wrapped in tags; both adapters
     * read it, so it must be cleared whenever search results are dropped.
     */
    private HashMap<Long, String> highlightedNames;
    private FullContact fullContact;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_friends_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActivityColors();

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.Facebook_Friends);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        // A missing extra gives id 0, which is still looked up; only a null contact ends the
        // screen.
        long fullContactId = getIntent().getLongExtra(ARG_FULL_CONTACT_ID, 0);

        fullContact = SyncLogic.getInstance().getFullContact(fullContactId);

        if (fullContact == null) {
            // Something went wrong, finish activity
            finish();
            // The return keeps the list and index setup from running for a screen that is already
            // finishing.
            return;
        }

        friends = FacebookLogic.getInstance().getAllFacebookFriends();
        searchContacts = new ArrayList<>();
        highlightedNames = new HashMap<>();
        FriendsAdapter adapter = new FriendsAdapter(this, friends);


        listView = (ListView) findViewById(R.id.list_view);

        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position indexes straight into friends because the adapter shows that same
                    // list in order.
                    FullContact selectedContact = friends.get(position);
                    linkContact(selectedContact);
                }
            });
            listView.setAdapter(adapter);
        }

        searchAdapter = new FriendsAdapter(this, searchContacts);

        searchListView = (ListView) findViewById(R.id.search_list_view);

        if (searchListView != null) {
            searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FullContact selectedContact = searchContacts.get(position);
                    linkContact(selectedContact);
                }
            });
            searchListView.setAdapter(searchAdapter);
        }

        emptyView = (TextView) findViewById(R.id.emptyView);
        emptyView.setTextColor(getResources().getColor(ThemeUtils.getSubtitleExtraColor()));

        // Runs last so createIndex reads the friends list filled above.
        buildIndexAsync();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.facebook_friends_menu, menu);

        final MenuItem searchItem = menu.findItem(R.id.menu_search);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.Search));
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);

        // If the reflective field lookup fails, the error is only printed and the search box still
        // works with its default cursor.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, 0); // This sets the cursor resource ID to 0 or @null which removes it
        } catch (Exception e) {
            e.printStackTrace();
        }

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Opening search hides everything; the search list or empty view returns only once
                // searchResult runs for a query.
                listView.setVisibility(View.GONE);
                searchListView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);

                SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Until the background build finishes, index is null and typing does
                        // nothing. Results are not returned here but arrive later in searchResult.
                        if (index != null) {
                            SearchQuery query = new SearchQuery(newText);
                            // Caps each search at 50 hits, so the search list never shows more
                            // than 50 rows.
                            query.setMaxHitsToRetrieve(50);

                            index.asyncSearch(query);
                        }

                        return true;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submit to the SearchView's default handling;
                        // filtering happens only on text change.
                        return false;
                    }
                };
                searchView.setOnQueryTextListener(queryTextListener);

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing restores the full list and drops search state, so no highlights
                // remain in the main list's rows.
                listView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                searchContacts.clear();
                highlightedNames.clear();

                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back key, including its slide-out animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide-to-right exit animation replaces the default one.
        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_to_right);
    }


    /**
     * Search result

     @param index
     * @param content Search result
     * @param query   Search query
     */
    public void searchResult(Index<AlgoFacebook> index, SearchResult<AlgoFacebook> content, SearchQuery query) {
        // The Index, given this activity as its listener in createIndex, delivers each asyncSearch
        // reply here. An empty query counts as no results, even when hits come back.
        boolean queryIsNotEmpty = !query.getQueryString().isEmpty();
        boolean hasResults = queryIsNotEmpty && content.nbTotalHits > 0;
        ArrayList<FullContact> filteredList = new ArrayList<>();

        // Cleared before each result so names highlighted for an earlier query do not stay bold.
        highlightedNames.clear();

        if (hasResults) {
            searchListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            for (Hit<AlgoFacebook> hit : content.hits) {
                long flickrId = hit.userData.getFacebookId();
                // Each hit is turned back into the full contact through its stored id, so the list
                // shows the same objects as the main list.
                FullContact facebookFriend = FacebookLogic.getInstance().getFacebookFriendById(flickrId);
                filteredList.add(facebookFriend);

                HighlightResult highlightResult = index.highlight(hit.userData.getFacebookName(), hit);
                // Only names that matched get an entry; the adapter shows the plain name for any
                // id missing from the map.
                if (highlightResult.textMatchedLevel != HighlightResult.Level.NO_MATCH) {
                    highlightedNames.put(flickrId, highlightResult.highlightedText);
                }
            }
        } else {
            searchListView.setVisibility(View.GONE);

            // Only show empty view when there was a query
            if (queryIsNotEmpty) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        // Replaces the contents rather than the list object, then notifies the adapter. Example:
        // two hits for "an" give two rows; a later query with zero hits empties the list and shows
        // the empty view.
        searchContacts.clear();
        searchContacts.addAll(filteredList);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Batch search results

     @param index
     * @param content Search results
     * @param queries Search queries
     */
    public void batchSearchResults(Index<AlgoFacebook> index, List<SearchResult<AlgoFacebook>> content, List<SearchQuery> queries) {

    }

    /**
     * Publish changes result

     @param index
     * @param message
     * @param success
     */
    public void publishChangesResult(Index<AlgoFacebook> index, String message, boolean success) {

    }

    /**
     * Caches a row's child views in its tag so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        public TextView titleView;
        public ContactAvatar avatarView;
    }

    // Facebook friends adapter
    private class FriendsAdapter extends ArrayAdapter<FullContact> {
        /**
         * Both adapters in this activity share this class; each one wraps a different list.
         */
        private LayoutInflater inflater;

        public FriendsAdapter(Context context, ArrayList<FullContact> facebookFriends) {
            super(context, R.layout.frequently_contact_layout, facebookFriends);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder;

            // Theme colors and backgrounds are applied only when a row is first inflated, since
            // recycled rows keep them.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.facebook_friends_item_layout_large, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.contact_title_text_view);
                viewHolder.avatarView = (ContactAvatar) convertView.findViewById(R.id.avatar_view);

                viewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), ThemeUtils.getTitleColor()));
                convertView.findViewById(R.id.divider).setBackgroundResource(ThemeUtils.getDividerColor());
                convertView.setBackgroundResource(ThemeUtils.getClickableBackgroundNew());

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            FullContact facebookFriend = getItem(position);
            String boldTest = highlightedNames.get(facebookFriend.getFacebookId());
            // A stored highlight is HTML and is parsed with Html.fromHtml so the tags added by
            // setHighlightPrefixSuffix render as styled text; otherwise the raw name is shown.
            CharSequence name = boldTest == null ? facebookFriend.getFacebookName() : Html.fromHtml(boldTest);
            String avatarUrl = facebookFriend.getFacebookThumbnailUrl();


            viewHolder.titleView.setText(name);
            viewHolder.avatarView.displayRemoteImage(getContext(), avatarUrl, facebookFriend.getDisplayName());


            return convertView;
        }
    }

    private void linkContact(FullContact selectedContact) {
        // Set right match type
        int matchType = fullContact.getFacebookMatchType() == 1 ? 1 : 2;
        FacebookLogic.getInstance().addFacebookDetailsToLocalContact(fullContact, selectedContact, matchType);

        // Mark the Facebook selection for this contact
        SyncLogic.getInstance().setFacebookSelection(fullContact.getId(), true);

        // The result is set before leaving so the calling screen sees RESULT_OK.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }



    // Build the index in a background AsyncTask
    private void buildIndexAsync() {
        // THREAD_POOL_EXECUTOR lets this build run alongside other AsyncTasks instead of waiting
        // in the serial queue.
        new AsyncTask<Void, Integer, Index<AlgoFacebook>>() {
            @Override
            protected Index<AlgoFacebook> doInBackground(Void... params) {
                // Stopper brackets only createIndex, so it times the index build alone.
                Stopper stopper = new Stopper("index facebook friends");

                Index<AlgoFacebook> index = createIndex();
                stopper.stop();

                return index;
            }

            @Override
            protected void onPostExecute(Index<AlgoFacebook> index) {
                super.onPostExecute(index);
                // onPostExecute runs on the main thread, so the index field is set on the thread
                // that reads it in onQueryTextChange. A null index leaves search disabled.
                onIndexBuilt(index);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // When the index is built, assign it to the global object
    private void onIndexBuilt(Index<AlgoFacebook> _index) {
        index = _index;
    }

    private Index<AlgoFacebook> createIndex() {
        Index<AlgoFacebook> index = null;
        try {
            // getDir gives the app's private "index" folder; the index file inside it is reused on
            // each launch.
            File path = getDir("index", Context.MODE_PRIVATE);
            path.mkdirs();
            String indexFileName = path.getAbsolutePath() + "/IndexFacebook.bin";
            // Passing this makes the activity the index's IndexListener, which is how searchResult
            // gets called.
            index = new Index<>(this, indexFileName, AlgoFacebook.class);
            index.setRankingOrder(IndexLogic.getInstance().getRankingOrder());
            index.setHighlightPrefixSuffix("<font color='#37b1ff'><b>", "</b></font>");
            // Entries left in the file from an earlier run are removed so the index holds only the
            // friends loaded now.
            index.removeAllEntries();
        } catch (FileNotFoundException e) {
            Logger.e("Could not create index: " + e.getMessage());
        }

        // A failed index creation or a missing friends list returns null, and search then stays
        // disabled.
        if ((index == null) || (friends == null)) {
            return null;
        }

        for (FullContact friendFullContact : friends) {
            AlgoFacebook facebook = new AlgoFacebook();
            // Only the id and name are indexed; searchResult uses the id to find the full contact
            // and the name to build the highlight.
            facebook.setFacebookId(friendFullContact.getFacebookId()); // Id

            facebook.setFacebookName(friendFullContact.getFacebookName());
            index.setEntry(facebook);
        }

        // Entries set above go into the searchable index only once publishChanges runs. The
        // outcome is reported through publishChangesResult, which does nothing here.
        index.publishChanges();

        return index;
    }


}
