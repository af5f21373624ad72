package com.milavio.ui.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.milavio.R;
import com.milavio.domain.features.enrich.EnrichInteractor;
import com.milavio.ui.activities.EnrichDescriptionActivity;
import com.milavio.ui.adapters.EnrichBannerAdapter;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.ThemeUtils;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;

/**
 * Home tab of all contacts by name, the enrich banner as the list's first row. Long-pressing a contact starts the edit
 * (action) mode, which the host hears about.
 */
public class ContactsListFragment extends BaseFragment {

    public interface OnContactsListFragmentInteractionListener {
        void onFragmentScrollUp();

        void onFragmentScrollDown();

        void onFragmentScrollStateChanged(boolean isScrolling);

        void onFragmentScrollDragging();

        void onFragmentEditModeCreated();

        void onFragmentEditModeDestroyed();
    }

    /** Told when the enrich banner is dismissed, so the host can refresh its red dot. */
    public interface InvalidateRedDot {
        void invalidate();
    }

    private OnContactsListFragmentInteractionListener listener;
    private ArrayAdapter<String> adapter;
    private ActionMode actionMode;
    private int lastFirstVisibleItem;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnContactsListFragmentInteractionListener) {
            listener = (OnContactsListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_list, container, false);

        EnrichBannerAdapter bannerAdapter = new EnrichBannerAdapter(KoinJavaComponent.get(EnrichInteractor.class));
        bannerAdapter.setListener(() -> startActivity(new Intent(requireContext(), EnrichDescriptionActivity.class)));
        if (getActivity() instanceof InvalidateRedDot) {
            bannerAdapter.setRedDotListener((InvalidateRedDot) getActivity());
        }

        ListView listView = view.findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(new BannerAndContactsAdapter(bannerAdapter, adapter));
        listView.setOnItemLongClickListener((parent, v, position, id) -> {
            startEditMode(adapter.getItem(position - bannerAdapter.getCount()));
            return true;
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listener == null) return;
                listener.onFragmentScrollStateChanged(scrollState != SCROLL_STATE_IDLE);
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) listener.onFragmentScrollDragging();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (listener != null && firstVisibleItem != lastFirstVisibleItem) {
                    if (firstVisibleItem > lastFirstVisibleItem) listener.onFragmentScrollDown();
                    else listener.onFragmentScrollUp();
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadContacts();
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    /** Ends the edit mode, if one is on. */
    public void finishActionMode() {
        if (actionMode != null) actionMode.finish();
    }

    private void startEditMode(String title) {
        if (actionMode != null || !(getActivity() instanceof AppCompatActivity)) return;
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.setTitle(title);
                if (listener != null) listener.onFragmentEditModeCreated();
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                actionMode = null;
                if (listener != null) listener.onFragmentEditModeDestroyed();
            }
        });
    }

    private void loadContacts() {
        final Context context = requireContext().getApplicationContext();
        if (!PermissionUtils.hasContactsPermissions(context)) return;
        new Thread(() -> {
            final ArrayList<String> names = new ArrayList<>();
            try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC")) {
                while (cursor != null && cursor.moveToNext()) {
                    names.add(cursor.getString(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    adapter.clear();
                    adapter.addAll(names);
                });
            }
        }).start();
    }

    /** The enrich banner (at most one row) first, then the contacts. */
    private static class BannerAndContactsAdapter extends BaseAdapter {
        private final EnrichBannerAdapter banner;
        private final ArrayAdapter<String> contacts;

        BannerAndContactsAdapter(EnrichBannerAdapter banner, ArrayAdapter<String> contacts) {
            this.banner = banner;
            this.contacts = contacts;
            DataSetObserver observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            };
            banner.registerDataSetObserver(observer);
            contacts.registerDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return banner.getCount() + contacts.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < banner.getCount() ? banner.getItem(position) : contacts.getItem(position - banner.getCount());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < banner.getCount() ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= banner.getCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position < banner.getCount() ? banner.getView(position, convertView, parent)
                    : contacts.getView(position - banner.getCount(), convertView, parent);
        }
    }
}
