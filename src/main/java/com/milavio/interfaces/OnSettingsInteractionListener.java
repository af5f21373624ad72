package com.milavio.interfaces;

import android.os.Bundle;

import com.milavio.ui.fragments.BaseFragment;

/**
 * What the old settings/more screens ask of the activity that hosts them.
 */
public interface OnSettingsInteractionListener {

    void onReplaceFragment(Class<? extends BaseFragment> fragmentClass, String tag, Bundle args);

    void onProfileViewClick();

    void onFragmentScrollUp();

    void onFragmentScrollDown();

    void onFragmentScrollStateChanged(boolean isScrolling);
}
