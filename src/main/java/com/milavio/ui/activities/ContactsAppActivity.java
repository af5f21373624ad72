/*
 * Runs the app's home screen: a three-page pager (favorites, recents, contacts) with tabs, a
 * search field that swaps the pager for a results view, and a dialpad opened from a floating
 * button. In the contacts layout, a bottom navigation also swaps the home layout for a tools or
 * more fragment. onCreate first checks first run and app permissions, then picks one of two
 * layouts, binds views and runs the setup methods; the dialpad and search results views are built
 * lazily on first use. The dialpad state (0, 1, 2), editMode and the search field's focus together
 * decide when the floating buttons and bottom navigation may reappear after scroll timers fire.
 * Fragments and the dialpad call back through listener interfaces for scrolling, edit mode,
 * dialing and adding numbers, and phone permission requests go through a rationale snackbar.
 */
package com.milavio.ui.activities;

import android.Manifest;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.domain.features.caller_log.CallerLogInteractor;
import com.milavio.domain.features.enrich.EnrichInteractor;
import com.milavio.interfaces.OnSettingsInteractionListener;
import com.milavio.logic.CallLogLogic;
import com.milavio.logic.NotificationsLogic;
import com.milavio.logic.ObserversLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.RateLogic;
import com.milavio.logic.RemoteConfigLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.TasksLogic;
import com.milavio.logic.UserManager;
import com.milavio.model.data.FtsContact;
import com.milavio.model.local.repositories.FtsContactsRepository;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.fragments.home.CallLogFragment;
import com.milavio.ui.fragments.home.ContactsListFragment;
import com.milavio.ui.fragments.home.FavoritesFragment;
import com.milavio.ui.fragments.settings.MoreFragment;
import com.milavio.ui.fragments.tools.ToolsFragment;
import com.milavio.ui.views.AppSectionsViewPager;
import com.milavio.ui.views.DialpadView;
import com.milavio.ui.views.SearchResultsView;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.core.utils.DialerUtils;
import com.milavio.utils.DialogUtils;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.koin.java.KoinJavaComponent;

public class ContactsAppActivity extends BaseAppLauncherActivity implements ContactsListFragment.OnContactsListFragmentInteractionListener, CallLogFragment.OnCallLogFragmentInteractionListener, DialpadView.OnDialpadListener,
        FavoritesFragment.OnFavoritesFragmentInteractionListener, OnSettingsInteractionListener, ContactsListFragment.InvalidateRedDot {

    /**
     * Resolved through Koin on the first getValue(); only invalidate() uses it, to decide whether
     * the contacts tab badge is visible.
     */
    private final Lazy<EnrichInteractor> enrichInteractorLazy = KoinJavaComponent.inject(EnrichInteractor.class);
    /**
     * Resolved through Koin on first use; only observeCallerLogWork uses it, to schedule the first
     * caller log worker.
     */
    private final Lazy<CallerLogInteractor> callerLogInteractorLazy = KoinJavaComponent.inject(CallerLogInteractor.class);

    // Whether the contacts app layout is used instead of the dialer app layout
    private boolean isContactsApp;

    /**
     * Created in onCreate before setupViewPager, which needs it as the pager's adapter.
     */
    private HomePagerAdapter homePagerAdapter;

    // Permission
    private Snackbar permissionSnackbar;

    // UI
    private FloatingActionButton dialpadFab;
    /**
     * Shown only while the dialpad is visible; what a tap does depends on the dialpad state (see
     * setupDialpad).
     */
    private FloatingActionButton callFab;
    /**
     * Stays null until the first openDialpad calls setupDialpad; isDialpadOpen and
     * isDialpadVisible treat null as closed.
     */
    private DialpadView dialpadView;

    // Tabs
    private TabLayout tabLayout;
    /**
     * Hosts the three HomePagerAdapter pages; getStartupTab reads its adapter, so the adapter must
     * be set first.
     */
    private AppSectionsViewPager appSectionsViewPager;

    // App bar
    private EditText searchEditText;
    private ImageView deleteSearchImageView;
    private ImageView backImageView;
    private ImageView addImageView;

    // Content
    private FrameLayout fragmentContainer;
    private LinearLayout homeLayout;
    /**
     * Built lazily by setupSearchResults on the first search or dialpad open; the same view serves
     * contacts search mode and dialer mode.
     */
    private SearchResultsView searchResultsView;
    /**
     * Non-null only in the contacts layout, because onCreate looks it up only when isContactsApp
     * is true.
     */
    private AHBottomNavigation bottomNavigation;

    // Menu
    private ImageView overflowImageView;
    /**
     * Looked up only in the contacts layout; overflowImageView is looked up only in the dialer
     * layout, so each of the two is null in the other layout.
     */
    private ImageView groupsImageView;

    /**
     * Boxed so that null means the setting has not been read yet; vibrate() loads it once and then
     * reuses the cached value for the activity's life.
     */
    private Boolean vibrateOnKeyPress;

    // Timers
    private Timer bottomNavTimer;

    /**
     * Built in onCreate; searchContacts queries it on every search or dialpad text change.
     */
    private FtsContactsRepository ftsContactsRepository;

    /**
     * Pager adapter with a fixed set of three pages whose positions are the constants below. The
     * fragments are created once, in the constructor, and getItem returns those same instances.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        public static final int FAVORITES_FRAGMENT_POSITION = 0;
        public static final int RECENTS_FRAGMENT_POSITION = 1;
        public static final int CONTACTS_FRAGMENT_POSITION = 2;

        /**
         * Raw list holding the three fragments in position order; getItem and getFragmentName cast
         * entries back to Fragment.
         */
        ArrayList fragments;

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            initFragments();
        }

        private void initFragments() {
            fragments = new ArrayList();
            fragments.add(new FavoritesFragment());
            fragments.add(new CallLogFragment());
            fragments.add(new ContactsListFragment());
        }

        @Override
        public int getCount() {
            // Must match the three fragments added in initFragments; setupViewPager's offscreen
            // limit and invalidate's tab count check of 3 depend on it.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Rebuilds the list if it is null, so getItem still has fragments to return.
            if (fragments == null)
                initFragments();

            return (Fragment) fragments.get(position);
        }

        /**
         * Returns the page's simple class name, for example "CallLogFragment" for position 1.
         */
        public String getFragmentName(int position) {
            return ((Fragment) fragments.get(position)).getClass().getSimpleName();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case FAVORITES_FRAGMENT_POSITION:
                    return getString(R.string.Favorites);

                case RECENTS_FRAGMENT_POSITION:
                    return getString(R.string.Recents);

                case CONTACTS_FRAGMENT_POSITION:
                    return getString(R.string.Contacts);

                default:
                    // Any position outside 0 to 2 gets no title.
                    return null;
            }
        }
    }

    /**
     * Gives a 16 ms vibration when the key-press setting is on.
     */
    private void vibrate() {
        if (vibrateOnKeyPress == null) vibrateOnKeyPress = SettingsLogic.getInstance().getVibrateOnKeyPress();
        if (vibrateOnKeyPress) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(16);
        }
    }

    /**
     * Slides the dialpad in or out. The view is made visible first so the slide-down is seen; the
     * final visibility a is applied only in onAnimationEnd, so when sliding out the view becomes
     * GONE after the animation finishes, not before.
     */
    private void animateDialpad(final boolean animateIn) {
        dialpadView.setVisibility(View.VISIBLE);
        final int a = animateIn ? View.VISIBLE : View.GONE;
        final Animation animation = AnimationUtils.loadAnimation(this, animateIn ? R.anim.dialpad_slide_up_animation
                : R.anim.dialpad_slide_down_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                getDialpadView().setVisibility(a);
            }
        });
        dialpadView.startAnimation(animation);
    }

    /**
     * When the rationale check says the user has already declined, the snackbar with its Allow
     * action is shown instead of the system dialog.
     */
    private void requestPermissionsWithRationale(String[] permissions, int requestCode) {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) { // the user has denied the permissions
            showPermissionSnackbar(); // so show a snackbar instead
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode); // show the permission request dialog
        }
    }

    /**
     * Clears the missed call notification and the launcher badge count, records now as the last
     * missed call time, and clears the new-call marks in the database. Called from onCreate and
     * from onResume when new missed calls exist.
     */
    private void clearMissedCallNotifications(){
        NotificationsLogic.getInstance().clearSimplerNotification(this);
        ShortcutBadger.removeCount(this);
        NotificationsLogic.getInstance().setLastMissedCallDate(System.currentTimeMillis());
        CallLogLogic.getInstance().clearNewCallsFromDataBase(this);
    }

    /**
     * Logs the dialing event even when num is null, but places a call only for a non-null number.
     * Without phone permission it starts the permission request, hides the keyboard and returns
     * without calling.
     */
    private void dialNumber(String num, String from) {
        AnalyticsUtils.dialingEvent(this, from);
        if (num != null) {
            if (!ensurePhonePermission()) {
                hideKeyboard();
                return;
            }

            Intent intent = new Intent(Intent.ACTION_CALL);
            // Encodes the number so characters such as "#" or spaces are not read as URI syntax;
            // "+1 555" becomes "tel:%2B1%20555".
            intent.setData(Uri.parse("tel:" + Uri.encode(num)));
            try {
                startActivity(intent);
                // Closes and resets the dialpad 2500 ms after the call screen is started; the null
                // check skips this when the dialpad was never set up.
                if (dialpadView != null)
                    dialpadView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeDialpad();
                        }
                    }, 2500);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Also disables the pager so its pages cannot be swiped while tabs are hidden.
     */
    private void hideTabs() {
        tabLayout.setVisibility(View.GONE);
        appSectionsViewPager.setEnabled(false);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The pager's window token identifies this activity's window for closing the soft
        // keyboard.
        imm.hideSoftInputFromWindow(appSectionsViewPager.getWindowToken(), 0);
    }

    private void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        appSectionsViewPager.setEnabled(true);
    }

    /**
     * Uses the startup screen setting when it is a valid page index (0 to 2, for example 2 gives
     * contacts). Any other value, such as -1, falls back to the tab saved in onStop, or recents
     * (1) if nothing is saved.
     */
    private int getStartupTab() {
        int userConfig = SettingsLogic.getInstance().getStartupScreen();
        if (userConfig >= 0 && userConfig < appSectionsViewPager.getAdapter().getCount())
            return userConfig;

        return FilesUtils.getIntFromPreferences("last_used_home_tab_2", HomePagerAdapter.RECENTS_FRAGMENT_POSITION);
    }

    /**
     * Returns the number of the first outgoing call in the call log's default sort order. It
     * returns null when READ_CALL_LOG is not granted, when there are no outgoing calls, or when
     * the query throws.
     */
    @SuppressLint("MissingPermission")
    private String getLastCallNumber() {
        String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.TYPE};
        String selection = CallLog.Calls.TYPE + " = ?";
        String[] selectionArgs = new String[] {String.valueOf(CallLog.Calls.OUTGOING_TYPE)};

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {

            Cursor callLogsCursor = null;
            try {
                callLogsCursor = getContentResolver()
                        .query(CallLog.Calls.CONTENT_URI,
                                projection,
                                selection,
                                selectionArgs,
                                CallLog.Calls.DEFAULT_SORT_ORDER);
                int number = callLogsCursor.getColumnIndex(CallLog.Calls.NUMBER);

                // The cursor starts before the first row, so one moveToNext lands on the first
                // result.
                if (callLogsCursor.getCount() > 0) {
                    callLogsCursor.moveToNext();
                    String phoneNumber = callLogsCursor.getString(number);
                    callLogsCursor.close();
                    return phoneNumber;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the cursor on every path, including a thrown exception.
                if (callLogsCursor != null) callLogsCursor.close();
            }
        }
        return null;
    }

    private TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    }

    /**
     * Returns true only when the phone permissions are already held. Otherwise it starts a request
     * and returns false, and the outcome arrives later in onRequestPermissionsResult.
     */
    private boolean ensurePhonePermission() {
        if (!PermissionUtils.hasPhonePermissions(this)) {
            String [] permissions = PermissionUtils.PERMISSIONS_PHONE;
            requestPermissionsWithRationale(permissions, PermissionUtils.REQUEST_PHONE);
            return false;
        }
        return true;
    }

    /**
     * With the search field focused, the dialpad and call button are hidden at once and tabs stay
     * hidden, because search mode still owns the screen. Otherwise the dialpad slides out if it is
     * open, tabs return, and only after the call button has hidden are the bottom navigation,
     * pager and dialpad button restored and the results hidden.
     */
    private void closeDialpad() {
        if (searchEditText.isFocused()) {
            callFab.hide();
            dialpadView.setVisibility(View.GONE);
        } else {
            // In the collapsed state (1) the dialpad has already slid down, so only the open state
            // animates.
            if (isDialpadOpen())
                animateDialpad(false);
            showTabs();
            callFab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    if (bottomNavigation != null) {
                        bottomNavigation.setBehaviorTranslationEnabled(true);
                        bottomNavigation.restoreBottomNavigation(true);
                    }
                    getSearchResultsView().setVisibility(View.GONE);
                    getViewPager().setVisibility(View.VISIBLE);
                    getDialpadFab().show();
                }
            });
        }
        // Setting state 2 makes isDialpadVisible false, which lets onBackPressed and the scroll
        // timers move past the dialpad.
        dialpadView.setState(2);
        dialpadView.clearDigitsEditText();
    }

    private void hideDialpadFab() {
        dialpadFab.hide();
    }

    /**
     * Index of the selected pager page, updated in onPageSelected and saved by onStop under
     * "last_used_home_tab_2" for getStartupTab.
     */
    private int currentTab;

    /**
     * Only the contacts layout has a bottom navigation. Items are added as home, tools, more, so
     * positions 0, 1 and 2 in the switch below, in onBackPressed and in isBottomNavLocked depend
     * on this order.
     */
    private void setupBottomNavigation() {
        if (bottomNavigation == null)
            return;

        AHBottomNavigationItem homeNavigationItem = new AHBottomNavigationItem(getString(R.string.Home), R.drawable.ic_home_grey600_24dp);
        AHBottomNavigationItem toolsNavigationItem = new AHBottomNavigationItem(getString(R.string.Tools), R.drawable.ic_sidemenu_style);
        AHBottomNavigationItem moreNavigationItem = new AHBottomNavigationItem(getString(R.string.More), R.drawable.ic_more_horiz_grey600_24dp);

        bottomNavigation.addItem(homeNavigationItem);
        bottomNavigation.addItem(toolsNavigationItem);
        bottomNavigation.addItem(moreNavigationItem);

        bottomNavigation.setAccentColor(SettingsLogic.getPrimaryColor());

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Tapping the tab that is already selected does nothing.
                if(wasSelected)
                    return true;

                switch (position) {
                    case 0: // home
                        getHomeLayout().setVisibility(View.VISIBLE);
                        getFragmentContainer().setVisibility(View.GONE);
                        getDialpadFab().show();
                        refreshCallLog();
                        break;

                    case 1: // tools
                        showFragment(new ToolsFragment());
                        // Clears the "!" badge that onCreate puts on the tools item.
                        bottomNavigation.setNotification("",1);
                        break;

                    case 2: // more
                        showFragment(new MoreFragment());
                        break;
                }
                return true;
            }
        });

        int background = ContextCompat.getColor(this, ThemeUtils.getScreenBackgroundColor());
        bottomNavigation.setDefaultBackgroundColor(background);
    }

    /**
     * Runs on the first openDialpad. The dialpad starts closed (2), and registering this activity
     * as its listener routes digit changes, voicemail and dismiss clicks back here.
     */
    private void setupDialpad() {
        dialpadView = (DialpadView) findViewById(R.id.dial_pad);
        dialpadView.initView();
        dialpadView.setOnDialpadListener(this);
        dialpadView.setState(2);

        callFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap in the closed state (2) does nothing.
                switch (dialpadView.getState()) {
                    case 0: // dialpad open
                        vibrate();
                        if (!dialpadView.isDigitsEmpty()) {
                            String phoneNumber = dialpadView.getPhoneNumber();
                            dialNumber(phoneNumber, "dialpad_digits_dial");
                        } else { // fill in the last outgoing number
                            // Filling in the last number needs the phone permission; without it a
                            // request starts and nothing is filled.
                            if (ensurePhonePermission()) {
                                String lastNumber = getLastCallNumber();
                                if (lastNumber != null)
                                    dialpadView.setPhoneNumber(lastNumber);
                            }
                        }
                        break;

                    case 1: // dialpad collapsed
                        // Reopens a collapsed dialpad: slides it in, swaps the icon back to call
                        // and marks it open (0), so the next tap dials.
                        animateDialpad(true);
                        callFab.setImageResource(R.drawable.ic_call_white_24dp);
                        getDialpadView().setState(0);
                        break;
                }
            }
        });

        // The call button follows the user's primary theme color.
        final ColorStateList colors = ColorStateList.valueOf(SettingsLogic.getPrimaryColor());
        callFab.setBackgroundTintList(colors);
    }

    /**
     * The dialpad button opens the dialpad and uses the primary theme color.
     */
    private void setupDialpadFab() {
        dialpadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialpad();
            }
        });
        final ColorStateList colors = ColorStateList.valueOf(SettingsLogic.getPrimaryColor());
        dialpadFab.setBackgroundTintList(colors);
    }

    /**
     * Only the dialer layout has the overflow icon; OverflowMenuClickListener uses it as the popup
     * anchor.
     */
    private void setupOverflowMenu(){
        if (overflowImageView == null)
            return;
        overflowImageView.setOnClickListener(new OverflowMenuClickListener(this));
    }

    /**
     * Focus drives search mode: gaining focus enters it and losing focus leaves it, so
     * onBackPressed leaves search simply by clearing focus.
     */
    private void setupSearchField() {
        final View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSearchMode();
                } else {
                    hideSearchMode();
                }
            }
        };

        searchEditText.setOnFocusChangeListener(listener);

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow acts like the back key, so it follows the same dialpad, search,
                // tab order.
                onBackPressed();
            }
        });

        deleteSearchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty query, which re-runs the
                // search and fades the delete icon out.
                getSearchEditText().getText().clear();
                showKeyboard();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit runs a full-text contact query on the main thread.
                String query = getSearchEditText().getText().toString();
                searchContacts(query);

                boolean empty = query.isEmpty();
                float currentAlpha = getDeleteSearchImageView().getAlpha();

                // Animates only when the icon's alpha is not already at the target. Typing the
                // first character at alpha 0 fades it to 1, and a second character at alpha 1 does
                // nothing; a value in between, such as 0.5, also animates.
                boolean shouldAnimateAlpha =
                        (currentAlpha > 0f && empty) || (currentAlpha < 1f && !empty);

                if (shouldAnimateAlpha) {
                    float targetAlpha = empty ? 0f : 1f;

                    ObjectAnimator alphaAnimator =
                            ObjectAnimator.ofFloat(getDeleteSearchImageView(), "alpha", currentAlpha,
                                    targetAlpha);
                    alphaAnimator.setDuration(
                            getResources().getInteger(android.R.integer.config_shortAnimTime));
                    alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    alphaAnimator.start();
                }
            }
        });
    }

    /**
     * Built on the first search or dialpad open; scroll and result callbacks from the results view
     * come back to this activity.
     */
    private void setupSearchResults() {
        searchResultsView = (SearchResultsView) findViewById(R.id.search_view);
        searchResultsView.initView();
        searchResultsView.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
        searchResultsView.setScrollListener(new SearchResultsView.OnSearchResultsScrollListener() {
            @Override
            public void onSearchResultsScrollIdle() {
            }

            @Override
            public void onSearchResultsScrollDragging() {
                // Dragging the results collapses an open dialpad to state 1 and shows the dialpad
                // icon, so the next tap on the call button reopens it.
                if (isDialpadOpen()) {
                    animateDialpad(false);
                    getCallFab().setImageResource(R.drawable.ic_dialpad_white_24dp);
                    getDialpadView().setState(1);
                }
            }
        });
        searchResultsView.setResultsListener(new SearchResultsView.OnSearchResultsListener() {
            @Override
            public void onSearchResultContactDial(String contactID) {
                // 2500 ms after a result is dialed, back is pressed, which closes the dialpad or
                // leaves search.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 2500);
            }

            @Override
            public void onRecentSearchClick(String query) {
                getSearchEditText().setText(query);
                // Puts the cursor at the end of the recent query just filled in.
                getSearchEditText().setSelection(getSearchEditText().getText().length());
            }

            @Override
            public void onSearchResultContactsDeleted(String query) {
                // Re-runs the same query so deleted contacts drop out of the results.
                searchContacts(query);
            }

            @Override
            public void onSearchResultEmptyListClick() {
                onBackPressed();
            }
        });
    }

    /**
     * On the favorites tab the button opens the favorites chooser; on any other tab it opens the
     * system new-contact screen.
     */
    private void setupAddButton() {
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getViewPager().getCurrentItem() == HomePagerAdapter.FAVORITES_FRAGMENT_POSITION)
                    launchChooseFavorites();
                else
                    launchInsertContact();
            }
        });

        // Sets the icon for the page selected now; onPageSelected updates it again when onCreate
        // later applies the startup tab.
        updateAddButton(appSectionsViewPager.getCurrentItem());
    }

    /**
     * The groups button exists only in the contacts layout.
     */
    private void setupGroupsButton(){
        if (groupsImageView == null)
            return;
        groupsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchMyGroups();
            }
        });
    }

    private void setupViewPager() {
        appSectionsViewPager.setAdapter(homePagerAdapter);
        // With a limit of count minus 1 (2), all three pages stay alive while swiping between
        // them.
        appSectionsViewPager.setOffscreenPageLimit(homePagerAdapter.getCount() - 1);
        // The first listener keeps the tab indicator in step with swipes; the second keeps this
        // activity's state in step.
        appSectionsViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        appSectionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float offsetPixels, int offset) {}

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateAddButton(currentTab);
                hidePermissionSnackbar(); // if exists
                // the recents tab needs the phone permission
                if (currentTab == HomePagerAdapter.RECENTS_FRAGMENT_POSITION) {
                    // Its result is not used; a missing permission leads to a request or the
                    // snackbar.
                    ensurePhonePermission();
                }

                refreshCallLog();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        tabLayout.setupWithViewPager(appSectionsViewPager);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        LayoutTransition layoutTransition = new LayoutTransition();
        // Animates the app bar's changes as tabs and buttons appear and disappear in search mode.
        layoutTransition.setDuration(150);
        appBarLayout.setLayoutTransition(layoutTransition);
        int primaryColor = SettingsLogic.getPrimaryColor();
        tabLayout.setBackgroundColor(primaryColor);
        // Unselected tab labels are half-transparent white (alpha 0x80) and the selected one is
        // opaque white.
        tabLayout.setTabTextColors(0x80ffffff, 0xffffffff);
        appBarLayout.setBackgroundColor(primaryColor);
    }

    // Dialpad states: 0 open, 1 collapsed, 2 closed
    private boolean isDialpadOpen() {
        // A dialpad that was never set up counts as not open.
        return dialpadView != null ? dialpadView.getState() == 0 : false;
    }

    private boolean isDialpadVisible() {
        // True for both the open (0) and collapsed (1) states.
        return dialpadView != null ? dialpadView.getState() != 2 : false;
    }

    /**
     * Asks the system to make this app the default dialer; failures to build or start the request
     * are printed and ignored.
     */
    private void requestDefaultDialer() {
        try {
            startActivityForResult(
                    DialerUtils.INSTANCE.getSetDefaultDialerIntent(this, getPackageName()),
                    1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Overriding Functions */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A first run goes to onboarding and this activity finishes; the return keeps the rest of
        // onCreate from touching views that were never inflated.
        if (PackageLogic.getInstance().isFirstRun()) {
            startBoardingFlow();
            finish();
            return;
        }

        // Without the required app permission the permission screen is opened with launch mode 1
        // and this activity finishes before any layout is set.
        if (!PermissionUtils.hasAppPermission(this)) {
            Intent intent = new Intent(this, AppPermissionsActivity.class);
            intent.putExtra("ARG_LAUNCH_MODE", 1);
            startActivity(intent);
            finish();
            return;
        }

        // The layout choice decides which optional views (bottom navigation, groups or overflow
        // icon) exist and so which fields stay null.
        isContactsApp = PackageLogic.getInstance().isContactsApp();

        if (isContactsApp)
            setContentView(R.layout.activity_contacts_app);
        else
            setContentView(R.layout.activity_dialer_app);

        ftsContactsRepository = new FtsContactsRepository(this);

        // Setup action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActivityColors();
        ActionBar actionBar = getSupportActionBar();
        // The toolbar shows the search field instead of a title.
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(false);

        // Init
        searchEditText = (EditText) findViewById(R.id.search_edit_text);
        homePagerAdapter  = new HomePagerAdapter(getSupportFragmentManager());
        appSectionsViewPager = (AppSectionsViewPager) findViewById(R.id.container);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        dialpadFab = (FloatingActionButton) findViewById(R.id.dialpad_fab);
        callFab = (FloatingActionButton) findViewById(R.id.call_fab);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        homeLayout = (LinearLayout) findViewById(R.id.home_layout);
        backImageView = (ImageView) findViewById(R.id.back_image_view);
        deleteSearchImageView = (ImageView) findViewById(R.id.delete_search);
        addImageView = (ImageView) findViewById(R.id.add_image_view);

        // Only ids present in the chosen layout are looked up.
        if(isContactsApp){
            bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
            groupsImageView = (ImageView) findViewById(R.id.groups_image_view);
        } else{
            overflowImageView = (ImageView) findViewById(R.id.overflow_image_view);
        }

        // Init listeners and UI
        setupViewPager();
        setupDialpadFab();
        setupBottomNavigation();
        setupSearchField();
        setupAddButton();
        setupGroupsButton();
        setupOverflowMenu();

        final int startupTab = getStartupTab();
        currentTab = startupTab;
        // Changing the page fires onPageSelected, which updates the add button and, on recents,
        // checks the phone permission.
        appSectionsViewPager.setCurrentItem(startupTab);

        // Handles a dial or view intent that launched the activity, for example opening the
        // dialpad with a tel: number.
        checkLaunchedFromPhoneNumberLink(getIntent());

        editMode = false;

        // The tools badge is shown only once, because the flag is saved as false right after the
        // first display.
        if(bottomNavigation!=null && FilesUtils.getBooleanFromPreferences("show_tools_tab_badge", true)) {
            bottomNavigation.setNotification("!", 1);
            FilesUtils.saveToPreferences("show_tools_tab_badge",false);
        }

        ObserversLogic.getInstance().init(this);

        // Clears missed call notifications each time the activity is created.
        clearMissedCallNotifications();

        checkAndShowMailBookPromo();

        checkTerms();

        // Starts watching the caller log work; the observer lives as long as this activity's
        // lifecycle.
        observeCallerLogWork();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String action = intent.getAction();
        getIntent().setAction(action);
        checkLaunchedFromPhoneNumberLink(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The call log refreshes on start in the dialer app, or in the contacts app when its home
        // tab is selected.
        if(PackageLogic.getInstance().isDialerApp())
            refreshCallLog();
        else if(bottomNavigation!=null && bottomNavigation.getCurrentItem()==0)
            refreshCallLog();
        // Asks to become the default dialer on every start until it is.
        if  (!DialerUtils.INSTANCE.isDefaultDialer(this, getPackageName()))
            requestDefaultDialer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tap-to-reveal action opens the login sheet, and the action is reset to "" so the
        // next resume does not open it again.
        if ("caller_id_tap_to_reveal".equals(getIntent().getAction())){
            showLoginToReveal();
            getIntent().setAction("");
        } else {
            // Each resume does one of two things: clear notifications when new missed calls exist,
            // or check the rate dialog 200 ms later.
            if(CallLogLogic.getInstance().hasNewMissedCallsInDataBase(this))
                clearMissedCallNotifications();
            else
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RateLogic.getInstance().checkShowRateDialog(ContactsAppActivity.this);
                    }
                }, 200);
        }
        // Refreshes the contacts tab badge on every resume.
        invalidate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hidePermissionSnackbar();
        // Saves the selected page so getStartupTab can return to it.
        FilesUtils.saveToPreferences("last_used_home_tab_2", currentTab);
    }

    /**
     * Tags the fragment with its simple class name and replaces whatever is in the fragment
     * container.
     */
    private void replaceFragment(BaseFragment fragment) {
        final String name = fragment.getClass().getSimpleName();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, name).commit();
    }

    /**
     * Shows a tools or more fragment in place of the home layout and hides the dialpad button.
     */
    private void showFragment(BaseFragment fragment) {
        replaceFragment(fragment);
        getFragmentContainer().setVisibility(View.VISIBLE);
        getHomeLayout().setVisibility(View.GONE);
        if (getDialpadFab().isShown())
            getDialpadFab().hide();
    }

    @Override
    public void onBackPressed() {
        if (isDialpadVisible()) {
            closeDialpad();
        } else if (searchEditText.isFocused()) {
            searchEditText.clearFocus();
        } else if (bottomNavigation != null && bottomNavigation.getCurrentItem() != 0) {
            bottomNavigation.setCurrentItem(0);
        } else {
            try {
                // If the default back handling throws, the activity is finished instead.
                super.onBackPressed();
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // When phone permission is granted, the call log is reloaded in the CallLogFragment
            // found among the current fragments and a contacts database change is handled; a
            // denial shows the snackbar.
            case PermissionUtils.REQUEST_PHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    CallLogFragment callLogFragment = null;
                    // If more than one CallLogFragment is attached, the last one in the list is
                    // used.
                    for (Fragment f : getSupportFragmentManager().getFragments())
                        if (f instanceof CallLogFragment)
                            callLogFragment = (CallLogFragment) f;
                    if (callLogFragment != null)
                        callLogFragment.getAllCallLogsFromDataBaseAsync();
                    TasksLogic.getInstance().handleContactsDataBaseChange();
                } else {
                    showPermissionSnackbar();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /* UI Actions */

    private AppSectionsViewPager getViewPager() {
        return appSectionsViewPager;
    }

    private LinearLayout getHomeLayout() {
        return homeLayout;
    }

    private FrameLayout getFragmentContainer() {
        return fragmentContainer;
    }

    private ImageView getAddImageView() {
        return addImageView;
    }

    private DialpadView getDialpadView() {
        return dialpadView;
    }

    private SearchResultsView getSearchResultsView() {
        return searchResultsView;
    }

    private EditText getSearchEditText() {
        return searchEditText;
    }

    private ImageView getDeleteSearchImageView() {
        return deleteSearchImageView;
    }

    private FloatingActionButton getDialpadFab() {
        return dialpadFab;
    }

    private FloatingActionButton getCallFab() {
        return callFab;
    }

    private ImageView getBackImageView() {
        return backImageView;
    }

    private AHBottomNavigation getBottomNavigation() {
        return bottomNavigation;
    }

    private ImageView getGroupsImageView(){
        return groupsImageView;
    }

    /**
     * Package-private so OverflowMenuClickListener can anchor its popup to this icon.
     */
    ImageView getOverflowImageView() {
        return overflowImageView;
    }

    /**
     * Builds the results view if needed and closes any visible dialpad before switching the
     * results to contacts mode. The pager, tabs, bottom navigation and header buttons are hidden,
     * and the delete icon becomes visible at alpha 0 until text is typed.
     */
    private void showSearchMode() {
        if (searchResultsView == null) setupSearchResults();
        if (isDialpadVisible()) closeDialpad();
        getSearchResultsView().setMode(SearchResultsView.MODE_CONTACTS);
        getSearchResultsView().clear();
        getViewPager().setVisibility(View.GONE);
        hideTabs();
        // The field gets a half-opaque background (128 of 255) while searching; hideSearchMode
        // sets it back to 0.
        getSearchEditText().getBackground().setAlpha(128);
        if (bottomNavigation != null) {
            bottomNavigation.hideBottomNavigation(false);
            bottomNavigation.setBehaviorTranslationEnabled(false);
        }
        getAddImageView().setVisibility(View.GONE);
        if (getOverflowImageView() != null)
            getOverflowImageView().setVisibility(View.GONE);
        if (getGroupsImageView() != null)
            getGroupsImageView().setVisibility(View.GONE);
        getBackImageView().setVisibility(View.VISIBLE);
        getDeleteSearchImageView().setVisibility(View.VISIBLE);
        getDeleteSearchImageView().setAlpha(0.0f);
        getSearchResultsView().setVisibility(View.VISIBLE);

        getDialpadFab().setVisibility(View.GONE);
    }

    /**
     * Public and safe to call when no snackbar was ever shown, since it checks for null first.
     */
    public void hidePermissionSnackbar() {
        if (permissionSnackbar != null && permissionSnackbar.isShown()) {
            permissionSnackbar.dismiss();
        }
    }

    /**
     * Hides the keyboard at once and restores the home screen 50 ms later. Clearing the text fires
     * afterTextChanged with an empty query before the results are hidden and cleared.
     */
    private void hideSearchMode() {
        hideKeyboard();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSearchEditText().getText().clear();
                showTabs();
                getSearchEditText().getBackground().setAlpha(0);
                if (getBottomNavigation() !=null) {
                    getBottomNavigation().restoreBottomNavigation();
                    getBottomNavigation().setBehaviorTranslationEnabled(true);
                }
                getAddImageView().setVisibility(View.VISIBLE);
                if (getOverflowImageView() != null)
                    getOverflowImageView().setVisibility(View.VISIBLE);
                // The groups icon returns only when the contacts page is selected, matching
                // updateAddButton.
                if (getGroupsImageView() != null && getViewPager().getCurrentItem() == HomePagerAdapter.CONTACTS_FRAGMENT_POSITION)
                    getGroupsImageView().setVisibility(View.VISIBLE);
                getBackImageView().setVisibility(View.GONE);
                getDeleteSearchImageView().setVisibility(View.GONE);
                getViewPager().setVisibility(View.VISIBLE);
                getDialpadFab().show();
                getSearchResultsView().setVisibility(View.GONE);
                getSearchResultsView().clear();
            }
        }, 50);
    }

    /**
     * Favorites gets the circled add icon and the other tabs the plain one; the groups icon is
     * shown only on the contacts tab and only where it exists.
     */
    private void updateAddButton(int tabPosition) {
        int resId = tabPosition == HomePagerAdapter.FAVORITES_FRAGMENT_POSITION ? R.drawable.ic_add_circle_outline_white_24dp : R.drawable.ic_add_white_24dp;
        addImageView.setImageResource(resId);

        if (groupsImageView != null && tabPosition == HomePagerAdapter.CONTACTS_FRAGMENT_POSITION) {
            groupsImageView.setVisibility(View.VISIBLE);
        } else if (groupsImageView != null){
            groupsImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Used only in the dialer layout. Each call cancels the pending timer; when scrolling starts,
     * a new one shows the dialpad button 1500 ms later unless search, the dialpad or edit mode
     * became active meanwhile.
     */
    private void scheduleFabShow(boolean isScrolling) {
        if (!isSearchOrDialpadActive()) {
            if (bottomNavTimer != null)
                bottomNavTimer.cancel();

            if (isScrolling) {
                // A cancelled Timer cannot schedule again, so a fresh one is created each time.
                bottomNavTimer = new Timer();
                bottomNavTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so the button change is posted
                        // to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isSearchOrDialpadActive())
                                    return;
                                getDialpadFab().show();
                            }
                        });
                    }
                }, 1500);
            }
        }
    }

    /**
     * True while the dialpad is open or collapsed, a fragment is in edit mode, or the search field
     * has focus.
     */
    private boolean isSearchOrDialpadActive() {
        return isDialpadVisible() || editMode || searchEditText.isFocused();
    }

    /**
     * Also locked while the tools bottom tab (1) is selected. It reads bottomNavigation directly,
     * so it may be called only when that field is non-null, as onFragmentScrollStateChanged checks
     * first.
     */
    private boolean isBottomNavLocked() {
        return isDialpadVisible() || editMode || searchEditText.isFocused() || bottomNavigation.getCurrentItem() == 1;
    }

    /* Functions */

    public void checkLaunchedFromPhoneNumberLink(Intent intent) {
        if (intent == null) return;
        final String action = intent.getAction();
        final String type = intent.getType();

        try {
            if (Intent.ACTION_DIAL.equals(action) || Intent.ACTION_VIEW.equals(action)) {
                final Uri data = intent.getData();
                if (data != null) {
                    if ("tel".equals(data.getScheme())) {
                        final String number = data.getSchemeSpecificPart();
                        openDialpadWithNumber(number);
                    } else if (ContactsContract.Contacts.CONTENT_ITEM_TYPE.equals(type) || ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)) {
                        final Cursor cursor = getContentResolver().query(data,
                                new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    final String number = cursor.getString(0);
                                    openDialpadWithNumber(number);
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the full-text search results for the query to the results view if it exists; before
     * the first search or dialpad open it does not, and only the query runs.
     */
    private void searchContacts(String query) {
        try {
            final ArrayList<FtsContact> ftsContactsList = (ArrayList<FtsContact>) ftsContactsRepository.getFtsContactsList(query);
            if (getSearchResultsView() != null)
                getSearchResultsView().setItems(query, ftsContactsList);
        } catch (Exception ignored) {
            Logger.e("runQuerySearch failed to find " + query);
        }
    }

    @Override
    public void onDismissDialerClick() {
        closeDialpad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 55 is the request code used by launchInsertContact; returning from it or from app
            // settings both handle a contacts database change.
            case 55:
            case PermissionUtils.REQUEST_APP_SETTINGS_PERMISSIONS:
                TasksLogic.getInstance().handleContactsDataBaseChange();
                break;

            case MergeActivity.MERGE_ACTIVITY_REQUEST_CODE:{
                // A successful merge ends the action mode in every attached contacts list
                // fragment.
                if (resultCode == RESULT_OK) {
                    for (Fragment f : getSupportFragmentManager().getFragments())
                        if (f instanceof ContactsListFragment)
                            ((ContactsListFragment) f).finishActionMode();
                }
            } break;

            case SettingsActivity.SETTINGS_ACTIVITY_REQUEST_CODE:
                handleRecreateRequest(resultCode);
                break;

            case LoginBottomSheetActivity.LOGIN_TO_REVEAL_ID_REF_CODE:
                // currentTab is set directly because onPageSelected does not fire when recents is
                // already the selected page.
                currentTab = HomePagerAdapter.RECENTS_FRAGMENT_POSITION;
                appSectionsViewPager.setCurrentItem(HomePagerAdapter.RECENTS_FRAGMENT_POSITION);
                break;
        }
    }

    @Override
    public void onProfileViewClick() {}

    private void refreshCallLog() {
    }

    @Override
    public void onAddPhoneNumberClick(final String phoneNumber) {
        final Dialog dialog = DialogUtils.createTraditionalListDialog(this, getString(R.string.Add_phone_number), new String[]{getString(R.string.Create_new_contact), getString(R.string.Add_to_existing_contact)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        if (which == 0) {
                            intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        } else {
                            intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                        }
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
                        intent.putExtra("finishActivityOnSaveCompleted", true);

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ContactsAppActivity.this);
                            builder.setTitle(getString(R.string.Enable_native_contacts_app));
                            builder.setMessage(getString(R.string.Your_native_contacts_app_is_disabled_please_enable_it_to_continue));
                            builder.setPositiveButton(R.string.OK, null);
                            builder.show();
                        }
                    }
                });
        // Tapping outside the list dismisses it without action.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onFragmentScrollUp() {
        if (!isDialpadVisible()) {
            if (bottomNavigation != null)
                bottomNavigation.restoreBottomNavigation(true);
            if (!isContactsApp)
                hideDialpadFab();
        }
    }

    @Override
    public void onFragmentScrollStateChanged(boolean isScrolling) {
        if (bottomNavigation != null) {

            // While locked, the bottom navigation is left as it is and any pending timer keeps
            // running.
            if (isBottomNavLocked())
                return;

            if (bottomNavTimer != null)
                bottomNavTimer.cancel();

            if (isScrolling) {
                bottomNavTimer = new Timer();
                bottomNavTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The lock is checked again because search, the dialpad or the
                                // tools tab may have become active during the 3000 ms wait.
                                if (isBottomNavLocked())
                                    return;
                                getBottomNavigation().restoreBottomNavigation();
                            }
                        });
                    }
                }, 3000);
            }
        }
        if (!isContactsApp)
            scheduleFabShow(isScrolling);
    }

    @Override
    public void onFragmentScrollDragging() {
        if (!isContactsApp)
            hideDialpadFab();
    }

    @Override
    public void onFragmentScrollDown() {
        if (!isDialpadVisible()) {
            if (bottomNavigation != null)
                bottomNavigation.hideBottomNavigation(true);
            if (!isContactsApp)
                hideDialpadFab();
        }
    }

    @Override
    public void onFragmentEditModeCreated() {
        editMode = true;
        hideTabs();
        if (bottomNavigation != null) {
            bottomNavigation.setBehaviorTranslationEnabled(false);
            bottomNavigation.hideBottomNavigation(true);
        }
        dialpadFab.hide();
    }

    @Override
    public void onFragmentEditModeDestroyed() {
        showTabs();
        if (bottomNavigation != null) {
            bottomNavigation.setBehaviorTranslationEnabled(true);
            bottomNavigation.restoreBottomNavigation(true);
        }
        dialpadFab.show();
        editMode = false;
    }

    /**
     * Builds the results view and dialpad if needed, then shows dialer-mode results in place of
     * the pager. The dialpad slide-in and call button wait until the dialpad button has finished
     * hiding. State 0 is set right away, so isDialpadVisible is true before the animation starts.
     */
    private void openDialpad() {
        if (searchResultsView == null) setupSearchResults();
        if (dialpadView == null) setupDialpad();

        getSearchResultsView().setMode(SearchResultsView.MODE_DIALER);
        getViewPager().setVisibility(View.GONE);
        getSearchResultsView().setVisibility(View.VISIBLE);

        hideTabs();
        callFab.setImageResource(R.drawable.ic_call_white_24dp);

        getDialpadFab().hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton fab) {
                super.onHidden(fab);
                animateDialpad(true);
                getCallFab().show();
                if (getBottomNavigation() != null) {
                    getBottomNavigation().setBehaviorTranslationEnabled(false);
                    getBottomNavigation().hideBottomNavigation(false);
                }
            }
        });

        // Searches for the digits already typed so the results match them when the dialpad
        // reappears.
        onDialpadQueryTextChange(getDialpadView().getPhoneNumber());
        getDialpadView().setState(0);
    }

    /**
     * Moves the contacts layout to its home tab, whose listener shows the home layout, then opens
     * the dialpad. setPhoneNumber relies on openDialpad having created dialpadView.
     */
    private void openDialpadWithNumber(String phoneNumber) {
        if (bottomNavigation != null) {
            bottomNavigation.setCurrentItem(0); // switch to the home tab
        }
        openDialpad();
        dialpadView.setPhoneNumber(phoneNumber);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows an indefinite snackbar. Allow asks again through the system dialog when the rationale
     * check passes; otherwise it shows an app settings dialog whose button shows this snackbar
     * again.
     */
    private void showPermissionSnackbar() {
        permissionSnackbar = Snackbar.make(findViewById(R.id.main_content), R.string.Phone_permission_is_needed_to_view_call_log_and_dial, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.Allow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactsAppActivity activity = ContactsAppActivity.this;
                        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PermissionUtils.PERMISSIONS_PHONE)) {
                            ActivityCompat.requestPermissions(activity, PermissionUtils.PERMISSIONS_PHONE, PermissionUtils.REQUEST_PHONE);
                        } else {
                            final String message = PermissionUtils.getPhonePermissionDetailedMessage(ContactsAppActivity.this);
                            PermissionUtils.showOpenAppSettingsDialog(activity, message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showPermissionSnackbar();
                                }
                            });
                        }
                    }
                });
        permissionSnackbar.show();
    }

    /**
     * Recreates the activity only when settings report a change, then selects the home bottom tab
     * if one exists.
     */
    private void handleRecreateRequest(int resultCode) {
        if (resultCode == SettingsActivity.SETTINGS_CHANGED_RESULT_CODE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ContactsAppActivity.this.recreate();
                    if(getBottomNavigation()!=null)
                        getBottomNavigation().setCurrentItem(0);
                }
            });
        }
    }

    /**
     * The request code 55 returns to onActivityResult, which handles a contacts database change.
     */
    private void launchInsertContact() { // launch native contacts app edit view
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra("finishActivityOnSaveCompleted", true);
            startActivityForResult(intent, 55);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ContactsAppActivity.this);
            builder.setTitle(getString(R.string.Enable_native_contacts_app));
            builder.setMessage(getString(R.string.Your_native_contacts_app_is_disabled_please_enable_it_to_continue));
            builder.setPositiveButton(R.string.OK, null);
            builder.show();
        }
    }

    /**
     * Package-private so the overflow menu can open it.
     */
    void launchEnrichDescription() {
        Intent intent = new Intent(this, EnrichDescriptionActivity.class);
        startActivity(intent);
    }

    private void launchChooseFavorites() {
        Intent intent = new Intent(this, ChooseFavoritesActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
    }

    private void launchMyGroups() {
        Intent intent = new Intent(this, MyGroupsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.no_animation);
    }

    /**
     * Choosing the current color only closes the dialog. In the dialer app, a user who is not a
     * social user is sent to login and the color is not saved. Otherwise the color is saved and
     * logged, and recreate applies the new theme.
     */
    void pickThemeColor(){
        SettingsLogic.getInstance().showColorsDialog(this, new SettingsLogic.OnColorDialogChangeListener() {
            @Override
            public void onColorDialogAcceptClick(AlertDialog alertDialog, int which, String color) {
                if (SettingsLogic.getInstance().getThemeColor().equals(color)) {
                    alertDialog.dismiss();
                    return;
                }
                if (PackageLogic.getInstance().isDialerApp() && !UserManager.Companion.getInstance().isSocialUser()) {
                    Intent loginIntent = new Intent(ContactsAppActivity.this, LoginBottomSheetActivity.class);
                    loginIntent.putExtra("extra_subtitle_text_res_id", R.string.Please_login_to_change_theme);
                    loginIntent.putExtra("extra_came_from", "change_theme_color");
                    ContactsAppActivity.this.startActivity(loginIntent);
                    return;
                }
                SettingsLogic.getInstance().setThemeColor(color);
                alertDialog.dismiss();
                AnalyticsUtils.themeColorChanged(ContactsAppActivity.this, color);
                ContactsAppActivity.this.recreate();
            }
        });
    }

    /**
     * The result comes back to onActivityResult, which switches to the recents tab.
     */
    private void showLoginToReveal() {
        Intent intent = new Intent(this, LoginBottomSheetActivity.class);
        intent.putExtra("extra_subtitle_text_res_id", R.string.Login_to_reveal_unknown_callers);
        intent.putExtra("extra_came_from", "caller_id_notification_click_to_reveal");
        startActivityForResult(intent, LoginBottomSheetActivity.LOGIN_TO_REVEAL_ID_REF_CODE);
        overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
    }

    @Override
    public void onDialpadQueryTextChange(String query) {
        searchContacts(query);
    }

    @Override
    public void onVoiceMailClick() {
        if (hasVoiceMailNumber())
            dialNumber(getTelephonyManager().getVoiceMailNumber(), "voicemail_from_dialpad");
        else if(Settings.System.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0)
            UiUtils.makeToast(getString(R.string.To_call_voice_mail_first_turn_off_airplane_mode));
        else
            UiUtils.makeToast(getString(R.string.To_set_up_voice_mail_go_to_menu_settings));
    }

    /**
     * Reading the voicemail number can throw SecurityException; that counts as no number.
     */
    private boolean hasVoiceMailNumber(){
        boolean hasVoiceMailNumber;
        try{
            hasVoiceMailNumber = getTelephonyManager().getVoiceMailNumber()!=null;
        }catch (SecurityException e){
            hasVoiceMailNumber = false;
            e.printStackTrace();
        }
        return hasVoiceMailNumber;
    }

    @Override
    public void onReplaceFragment(Class<? extends BaseFragment> fragmentClass, String id, Bundle data) {

    }

    /**
     * Set and cleared by the fragment edit mode callbacks, and read by isSearchOrDialpadActive and
     * isBottomNavLocked.
     */
    private boolean editMode;


    /**
     * Runs on every change to the work tagged "appLogWorker". It does nothing without a user token
     * or contacts permission, and it cancels all such work when remote config disables the caller
     * log. It schedules the first worker when no work exists or when none is enqueued or running.
     */
    private void observeCallerLogWork() {
        Observer<List<? extends WorkInfo>> observer = new Observer<List<? extends WorkInfo>>() {
            @Override
            public void onChanged(List<? extends WorkInfo> workInfos) {
                // Requires a user token and the contacts permission
                if (!UserManager.Companion.getInstance().hasToken() || !PermissionUtils.hasContactsPermissions(ContactsAppActivity.this))
                    return;
                if (!RemoteConfigLogic.getInstance().isCallerLogEnabled()) {
                    // Caller log is disabled: cancel any scheduled work
                    WorkManager.getInstance(ContactsAppActivity.this).cancelAllWorkByTag("appLogWorker");
                    return;
                }

                if (workInfos.isEmpty()) {
                    // No work scheduled yet
                    callerLogInteractorLazy.getValue().schedulerFirstAppLogWorker();
                    return;
                }

                // Nothing to do while a work is enqueued or running
                for (WorkInfo workInfo: workInfos) {
                    if (workInfo.getState() == WorkInfo.State.ENQUEUED || workInfo.getState() == WorkInfo.State.RUNNING) {
                        return;
                    }
                }

                // Reached when every work is in another state, such as succeeded, failed,
                // cancelled or blocked.
                callerLogInteractorLazy.getValue().schedulerFirstAppLogWorker();
            }
        };

        WorkManager.getInstance(ContactsAppActivity.this).
                getWorkInfosByTagLiveData("appLogWorker")
                .observe(ContactsAppActivity.this, observer);
    }

    @Override
    public void invalidate() {
        if (!RemoteConfigLogic.getInstance().isEnrichEnabled()) return;
        if (tabLayout!=null && tabLayout.getTabCount() == 3)
        {
            final TabLayout.Tab contactsTab = tabLayout.getTabAt(2);
            final BadgeDrawable badge = contactsTab.getOrCreateBadge();
            if (badge != null)
                badge.setVisible(enrichInteractorLazy.getValue().isShowBanner());
        }
    }
}
