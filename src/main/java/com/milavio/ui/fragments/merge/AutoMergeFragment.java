package com.milavio.ui.fragments.merge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.data.MergeEntity;
import com.milavio.data.merge.MergeItem;
import com.milavio.events.ToolEvent;
import com.milavio.logic.BackThreadLogic;
import com.milavio.logic.MergeLogic;
import com.milavio.ui.activities.MergeActivity;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The duplicate groups MergeLogic found, all checked at first, under the four filters (same name,
 * phone, email, similar names). A group's name opens its details; Merge merges the checked groups.
 * Searches first when no results are held.
 */
public class AutoMergeFragment extends BaseFragment {

    private TextView statusView;
    private LinearLayout groupsLayout;
    private Button mergeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auto_merge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusView = view.findViewById(R.id.status_text_view);
        groupsLayout = view.findViewById(R.id.groups_layout);
        mergeButton = view.findViewById(R.id.merge_button);
        mergeButton.setOnClickListener(v -> ((MergeActivity) requireActivity()).replaceFragment(MergeProcessFragment.class, null, true, true));
        EventBus.getDefault().register(this);

        final MergeLogic mergeLogic = MergeLogic.getInstance();
        if (mergeLogic.isDuplicatesFound() && !mergeLogic.didClearedFromMemory()) {
            showResults();
        } else {
            final android.content.Context context = requireContext().getApplicationContext();
            BackThreadLogic.getInstance().execute(() -> mergeLogic.findDuplicates(context));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToolEvent(ToolEvent event) {
        if (event.getToolType() == 2 && groupsLayout != null) {
            showResults();
        }
    }

    private void showResults() {
        MergeLogic mergeLogic = MergeLogic.getInstance();
        mergeLogic.initUiMapsMap();
        groupsLayout.removeAllViews();

        ArrayList<ArrayList<MergeEntity>> groups = new ArrayList<>();
        groups.add(mergeLogic.getDupContactsEntities());
        groups.add(mergeLogic.getDupPhonesEntities());
        groups.add(mergeLogic.getDupEmailsEntities());
        groups.add(mergeLogic.getSimilarNamesEntities());

        long itemId = 0;
        for (int groupId = 0; groupId < groups.size(); groupId++) {
            ArrayList<MergeItem> items = new ArrayList<>();
            if (groups.get(groupId) != null) {
                for (MergeEntity entity : groups.get(groupId)) {
                    MergeItem item = new MergeItem(itemId++, groupId, entity);
                    items.add(item);
                    mergeLogic.setCheckedValue(item.getId(), true);
                    groupsLayout.addView(createRow(item));
                }
            }
            mergeLogic.addMergeItemsToMap((long) groupId, items);
        }

        statusView.setText(itemId == 0 ? getString(R.string.No_duplicates_found) : getString(R.string.Duplicates));
        updateMergeButton();
    }

    private View createRow(final MergeItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);

        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MergeLogic.getInstance().setCheckedValue(item.getId(), isChecked);
            updateMergeButton();
        });
        row.addView(checkBox);

        TextView name = new TextView(getContext());
        MergeEntity entity = item.getEntity();
        String title = entity.getMergedContact().getDisplayName() + " (" + entity.getContacts().size() + ")";
        name.setText(entity.getDuplicateValue() == null ? title : title + " · " + entity.getDuplicateValue());
        name.setTextSize(16);
        name.setPadding(16, 24, 16, 24);
        name.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("merge_entity_data", entity);
            bundle.putInt("screen_mode_intent_extra_key", 0);
            ((MergeActivity) requireActivity()).replaceFragment(MergeDetailsFragment.class, bundle, true, true);
        });
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    private void updateMergeButton() {
        mergeButton.setEnabled(MergeLogic.getInstance().getTotalCheckedCount() > 0);
    }
}
