package com.milavio.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.milavio.R;
import com.milavio.data.SettingsListItem;
import com.milavio.domain.features.shared.SettingsCommander;
import com.milavio.interfaces.OnSettingsInteractionListener;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.ThemeUtils;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;

/**
 * The general list (SettingsLogic.createGeneralSettingsListItems): settings, account, support,
 * share, rate, about and the legal pages. Rows without an option are headers.
 */
public class MoreFragment extends BaseFragment {

    private OnSettingsInteractionListener listener;
    private ArrayList<SettingsListItem> items;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnSettingsInteractionListener) {
            listener = (OnSettingsInteractionListener) context;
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
        items = SettingsLogic.getInstance().createGeneralSettingsListItems(inflater.getContext());
        ArrayList<String> titles = new ArrayList<>();
        for (SettingsListItem item : items) titles.add(item.getTitle());
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, titles) {
            @Override
            public boolean isEnabled(int position) {
                return items.get(position).getSettingsOption() != null;
            }
        });
        listView.setOnItemClickListener((parent, v, position, id) -> onOptionClick(items.get(position)));
        return view;
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    private void onOptionClick(SettingsListItem item) {
        Context context = requireContext();
        switch (item.getSettingsOption()) {
            case SETTINGS:
                if (listener != null) listener.onReplaceFragment(SettingsFragment.class, item.getTitle(), null);
                break;
            case ACCOUNT:
                if (listener != null) listener.onProfileViewClick();
                break;
            case SUPPORT:
                if (listener != null) listener.onReplaceFragment(SupportFragment.class, item.getTitle(), null);
                break;
            case SHARE:
                ((SettingsCommander) KoinJavaComponent.get(SettingsCommander.class)).shareApp();
                break;
            case RATE:
                SettingsLogic.getInstance().openAppInGooglePlay(context, context.getPackageName());
                break;
            case ABOUT:
                new AlertDialog.Builder(context)
                        .setTitle(PackageLogic.getInstance().getAppName(context))
                        .setMessage(SettingsLogic.getInstance().getSimplerVersion(context))
                        .setPositiveButton(R.string.OK, null)
                        .show();
                break;
            case PRIVACY_POLICY:
                StringsUtils.onPrivacyPolicyClick(context);
                break;
            case TERMS_OF_USE:
                StringsUtils.onTermsOfServiceClick(context);
                break;
            case CCPA:
                StringsUtils.onCCPAClick(context);
                break;
            default:
                break;
        }
    }
}
