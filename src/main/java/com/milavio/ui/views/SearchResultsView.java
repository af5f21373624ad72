package com.milavio.ui.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.model.data.FtsContact;

import java.util.ArrayList;

/**
 * Contacts found for the search field or the dialpad digits. Tapping one calls its number; tapping
 * the empty list closes the search.
 */
public class SearchResultsView extends FrameLayout {

    public static final int MODE_CONTACTS = 0;
    public static final int MODE_DIALER = 1;

    public interface OnSearchResultsScrollListener {
        void onSearchResultsScrollIdle();

        void onSearchResultsScrollDragging();
    }

    public interface OnSearchResultsListener {
        void onSearchResultContactDial(String contactID);

        void onRecentSearchClick(String query);

        void onSearchResultContactsDeleted(String query);

        void onSearchResultEmptyListClick();
    }

    private final ArrayList<FtsContact> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyTextView;
    private OnSearchResultsScrollListener scrollListener;
    private OnSearchResultsListener resultsListener;
    private int mode = MODE_CONTACTS;

    public SearchResultsView(Context context) {
        super(context);
    }

    public SearchResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        if (adapter != null) return;
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_results, this, true);
        ListView listView = findViewById(R.id.search_results_list_view);
        emptyTextView = findViewById(R.id.search_results_empty_text_view);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyTextView);
        listView.setOnItemClickListener((parent, view, position, id) -> dial(contacts.get(position)));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener == null) return;
                if (scrollState == SCROLL_STATE_IDLE) scrollListener.onSearchResultsScrollIdle();
                else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) scrollListener.onSearchResultsScrollDragging();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        emptyTextView.setOnClickListener(v -> {
            if (resultsListener != null) resultsListener.onSearchResultEmptyListClick();
        });
    }

    public void setScrollListener(OnSearchResultsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setResultsListener(OnSearchResultsListener resultsListener) {
        this.resultsListener = resultsListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void clear() {
        contacts.clear();
        if (adapter != null) adapter.clear();
    }

    /** In dialer mode nothing is listed until digits are typed. */
    public void setItems(String query, ArrayList<FtsContact> items) {
        initView();
        clear();
        if (items == null || (mode == MODE_DIALER && (query == null || query.isEmpty()))) return;
        for (FtsContact contact : items) {
            contacts.add(contact);
            adapter.add(contact.getPhone() == null ? contact.getName() : contact.getName() + "\n" + contact.getPhone());
        }
    }

    private void dial(FtsContact contact) {
        if (contact.getPhone() == null) return;
        try {
            getContext().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(contact.getPhone()))));
        } catch (SecurityException se) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(contact.getPhone()))));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (resultsListener != null) resultsListener.onSearchResultContactDial(String.valueOf(contact.getId()));
    }
}
