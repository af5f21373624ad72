package com.milavio.ui.fragments.backup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.milavio.R;
import com.milavio.interfaces.OnBackupActivityInteractionListener;
import com.milavio.logic.BackupLogic;
import com.milavio.logic.UserManager;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.ThemeUtils;

/**
 * Backup page: tells whether the contacts were backed up and backs them up on request. The host
 * hears when a backup starts and ends.
 */
public class BackupFragment extends BaseFragment {

    private OnBackupActivityInteractionListener listener;
    private TextView statusTextView;
    private Button backupButton;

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
        View view = inflater.inflate(R.layout.fragment_backup, container, false);
        statusTextView = view.findViewById(R.id.backup_status_text_view);
        backupButton = view.findViewById(R.id.backup_button);
        backupButton.setOnClickListener(v -> startBackup());
        showStatus();
        return view;
    }

    @Override
    protected void setThemeValues(View view) {
        statusTextView.setTextColor(ContextCompat.getColor(view.getContext(), ThemeUtils.getTitleColor()));
    }

    private void showStatus() {
        if (!UserManager.Companion.getInstance().hasToken()) {
            statusTextView.setText(R.string.Please_login_to_enable_Auto_Backup);
            backupButton.setEnabled(false);
        } else if (BackupLogic.getInstance().getCurrentInitialBackupVersion() >= 1) {
            statusTextView.setText(R.string.Your_contacts_are_backed_up);
        } else {
            statusTextView.setText(R.string.No_backup_yet);
        }
    }

    private void startBackup() {
        final Context context = requireContext().getApplicationContext();
        BackupLogic.getInstance().setStopBackup(false);
        setRunning(true);
        new Thread(() -> {
            // A stop asked for from the host's dialog before the backup began skips it.
            if (!BackupLogic.getInstance().isStopBackup()) {
                BackupLogic.getInstance().startInitialBackup(context);
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> setRunning(false));
            }
        }).start();
    }

    private void setRunning(boolean running) {
        if (backupButton != null) {
            backupButton.setEnabled(!running);
        }
        if (listener != null) {
            listener.onBackupProcessStatusChange(running);
        }
        if (!running && statusTextView != null) {
            showStatus();
        }
    }
}
