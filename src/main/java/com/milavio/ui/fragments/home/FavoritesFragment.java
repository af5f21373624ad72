package com.milavio.ui.fragments.home;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavio.R;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.ThemeUtils;

import java.util.ArrayList;

/**
 * Home tab of the starred contacts, by name.
 */
public class FavoritesFragment extends BaseFragment {

    public interface OnFavoritesFragmentInteractionListener {
        void onFragmentScrollStateChanged(boolean isScrolling);
    }

    private OnFavoritesFragmentInteractionListener listener;
    private ArrayAdapter<String> adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFavoritesFragmentInteractionListener) {
            listener = (OnFavoritesFragmentInteractionListener) context;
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
        View view = inflater.inflate(R.layout.fragment_old_list, container, false);
        ListView listView = view.findViewById(R.id.list_view);
        listView.setEmptyView(view.findViewById(R.id.empty_text_view));
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listener != null) listener.onFragmentScrollStateChanged(scrollState != SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    private void loadFavorites() {
        final Context context = requireContext().getApplicationContext();
        if (!PermissionUtils.hasContactsPermissions(context)) return;
        new Thread(() -> {
            final ArrayList<String> names = new ArrayList<>();
            try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME}, ContactsContract.Contacts.STARRED + " = ?",
                    new String[]{"1"}, ContactsContract.Contacts.DISPLAY_NAME + " ASC")) {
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
}
