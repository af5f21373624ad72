package com.milavio.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.milavio.R;
import com.milavio.interfaces.OnBackupActivityInteractionListener;
import com.milavio.logic.BackupLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.fragments.backup.BackupFragment;
import com.milavio.utils.DialogUtils;

/**
 * Main screen of the backup app: the backup page. While a backup runs, back asks whether to stop it.
 */
public class BackupAppActivity extends BaseActivity implements OnBackupActivityInteractionListener {

    private boolean backupRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_app);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActivityColors();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.Backups);
        }

        if (savedInstanceState == null) {
            BackupFragment fragment = new BackupFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (backupRunning) {
            DialogUtils.createTwoButtonsDialog(this, getString(R.string.Stop_backup_process_), getString(R.string.Stop),
                    getString(R.string.Continue), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                BackupLogic.getInstance().setStopBackup(true);
                            }
                            dialog.dismiss();
                        }
                    }).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onFilterClick(Class<? extends BaseFragment> fragmentClazz, String title, Bundle options) {
        Intent intent = new Intent(this, FragmentParamActivity.class);
        intent.putExtra(FragmentParamActivity.FRAGMENT_EXTRA, fragmentClazz);
        intent.putExtra(FragmentParamActivity.TITLE_EXTRA, title);
        intent.putExtra(FragmentParamActivity.BUNDLE_EXTRA, options);
        startActivity(intent);
    }

    @Override
    public void onBackupProcessStatusChange(boolean running) {
        backupRunning = running;
    }
}
