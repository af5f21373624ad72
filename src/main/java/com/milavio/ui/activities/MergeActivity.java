/*
 * Hosts the merge flow in one fragment container, starting either on the details screen for a
 * manually chosen entity or on the automatic-merge screen, and routes back presses through the
 * shared MergeLogic singleton. replaceFragment tags each fragment and names each back-stack entry
 * with the fragment's simple class name, which is how onBackPressed finds MergeProcessFragment.
 * The back-stack listener swaps the toolbar icon between a close mark at the root and a back arrow
 * above it, matching whether back will pop or leave. onResume and onPause mirror the screen's
 * visibility into MergeLogic.
 */
package com.milavio.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.milavio.R;
import com.milavio.data.MergeEntity;
import com.milavio.logic.MergeLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.fragments.merge.AutoMergeFragment;
import com.milavio.ui.fragments.merge.MergeDetailsFragment;
import com.milavio.ui.fragments.merge.MergeProcessFragment;
import com.milavio.utils.DialogUtils;
import com.milavio.utils.FilesUtils;

public class MergeActivity extends BaseActivity
{
    /**
     * Public request code for starting this screen with startActivityForResult; this class itself
     * never compares against it.
     */
    public static final int MERGE_ACTIVITY_REQUEST_CODE = 876;

    /**
     * Shared singleton holding the manual merge entity, the modified flag and the visibility flag;
     * fetched once in onCreate.
     */
    private MergeLogic mergeLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActivityColors();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        addBackStackListener();

        mergeLogic = MergeLogic.getInstance();

        Bundle extras = getIntent().getExtras();
        // Only the presence of the key selects the manual path; its value is never read. If
        // getManualMergeEntity returns null, no fragment is placed and the container stays empty.
        if (extras != null && extras.containsKey("merge_entity_type"))
        {
            MergeEntity entity = mergeLogic.getManualMergeEntity();
            if (entity != null)
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable("merge_entity_data", entity);
                bundle.putInt("screen_mode_intent_extra_key", 1);
                // Root fragments are not added to the back stack, so the entry count starts at 0
                // and onBackPressed takes its exit branch at the root.
                replaceFragment(MergeDetailsFragment.class, bundle, false, false);
            }
        }
        else
        {
            replaceFragment(AutoMergeFragment.class, null, false, false);
        }

        // Cleared each time this screen is created, whichever path was taken.
        FilesUtils.saveToPreferences("search_dups_on_startup", false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)
    {
        // Don't save instance state!!
    }

    @Override
    public void onBackPressed()
    {
        // Within this class, entries come only from replaceFragment calls with addToBackStack
        // true.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            Fragment mergeProcessFragment = getSupportFragmentManager().findFragmentByTag(MergeProcessFragment.class.getSimpleName());
            if (mergeProcessFragment != null)
            {
                try
                {
                    // While a merge is running the press is swallowed: the activity neither
                    // finishes nor pops. Once it has ended, back closes the whole activity rather
                    // than returning to earlier fragments.
                    if (!((MergeProcessFragment) mergeProcessFragment).isMergeRun)
                    {
                        finish();
                        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
                    }
                }
                catch (Exception e)
                {
                    // A failed cast or field read is only printed, so the press is ignored.
                    e.printStackTrace();
                }
            }
            else
            {
                getSupportFragmentManager().popBackStack();
            }
        }
        else
        {
            // At the root, unsaved changes recorded in MergeLogic require confirmation before
            // leaving.
            if (mergeLogic.isModified())
            {
                showExitConfirmDialog();
            }
            else
            {
                super.onBackPressed();
                overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mergeLogic.setMergeActivityVisible(true);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mergeLogic.setMergeActivityVisible(false);
    }

    /**
     * Re-evaluates the home icon after every push or pop so it reflects the current depth.
     */
    private void addBackStackListener()
    {
        getSupportFragmentManager().addOnBackStackChangedListener(
            new FragmentManager.OnBackStackChangedListener()
            {
                @Override
                public void onBackStackChanged()
                {
                    handleBackStackChange();
                }
            });
    }

    private void handleBackStackChange()
    {
        updateHomeIndicator();
    }

    private void updateHomeIndicator()
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            }
            else
            {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            }
        }
    }

    /**
     * fragmentClass must have a public no-argument constructor; if newInstance or the commit
     * throws, the error is printed and the container keeps its current fragment. Example:
     * replaceFragment(MergeProcessFragment.class, b, true, true) stores the entry under
     * "MergeProcessFragment", which lets onBackPressed find it by tag, and plays the slide and
     * fade set on both push and pop.
     */
    public void replaceFragment(Class<? extends BaseFragment> fragmentClass, Bundle args, boolean addToBackStack, boolean animate)
    {
        try
        {
            BaseFragment fragment = fragmentClass.newInstance();
            fragment.setArguments(args);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (addToBackStack)
            {
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }

            if (animate)
            {
                transaction.setCustomAnimations(R.anim.fragment_slide_from_right, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_slide_to_right);
            }

            transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Positive clears the modified flag first and then re-enters onBackPressed; with the flag now
     * false and the stack empty, that call takes the default back path and closes the screen.
     * Negative only dismisses.
     */
    private void showExitConfirmDialog()
    {
        String OK = getString(R.string.OK);
        String CANCEL = getString(R.string.Cancel);
        String message = getString(R.string.Are_you_sure);
        Context context = MergeActivity.this;
        DialogUtils.createTwoButtonsDialog(this, message, OK, CANCEL, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    switch (which)
                    {
                        case DialogInterface.BUTTON_POSITIVE:
                            mergeLogic.setModified(false);
                            ((Activity)context).onBackPressed();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            })
            .show();
    }
}
