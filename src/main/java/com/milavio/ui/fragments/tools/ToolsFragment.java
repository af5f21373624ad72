package com.milavio.ui.fragments.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavio.R;
import com.milavio.ui.activities.BackupAppActivity;
import com.milavio.ui.activities.BlockedNumbersActivity;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.ThemeUtils;

/**
 * The contacts app's tools tab: backups and blocked numbers, each on its own screen.
 */
public class ToolsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support_layout, container, false);
        String[] tools = {getString(R.string.Backups), getString(R.string.blocked_numbers)};
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, tools));
        listView.setOnItemClickListener((parent, v, position, id) ->
                startActivity(new Intent(requireContext(), position == 0 ? BackupAppActivity.class : BlockedNumbersActivity.class)));
        return view;
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }
}
