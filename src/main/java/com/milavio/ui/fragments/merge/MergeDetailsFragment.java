package com.milavio.ui.fragments.merge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.data.MergeEntity;
import com.milavio.data.contact.Contact;
import com.milavio.ui.activities.MergeActivity;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.ThemeUtils;

/**
 * One merge group: the contact it becomes and the contacts in it. In manual mode (screen mode 1)
 * Merge merges this group (MergeLogic's manual entity); from the automatic list it goes back.
 */
public class MergeDetailsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merge_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        MergeEntity entity = args == null ? null : (MergeEntity) args.getSerializable("merge_entity_data");
        final int screenMode = args == null ? 0 : args.getInt("screen_mode_intent_extra_key", 0);
        if (entity == null) {
            return;
        }

        Contact merged = entity.getMergedContact();
        ((TextView) view.findViewById(R.id.merged_name_text_view)).setText(merged.getDisplayName());
        ((ContactAvatar) view.findViewById(R.id.avatar_view)).showContactAvatar(merged.getDisplayName(), merged.getId(), false);

        StringBuilder names = new StringBuilder();
        for (Contact contact : entity.getContacts()) {
            names.append(contact.getDisplayName()).append('\n');
        }
        ((TextView) view.findViewById(R.id.contacts_text_view)).setText(names.toString().trim());

        view.findViewById(R.id.merge_button).setOnClickListener(v -> {
            if (screenMode == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("screen_mode_intent_extra_key", 1);
                ((MergeActivity) requireActivity()).replaceFragment(MergeProcessFragment.class, bundle, true, true);
            } else {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }
}
