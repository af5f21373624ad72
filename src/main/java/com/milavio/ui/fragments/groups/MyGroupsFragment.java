package com.milavio.ui.fragments.groups;

import androidx.fragment.app.Fragment;

/**
 * The groups list screen of the older groups feature.
 */
public class MyGroupsFragment extends Fragment {

    /** Told by DownloadLogic while it refreshes the groups from the server. */
    public interface OnGroupsUpdateListener {
        void onNotifyUiChange();

        void onReleasePullToRefresh();
    }
}
