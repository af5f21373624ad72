package com.milavio.ui.fragments.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavio.R;
import com.milavio.interfaces.OnBackupActivityInteractionListener;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.fragments.home.ContactsListFragment;
import com.milavio.ui.fragments.home.FavoritesFragment;
import com.milavio.utils.ThemeUtils;

/**
 * The merge app's contacts tab: the contact lists to filter by (all contacts, favorites). A tap asks
 * the host to open that list on its own screen.
 */
public class FiltersContainerFragment extends BaseFragment {

    private OnBackupActivityInteractionListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnBackupActivityInteractionListener) {
            listener = (OnBackupActivityInteractionListener) context;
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
        View view = inflater.inflate(R.layout.fragment_support_layout, container, false);
        final String[] filters = {getString(R.string.All_Contacts), getString(R.string.Favorites)};
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, filters));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (listener == null) return;
            listener.onFilterClick(position == 0 ? ContactsListFragment.class : FavoritesFragment.class, filters[position], null);
        });
        return view;
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }
}
