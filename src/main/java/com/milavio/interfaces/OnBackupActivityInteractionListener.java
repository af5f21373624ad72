package com.milavio.interfaces;

import android.os.Bundle;

import com.milavio.ui.fragments.BaseFragment;

/**
 * What the old backup and filters pages ask of the activity that hosts them.
 */
public interface OnBackupActivityInteractionListener {

    /** Opens fragmentClazz on its own screen with the given title and arguments. */
    void onFilterClick(Class<? extends BaseFragment> fragmentClazz, String title, Bundle options);

    /** A backup started (true) or ended (false). */
    void onBackupProcessStatusChange(boolean running);
}
