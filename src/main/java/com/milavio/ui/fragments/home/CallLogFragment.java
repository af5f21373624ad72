package com.milavio.ui.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavio.R;
import com.milavio.domain.features.call_log.models.GroupedCallLogs;
import com.milavio.logic.CallLogLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.ThemeUtils;

import java.util.ArrayList;

/**
 * Home tab of the recent calls, grouped by number. Long-pressing a number that belongs to no
 * contact offers to add it.
 */
public class CallLogFragment extends BaseFragment {

    public interface OnCallLogFragmentInteractionListener {
        void onAddPhoneNumberClick(String phoneNumber);

        void onFragmentScrollStateChanged(boolean isScrolling);
    }

    private OnCallLogFragmentInteractionListener listener;
    private ArrayAdapter<String> adapter;
    private final ArrayList<GroupedCallLogs> callLogs = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnCallLogFragmentInteractionListener) {
            listener = (OnCallLogFragmentInteractionListener) context;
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
        listView.setOnItemLongClickListener((parent, v, position, id) -> {
            GroupedCallLogs callLog = callLogs.get(position);
            if (callLog.getContactId() > 0 || listener == null) return false;
            listener.onAddPhoneNumberClick(callLog.getPhoneNumber());
            return true;
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listener != null) listener.onFragmentScrollStateChanged(scrollState != SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        getAllCallLogsFromDataBaseAsync();
        return view;
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    /** Reads the whole call log off the main thread and shows it; nothing without the phone permission. */
    public void getAllCallLogsFromDataBaseAsync() {
        if (getContext() == null) return;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            final ArrayList<GroupedCallLogs> loaded = CallLogLogic.getInstance().getGroupedCallsFromDB(context, 0);
            if (loaded == null || getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                callLogs.clear();
                callLogs.addAll(loaded);
                adapter.clear();
                for (GroupedCallLogs callLog : loaded) {
                    String title = callLog.getTitle() != null ? callLog.getTitle() : callLog.getPhoneNumber();
                    adapter.add(title + " (" + callLog.getCallLogsList().size() + ")");
                }
            });
        }).start();
    }
}
