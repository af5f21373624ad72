package com.milavio.ui.fragments.groups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.milavio.data.groups.GroupMetaData;
import com.milavio.logic.GroupsLogic;

import java.util.LinkedHashMap;

/**
 * The groups list screen of the older groups feature: the saved groups by name, kept in step with
 * the group screens' results.
 */
public class MyGroupsFragment extends Fragment {

    /** Told by DownloadLogic while it refreshes the groups from the server. */
    public interface OnGroupsUpdateListener {
        void onNotifyUiChange();

        void onReleasePullToRefresh();
    }

    private LinkedHashMap<String, GroupMetaData> groups = new LinkedHashMap<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groups = GroupsLogic.getInstance().loadGroups();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        showGroups();
        return listView;
    }

    private void showGroups() {
        if (adapter == null) return;
        adapter.clear();
        for (GroupMetaData group : groups.values()) {
            adapter.add(group.getGroupName());
        }
    }

    /** The add button of the host's menu. The project holds no group editor to open. */
    public void onAddNewGroupClick() {
    }

    public void onGroupCreated(GroupMetaData group) {
        groups.put(group.getGroupId(), group);
        GroupsLogic.getInstance().saveGroupsMap(groups);
        showGroups();
    }

    /** The group screen saved its changes itself: read them back. */
    public void onGroupModified() {
        groups = GroupsLogic.getInstance().loadGroups();
        showGroups();
    }

    public void onGroupDeleted(GroupMetaData group) {
        groups.remove(group.getGroupId());
        GroupsLogic.getInstance().saveGroupsMap(groups);
        showGroups();
    }
}
