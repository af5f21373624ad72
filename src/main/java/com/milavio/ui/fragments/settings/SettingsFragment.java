package com.milavio.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavio.R;
import com.milavio.logic.SettingsLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.ThemeUtils;

/**
 * The on/off settings that SettingsLogic keeps, one checkable row each; a tap saves the new value.
 */
public class SettingsFragment extends BaseFragment {

    private static final int[] TITLES = {
            R.string.CoreResStringsVibrateOnKeypress,
            R.string.CoreResStringsToneOnKeypress,
            R.string.CoreResStringsShowOnlyContactsWithPhones,
            R.string.CoreResStringsShowFrequentlyUsedContacts,
            R.string.CoreResStringsShowUnknownCallers,
            R.string.CoreResStringsShowCallerDetailsAfterCall,
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support_layout, container, false);
        String[] titles = new String[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) titles[i] = getString(TITLES[i]);

        ListView listView = view.findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, titles));
        for (int i = 0; i < TITLES.length; i++) listView.setItemChecked(i, getValue(i));
        listView.setOnItemClickListener((parent, v, position, id) -> setValue(position, listView.isItemChecked(position)));
        return view;
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    private boolean getValue(int position) {
        SettingsLogic logic = SettingsLogic.getInstance();
        switch (position) {
            case 0: return logic.getVibrateOnKeyPress();
            case 1: return logic.getToneOnKeyPress();
            case 2: return logic.getShowOnlyContactsWithPhones();
            case 3: return logic.getShowFrequentlyUsed();
            case 4: return logic.getShowUnknownCallers();
            default: return logic.getShowCallerDetailsWhenFinish();
        }
    }

    private void setValue(int position, boolean value) {
        SettingsLogic logic = SettingsLogic.getInstance();
        switch (position) {
            case 0: logic.saveVibrateOnKeypress(value); break;
            case 1: logic.saveToneOnKeypress(value); break;
            case 2: logic.saveShowOnlyContactsWithPhoneNumber(value); break;
            case 3: logic.saveShowFrequentlyUsed(value); break;
            case 4: logic.saveShowUnknownCallers(value); break;
            default: logic.saveShowCallerDetailsWhenFinish(value); break;
        }
    }
}
