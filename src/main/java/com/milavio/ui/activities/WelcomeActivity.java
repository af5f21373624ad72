/*
 * Runs a paged welcome flow and then hands off to the main contacts activity. onCreate colors the
 * status bar and the recents entry, builds the pager, marks page 0 selected, and starts a
 * background scan of the account names and types behind the contacts. selectNextPage moves from
 * page 0 to page 1, and from page 1 it opens the main activity for a result. When that activity
 * returns, the page index is reset so that back closes the welcome screen instead of paging back.
 * currentPage is shared state that the back key, the page listener and both navigation helpers
 * read and write.
 */
package com.milavio.ui.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.ui.adapters.WelcomePagerAdapter;
import com.milavio.ui.views.AppSectionsViewPager;
import com.milavio.utils.DebugUtils;
import com.milavio.utils.UiUtils;

import java.util.HashSet;
import java.util.Set;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private AppSectionsViewPager viewPager;
    private WelcomePagerAdapter pagerAdapter;

    /**
     * Index of the page shown; the navigation helpers keep it between 0 and 1.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // The raw gray colors the recents entry, while a darker shade derived from it colors the
        // status bar.
        int statusColor = Color.parseColor("#9E9E9E");
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int primaryDarkColor = UiUtils.getPrimaryDarkColor(statusColor);
        window.setStatusBarColor(primaryDarkColor);

        PackageLogic pkgLogic = PackageLogic.getInstance();
        String appLabel = pkgLogic.getAppName(this);
        int appIconId = pkgLogic.getAppAboutIconResId();
        Bitmap bm = BitmapFactory.decodeResource(getResources(), appIconId);
        setTaskDescription(new ActivityManager.TaskDescription(appLabel, bm, statusColor));

        currentPage = 0;
        initViews();
        // Setting the adapter does not report the first page to the listener, so page 0 is
        // selected by hand. This call must follow initViews because it reads pagerAdapter.
        onPageSelected(0);
        new SendAccountsTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 601 is the request code that openMainActivity uses. Resetting the index to 0 makes the
        // following onBackPressed finish this activity; with currentPage still at 1 it would only
        // page back to 0.
        if (requestCode == 601) {
            currentPage = 0; // go back to first page on welcome screen
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps backward through the welcome pages and only leaves the activity from page 0.
        if (currentPage > 0) {
            goToPreviousPage();
        } else {
            super.onBackPressed();
        }
    }

    /****************************************************************************************************
     *----------------------------------------ON_PAGE_LISTENERS---------------------------------------*
     ****************************************************************************************************/

    @Override
    public void onPageScrolled(int position, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pagerAdapter.getItem(position).getClass();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /****************************************************************************************************
     *----------------------------------------AUXILIARY_FUNCS-----------------------------------------*
     ****************************************************************************************************/

    public void selectNextPage() {
        // From page 0 this advances to page 1, and from page 1 it opens the main activity; any
        // higher index does nothing.
        if (currentPage < 1) {
            currentPage += 1;
            viewPager.setCurrentItem(currentPage);
        } else if (currentPage == 1) {
            openMainActivity();
        }
    }

    public void openMainActivity() {
        SettingsLogic.getInstance().setDialerSecondaryT9LanguageOnFirstRun(this);
        Intent intent = new Intent(this, ContactsAppActivity.class);
        startActivityForResult(intent, 601);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    private void initViews() {
        pagerAdapter = new WelcomePagerAdapter(getSupportFragmentManager());
        viewPager = (AppSectionsViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Keeps every page alive off screen: with 2 pages the limit is 1, so neither page is torn
        // down while moving between them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setScrollDurationFactor(4.0);
        viewPager.setEnabled(false);
    }

    private void goToPreviousPage() {
        // Guarded so the index cannot drop below 0.
        if (currentPage > 0) {
            currentPage -= 1;
            viewPager.setCurrentItem(currentPage);
        }
    }

    /****************************************************************************************************
     *--------------------------------------------ASYNC_TASK------------------------------------------*
     ****************************************************************************************************/

    private class SendAccountsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Collects the distinct account names and types behind the raw contacts. The sets drop
         * duplicates, so ten contacts in one account yield one name and one type.
         */
        @Override
        protected Void doInBackground(Void... params) {
            Logger.d(String.format("[SendAccountsTask] start doInBackground %s", DebugUtils.getThreadSignature()));
            Set<String> names = new HashSet<>();
            Set<String> types = new HashSet<>();
            Cursor c = null;
            try {
                c = getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                        new String[]{ContactsContract.RawContacts.ACCOUNT_NAME,
                                ContactsContract.RawContacts.ACCOUNT_TYPE},
                        null,
                        null,
                        null);
                // A null cursor makes moveToNext throw. That, like any failure in the query, is
                // caught and printed, which leaves the sets partly or wholly empty.
                while (c.moveToNext()) {
                    String name = c.getString(0);
                    String type = c.getString(1);
                    names.add(name);
                    types.add(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the cursor even when reading fails.
                if (c != null) {
                    c.close();
                }
            }
            Logger.d(String.format("[SendAccountsTask] finish doInBackground %s", DebugUtils.getThreadSignature()));
            return null;
        }
    }
}
