package com.milavio.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.milavio.R;
import com.milavio.ui.fragments.BaseFragment;

/**
 * Shows one old fragment on its own screen: the fragment class, the title and the fragment's
 * arguments come in the intent.
 */
public class FragmentParamActivity extends BaseActivity {

    public static final String FRAGMENT_EXTRA = "fragment_extra";
    public static final String TITLE_EXTRA = "title_extra";
    public static final String BUNDLE_EXTRA = "bundle_extra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_param);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActivityColors();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra(TITLE_EXTRA));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(FRAGMENT_EXTRA);
        if (savedInstanceState == null && fragmentClass != null && BaseFragment.class.isAssignableFrom(fragmentClass)) {
            try {
                BaseFragment fragment = (BaseFragment) fragmentClass.newInstance();
                fragment.setArguments(getIntent().getBundleExtra(BUNDLE_EXTRA));
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, fragment, fragmentClass.getSimpleName())
                        .commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
