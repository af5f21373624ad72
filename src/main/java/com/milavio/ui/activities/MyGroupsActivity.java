/*
 * Shows the groups list fragment declared in the layout and acts as its toolbar and result relay:
 * the add action and results from group-edit screens are forwarded to that fragment through
 * getGroupsFragment. The result code chooses the call: 621 reports a created group, 622 a
 * modification and 623 a deletion.
 */
package com.milavio.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.milavio.R;
import com.milavio.data.groups.GroupMetaData;
import com.milavio.ui.fragments.groups.MyGroupsFragment;

import java.io.Serializable;

public class MyGroupsActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_groups);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActivityColors();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setTitle(R.string.Simpler_Groups);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from request code 530 or 531 that carry one of these three result codes are
        // handled; anything else, including a cancelled result, is ignored.
        if ((requestCode == 530 || requestCode == 531) &&
                (resultCode == 621 ||
                        resultCode == 622 ||
                        resultCode == 623))
        {
            Serializable groupExtra = data.getSerializableExtra("arg_saved_group");
            // instanceof also rejects a missing extra, since null is never an instance, so the
            // fragment is never called without a group.
            if (groupExtra instanceof GroupMetaData)
            {
                GroupMetaData group = (GroupMetaData) groupExtra;
                MyGroupsFragment myGroupsFragment = getGroupsFragment();
                if (myGroupsFragment != null)
                {
                    if (resultCode == 621)
                    {
                        myGroupsFragment.onGroupCreated(group);
                    }
                    else if (resultCode == 622)
                    {
                        // The modified case passes no group to the fragment.
                        myGroupsFragment.onGroupModified();
                    }
                    else
                    {
                        myGroupsFragment.onGroupDeleted(group);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.my_groups_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        // Add is delegated to the fragment, but the method still returns super's result for this
        // item.
        if (item.getItemId() == R.id.action_add)
        {
            addNewGroup();
        }

        return super.onOptionsItemSelected(item);
    }

    private void addNewGroup()
    {
        MyGroupsFragment fragment = getGroupsFragment();
        if (fragment != null)
        {
            fragment.onAddNewGroupClick();
        }
    }

    /**
     * Looks up the fragment by its layout id. Returns null if it is absent, of another type or the
     * lookup throws, and every caller skips its work on null.
     */
    @Nullable
    private MyGroupsFragment getGroupsFragment()
    {
        try
        {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.groups_fragment);
            if (fragment instanceof MyGroupsFragment)
            {
                return (MyGroupsFragment) fragment;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
