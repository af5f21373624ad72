package com.milavio.ui.fragments.merge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.logic.BackThreadLogic;
import com.milavio.logic.MergeLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.ThemeUtils;

/**
 * Runs the merge (the checked groups, or the manual group in screen mode 1) and shows its progress
 * from MergeLogic's UI messages: 1000 per merged contact, 202 when done. isMergeRun is true until
 * then, and back does nothing meanwhile.
 */
public class MergeProcessFragment extends BaseFragment {

    public boolean isMergeRun;

    private TextView progressText;
    private ProgressBar progressBar;
    private Button doneButton;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (msg.what == 1000) {
                progressBar.setProgress(data.getInt("progress_bar_value"));
                progressText.setText(getString(R.string.Merging_s, data.getString("current_contact_name")));
            } else if (msg.what == 202) {
                isMergeRun = false;
                progressBar.setProgress(100);
                progressText.setText(data != null && data.containsKey("merged_removed_contacts_value")
                        ? getString(R.string.Merged_s_contacts_into_s, data.getInt("merged_removed_contacts_value"), data.getInt("new_contacts_value"))
                        : getString(R.string.CoreResStringsDone));
                doneButton.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merge_process, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressText = view.findViewById(R.id.progress_text_view);
        progressBar = view.findViewById(R.id.progress_bar);
        doneButton = view.findViewById(R.id.done);
        doneButton.setOnClickListener(v -> requireActivity().finish());

        final MergeLogic mergeLogic = MergeLogic.getInstance();
        mergeLogic.registerUiHandler(handler);
        isMergeRun = true;
        boolean manual = getArguments() != null && getArguments().getInt("screen_mode_intent_extra_key", 0) == 1;
        if (manual) {
            final android.content.Context context = requireContext().getApplicationContext();
            BackThreadLogic.getInstance().execute(() -> mergeLogic.backThreadManualMergeContacts(context));
        } else {
            mergeLogic.startMergeContactsRunnable(SettingsLogic.getInstance().getBetweenAccounts());
        }
    }

    @Override
    public void onDestroyView() {
        MergeLogic.getInstance().unregisterUiHandler(handler);
        super.onDestroyView();
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }
}
