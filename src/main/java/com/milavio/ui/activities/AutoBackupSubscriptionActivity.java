/*
 * Sells the yearly auto-backup subscription. It builds a scrolling list of header and feature
 * rows, sets up the in-app billing helper, and queries inventory so it can show the yearly price.
 * The main button, or the bottom sheet's positive button, starts the purchase, and a user who is
 * not logged in goes to the login screen first; any LoginEvent then starts the purchase. A
 * successful purchase stores the subscription, may set the backup alarm, posts
 * AutoBackupPurchaseEvent and shows a dialog. Back may show a "stay unprotected" sheet before
 * leaving, and onDestroy tears everything down and reports analytics from cameFrom,
 * analyticsAction and purchased.
 */
package com.milavio.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.events.AutoBackupPurchaseEvent;
import com.milavio.events.LoginEvent;
import com.milavio.logic.BackupLogic;
import com.milavio.logic.BillingLogic;
import com.milavio.logic.ConfigurationLogic;
import com.milavio.logic.LoginLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.SubscriptionLogic;
import com.milavio.ui.views.StayUnprotectedView;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.Iab.IabBroadcastReceiver;
import com.milavio.utils.Iab.IabHelper;
import com.milavio.utils.Iab.IabResult;
import com.milavio.utils.Iab.Inventory;
import com.milavio.utils.Iab.Purchase;
import com.milavio.utils.Iab.SkuDetails;
import com.milavio.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the broadcast listener so that receivedBroadcast can query inventory again when the
 * billing broadcast registered in queryInventory arrives.
 */
public class AutoBackupSubscriptionActivity extends
        BaseActivity implements IabBroadcastReceiver.IabBroadcastListener {


    /**
     * Intent extra key read into cameFrom in onCreate; the CAME_FROM values are only passed on to
     * analytics in onDestroy and are never branched on here.
     */
    public static final String ARG_CAME_FROM       = "arg_came_from";
    public static final String CAME_FROM_AUTO_PROMPT    = "Auto prompt";
    public static final String CAME_FROM_SWITCH_CLICK   = "Switch click";
    public static final String CAME_FROM_FULL_BACKUP    = "Full backup completed";

    /**
     * Values getAutoBackupSubButtonText is matched against in onCreate; any other value falls back
     * to the turn-on text.
     */
    public static final int TEXT_TURN_ON            = 1;
    public static final int TEXT_START_FREE_TRIAL   = 2;

    // General
    // ======================
    private IabHelper billingHelper;
    /**
     * Set true only by a successful purchase callback and read in onDestroy to decide whether to
     * log a buy. onBackPressed declares a local of the same name that does not touch this field.
     */
    private boolean purchased;
    /**
     * Analytics label reported in onDestroy: starts as "cancel" and is overwritten by whichever
     * button last started the subscribe flow.
     */
    private String analyticsAction;
    private String cameFrom;

    // Broadcast Receiver
    // ======================
    private IabBroadcastReceiver broadcastReceiver;

    // Bottom Sheet
    // ======================
    private BottomSheetLayout bottomSheet;

    // List
    // ======================
    private ArrayList<ListItem> items;
    /**
     * Stays null if the layout has no recyclerView, yet the bottom-sheet code calls
     * notifyDataSetChanged on it.
     */
    private ListAdapter adapter;

    /**
     * Request code for the subscription purchase; onActivityResult hands every result to the
     * billing helper, which can then finish the flow and call purchaseListener.
     */
    public static final int RC_REQUEST = 10007;



    // ======================================================================================
    // Lifecycle
    // ======================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_backup_subscription);
        setActivityColors();

        // Setup Views
        TextView yearTV = (TextView) findViewById(R.id.year_textView);
        // The null checks let this screen run with a layout that lacks the button text view.
        if (yearTV != null) {
            int textRes;
            // Chooses the button label from configuration: 2 gives "Start free trial", while 1 or
            // any other value, for example 5, gives "Turn on now".
            switch (ConfigurationLogic.getInstance().getAutoBackupSubButtonText()) {
                case TEXT_TURN_ON:
                    textRes = R.string.Turn_on_now;
                    break;
                case TEXT_START_FREE_TRIAL:
                    textRes = R.string.Start_free_trial;
                    break;
                default:
                    textRes = R.string.Turn_on_now;
                    break;
            }
            yearTV.setText(textRes);
        }


        // This layout is the main purchase button. It records its own analytics label before
        // starting the subscribe flow, so onDestroy reports which button was used.
        LinearLayout yearLayout = (LinearLayout) findViewById(R.id.year_layout);
        if (yearLayout != null) {
            yearLayout.setBackgroundColor(SettingsLogic.getPrimaryColor());
            yearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analyticsAction = "main purchase button click";
                    handleSubscribeClick();
                }
            });
        }

        // Setup List
        setupItems();
        // setupItems must have run before the adapter is attached, because getItemCount and
        // getItemViewType read items.
        final RecyclerView listView = (RecyclerView) findViewById(R.id.recyclerView);
        if (listView != null) {
            listView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ListAdapter();
            listView.setAdapter(adapter);
        }

        // Setup Billing Helper
        billingHelper = BillingLogic.getInstance().getIabHelper(this);
        // The helper comes from BillingLogic and may already be set up from an earlier use; in
        // that case setup is skipped and inventory is queried at once.
        billingHelper.enableDebugLogging(false);

        if (!billingHelper.isSetupDone()) {
            billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    // Either a non-success or a failure result counts as a setup failure: an error
                    // dialog is shown and no inventory query is made.
                    if (!result.isSuccess() || result.isFailure()) {
                        showError("Problem setting up in-app billing: " + result);
                        return;
                    }

                    // Have we been disposed of in the meantime? If so, quit.
                    if (billingHelper == null) return;

                    // Runs only once setup succeeds and onDestroy has not nulled the helper while
                    // setup was pending.
                    queryInventory();
                }
            });
        } else {
            queryInventory();
        }

        // Setup bottom sheet
        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottomsheet);

        // Register with EventBus
        EventBus.getDefault().register(this);

        // Setup from intent
        cameFrom = getIntent().getStringExtra(ARG_CAME_FROM);

        // Setup default analytics action
        purchased = false;
        // Defaults for the analytics in onDestroy: leaving without a purchase is reported as
        // "cancel".
        analyticsAction = "cancel";
    }

    /**
     * Registers the purchase-update receiver and starts the async inventory query. It is called
     * once from onCreate, and the receiver is unregistered in onDestroy.
     */
    private void queryInventory() {
        // Register broadcast receiver so you can use your products as well
        broadcastReceiver = new IabBroadcastReceiver(this);
        // Broadcast action for purchase changes; each broadcast arrives in receivedBroadcast,
        // which queries inventory again.
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        registerReceiver(broadcastReceiver, broadcastFilter);

        try {
            // Extra SKUs to fetch along with owned items: one in-app product and two
            // subscriptions. The yearly one is needed by showSubscriptionPrice.
            List<String> moreInApps = new ArrayList<>();
            moreInApps.add("simpler_pro");

            // Add subscriptions
            List<String> moreSubs =  new ArrayList<>();
            moreSubs.add("auto_backup_subscription_yearly_3");
            moreSubs.add("auto_backup_subscription_monthly_2");

            // The result arrives in inventoryListener, which may show the yearly price.
            billingHelper.queryInventoryAsync(true, moreInApps, moreSubs, inventoryListener);

        } catch (Exception e) {
            // A failure to start the query is only logged, so the price text simply stays unset.
            AnalyticsUtils.logCrashlyticsException(e);
        }
    }


    // ======================================================================================
    //  Flow & Result
    // ======================================================================================

    private void handleSubscribeClick() {
        // Logged-out users are sent to log in first; the purchase itself starts later from
        // onLoginEvent.
        if (!LoginLogic.getInstance().isUserLoggedIn()) {
            openLoginScreen();
        } else {
            launchPurchaseFlow();
        }
    }

    /**
     * Opens the login screen with a title, a subtitle and an origin label as extras, sliding it up
     * over this screen.
     */
    private void openLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("screen_title", getString(R.string.Login));
        intent.putExtra("screen_subtitle", getString(R.string.Please_login_to_enable_Auto_Backup));
        intent.putExtra("came_from", "enable auto backup");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
    }

    /**
     * Always buys the yearly SKU. A failure to launch shows the exception message in an error
     * dialog and is logged.
     */
    private void launchPurchaseFlow() {
        try {

            // Launch billing flow...
            billingHelper.launchSubscriptionPurchaseFlow(this, "auto_backup_subscription_yearly_3", RC_REQUEST, purchaseListener);

        } catch (Exception e) {
            e.printStackTrace();
            showError(e.getMessage());
            AnalyticsUtils.logCrashlyticsException(e);
        }
    }

    /**
     * Shows the yearly price only when inventory holds that SKU's details; otherwise the price
     * view is left as it was.
     */
    private void showSubscriptionPrice(Inventory inventory) {
        SkuDetails yearSKU = inventory.getSkuDetails("auto_backup_subscription_yearly_3");

        if (yearSKU != null) {
            TextView yearPriceTV = (TextView) findViewById(R.id.year_price_textView);
            if (yearPriceTV != null) {
                // For example, a price of "$9.99" and a Yearly string of "Yearly" give "$9.99 /
                // yearly".
                yearPriceTV.setText(String.format("%s / %s", yearSKU.getPrice(), getString(R.string.Yearly).toLowerCase()));
                yearPriceTV.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK goes through onBackPressed,
     * which may still show the stay-unprotected sheet depending on stored subscription state.
     */
    private void showPurchaseSuccess(final Purchase purchase) {
        DialogInterface.OnClickListener buttonsListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        };

        String subscriptionType;
        // Only the monthly SKU is labelled monthly; every other SKU, including the yearly one
        // bought here, is labelled yearly.
        if (purchase.getSku().equals("auto_backup_subscription_monthly_2"))
            subscriptionType = getString(R.string.Monthly);
        else
            subscriptionType = getString(R.string.Yearly);

        // The localized template gets the type in its format slot, e.g. "Yearly" for the yearly
        // SKU.
        String message = String.format(getString(R.string.Your_s_subscription_purchase_was_successful_and_Auto_Backup_is_now_available_on_your_device), subscriptionType);

        // Create builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNeutralButton(getString(R.string.OK), buttonsListener);
        builder.setCancelable(false);

        // Show dialog
        builder.create().show();
    }


    // ======================================================================================
    //  Billing Helper Result & Listeners
    // ======================================================================================

    // Listener that's called when we finish querying the items and subscriptions we own
    private IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Returns early once onDestroy has disposed of and nulled the helper; a failed query only
        // shows an error dialog.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // Have we been disposed of in the meantime? If so, quit.
            if (billingHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                showError("Failed to query inventory: " + result);
                return;
            }

            // The price label is optional and shown only when configuration allows it for this
            // context.
            if (ConfigurationLogic.getInstance().showAutoBackupSubButtonPrice(AutoBackupSubscriptionActivity.this)) {
                showSubscriptionPrice(inventory);
            }


        }
    };

    // Callback for when a purchase is finished
    private IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {

        // Handles the result of launchSubscriptionPurchaseFlow once onActivityResult has passed
        // the result to the helper.
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {

            // If we were disposed of in the meantime, quit.
            if (billingHelper == null) return;

            // If we failed, log and track the error
            if (result.isFailure()) {
                // Builds a log string such as "[code = 7] [message = ...]" from the result's
                // response code and message, for logging and analytics.
                String errorMsg = String.format("[code = %s] [message = %s]", result.getResponse(), result.getMessage());
                Logger.e("onPurchaseFailure: " + errorMsg);
                AnalyticsUtils.onPurchaseFailure("Subscription", errorMsg);
                return;
            }

            // Purchase is successful...
            purchased = true;

            // Update purchase value and set backup alarm
            SubscriptionLogic.getInstance().setSubValue(true);
            // Lets the activity that started this screen see RESULT_OK when this screen finishes.
            setResult(RESULT_OK);
            // The backup alarm is set only for a logged-in user; the subscription value is stored
            // either way.
            if (LoginLogic.getInstance().isUserLoggedIn())
                BackupLogic.getInstance().setAutoBackupAlarm(AutoBackupSubscriptionActivity.this, true);

            // Send event and show purchase dialog
            EventBus.getDefault().post(new AutoBackupPurchaseEvent(true));
            // Shows the success dialog after the event has been posted; the dialog is labelled
            // from the purchased SKU.
            showPurchaseSuccess(info);
        }
    };

    /**
     * Results arriving after onDestroy are dropped. Results the helper does not claim as billing
     * results go to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // If we were disposed of in the meantime, quit.
        if (billingHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        }

    }



    // ======================================================================================
    //  Events
    // ======================================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Any LoginEvent received while this screen is registered starts the purchase, finishing
        // the path that began in openLoginScreen.
        launchPurchaseFlow();
    }



    // ======================================================================================
    //  Basic Views Methods
    // ======================================================================================

    void showError(String message) {
        // Prefixes the message with "Error: " and shows it in a cancellable dialog whose OK button
        // just closes it.
        showMessageDialog("Error: " + message);
    }

    /**
     * A plain dialog whose OK button has no listener, so tapping it only dismisses the dialog.
     */
    void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNeutralButton(getString(R.string.OK), null);
        builder.create().show();
    }


    // ======================================================================================
    //  List
    // ======================================================================================

    private void setupItems() {
        // The list order sets the row order: header, a small spacer, three feature rows, then
        // trailing space sized to the buttons layout.
        items = new ArrayList<>();
        items.add(new HeaderItem());
        items.add(new SpacerItem());

        String title    = getString(R.string.Never_lose_another_contact);
        String subtitle = getString(R.string.Automatically_backup_all_your_contacts_as_you_add_them);
        items.add(new FeatureItem(title, subtitle, R.drawable.ic_checkmark_icon));

        title           = getString(R.string.Available_from_any_device);
        subtitle        = getString(R.string.Easily_access_from_any_mobile_device);
        items.add(new FeatureItem(title, subtitle, R.drawable.ic_checkmark_icon));

        title           = getString(R.string.All_your_contacts_in_one_place);
        // For example, the subtitle reads "<Backup all your accounts> Google, Exchange, iCloud,
        // Yahoo", with the localized prefix first.
        subtitle        = String.format("%s Google, Exchange, iCloud, Yahoo", getString(R.string.Backup_all_your_accounts));
        items.add(new FeatureItem(title, subtitle, R.drawable.ic_checkmark_icon));

        // Trailing blank row so the list ends with space as tall as the buttons layout.
        items.add(new ButtonsSpacerItem());
    }

    /**
     * Turns items into rows: each item's type picks the layout in onCreateViewHolder, and only
     * header and feature rows need binding.
     */
    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final LayoutInflater inflater;


        public ListAdapter() {
            inflater = LayoutInflater.from(AutoBackupSubscriptionActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {
                case ListItem.TYPE_SPACER:
                    v = new View(AutoBackupSubscriptionActivity.this);
                    // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so this
                    // spacer is 16 pixels, not 16 dp.
                    v.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                    return new SpacerViewHolder(v);

                case ListItem.TYPE_BUTTONS_SPACER:
                    // Find measured height of button layout and use it as spacer.
                    int buttonsHeight = 300;
                    v = findViewById(R.id.buttons_layout);
                    if (v != null)
                        buttonsHeight = v.getMeasuredHeight();

                    v = new View(AutoBackupSubscriptionActivity.this);
                    // The measured height is already in pixels, and the PX conversion keeps it
                    // unchanged.
                    v.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, buttonsHeight, getResources().getDisplayMetrics()));
                    return new SpacerViewHolder(v);

                case ListItem.TYPE_HEADER:
                    v = inflater.inflate(R.layout.auto_backup_subscription_header_list_item, parent, false);
                    return new HeaderViewHolder(v);

                case ListItem.TYPE_FEATURE:
                    v = inflater.inflate(R.layout.upgrade_feature_list_item, parent, false);
                    return new FeatureViewHolder(v);
            }

            // Reached only for a view type that none of the cases cover; every item that
            // setupItems adds uses one of the four types above.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final ListItem item = items.get(position);

            // Spacer rows fall through with nothing to bind.
            switch (getItemViewType(position)) {

                case ListItem.TYPE_HEADER:
                    // The close icon is disabled while the bottom sheet shows.
                    // showStayUnprotectedSheet and the sheet's dismiss listener call
                    // notifyDataSetChanged so that this rebind runs.
                    boolean clickable = !bottomSheet.isSheetShowing();
                    ((HeaderViewHolder) viewHolder).closeImageView.setClickable(clickable);
                    break;

                case ListItem.TYPE_FEATURE:
                    FeatureItem feature = (FeatureItem) item;
                    FeatureViewHolder featureViewHolder = (FeatureViewHolder) viewHolder;
                    bindFeatureItem(feature, featureViewHolder);
                    break;
            }
        }

        /**
         * Copies a feature item's text and icon into the views its holder already looked up and
         * tinted.
         */
        private void bindFeatureItem(FeatureItem feature, FeatureViewHolder viewHolder) {
            viewHolder.titleView.setText(feature.title);
            viewHolder.subtitleView.setText(feature.subtitle);
            viewHolder.iconView.setImageResource(feature.iconRes);
        }

        @Override
        public int getItemCount() {
            // Reads the list built by setupItems, which must exist before the adapter is attached.
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            ListItem item = items.get(position);
            return item.getType();
        }


    }

    /**
     * Base type for list rows; its type value serves both as the adapter's view type and as the
     * key of the switches.
     */
    private abstract class ListItem {

        protected int viewType;

        /**
         * The values only need to differ from each other; each one maps to a single case in
         * onCreateViewHolder.
         */
        public static final int TYPE_BUTTONS_SPACER = 0;
        public static final int TYPE_SPACER = 1;
        public static final int TYPE_HEADER = 2;
        public static final int TYPE_FEATURE = 3;

        public ListItem(int type) {
            this.viewType = type;
        }

        public int getType() {
            return viewType;
        }

    }

    private class SpacerItem extends ListItem {

        public SpacerItem() {
            super(TYPE_SPACER);
        }

    }

    private class ButtonsSpacerItem extends ListItem {
        public ButtonsSpacerItem() {
            super(TYPE_BUTTONS_SPACER);
        }
    }

    private class HeaderItem extends ListItem {

        public HeaderItem() {
            super(TYPE_HEADER);
        }

    }

    /**
     * A row with a title, a subtitle and a drawable resource, bound by bindFeatureItem.
     */
    private class FeatureItem extends ListItem {

        public String title;
        public String subtitle;
        public int iconRes;

        public FeatureItem(String title, String subtitle, int iconRes) {
            super(TYPE_FEATURE);

            this.title      = title;
            this.subtitle   = subtitle;
            this.iconRes    = iconRes;
        }

    }


    // ======================================================================================
    //  View Holders
    // ======================================================================================

    private class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sets the header's colors, text and tint once, when the holder is created. The close icon
     * goes through onBackPressed, so it too may show the stay-unprotected sheet.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView closeImageView;

        public HeaderViewHolder(View v) {
            super(v);

            TextView titleTV = (TextView) v.findViewById(R.id.title_text_view);
            titleTV.setTextColor(ContextCompat.getColor(AutoBackupSubscriptionActivity.this, R.color.title_light));

            TextView detailsTV = (TextView) v.findViewById(R.id.details_text_view);
            detailsTV.setTextColor(ContextCompat.getColor(AutoBackupSubscriptionActivity.this, R.color.subtitle_light));
            // Joins two localized sentences with a newline to form the header's details text.
            String detailsText = String.format("%s\n%s",
                    getString(R.string.Keep_your_contacts_safe_in_the_cloud_with_automatic_backup_subscription),
                    getString(R.string.Every_single_change_will_be_saved_securely_even_when_the_app_is_closed));
            detailsTV.setText(detailsText);

            ImageView iconIcon = (ImageView) v.findViewById(R.id.app_icon_imageView);
            iconIcon.setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);

            // Kept as a field so that onBindViewHolder can toggle its clickability.
            closeImageView = (ImageView) v.findViewById(R.id.close_image_view);
            closeImageView.setColorFilter(ContextCompat.getColor(AutoBackupSubscriptionActivity.this, R.color.subtitle_extra_light), PorterDuff.Mode.SRC_IN);
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

    }

    /**
     * Looks up and styles the three views once, so that bindFeatureItem only has to set their
     * content.
     */
    private class FeatureViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;

        public FeatureViewHolder(View v) {
            super(v);

            this.titleView      = (TextView) v.findViewById(R.id.title_text_view);
            this.subtitleView   = (TextView) v.findViewById(R.id.subtitle_text_view);
            this.iconView       = (ImageView) v.findViewById(R.id.image_view);

            titleView.setTextColor(ContextCompat.getColor(AutoBackupSubscriptionActivity.this, R.color.title_light));
            subtitleView.setTextColor(ContextCompat.getColor(AutoBackupSubscriptionActivity.this, R.color.subtitle_light));
            iconView.setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        }

    }


    // ======================================================================================
    //  Bottom Sheet
    // ======================================================================================
    @Override
    public void onBackPressed() {

        // Is the alert enabled, and is the user already subscribed?
        boolean showAlert = ConfigurationLogic.getInstance().showStayUnprotectedAlert();
        // A local that shadows the field. It reads the stored subscription state, not whether a
        // purchase happened on this screen.
        boolean purchased = SubscriptionLogic.getInstance().isSubscribedAutoBackup();

        // Show the bottomSheet if the alert is enabled and the user is not subscribed
        if (showAlert && !purchased)
            showStayUnprotectedSheet();
        else
            exitScreen();
    }

    /**
     * Shows the sheet over the list. Button type -1 leaves the screen; 1 closes the sheet, records
     * the analytics label and starts the subscribe flow; any other type is ignored.
     */
    private void showStayUnprotectedSheet() {
        final StayUnprotectedView sheet = new StayUnprotectedView(this);
        sheet.setClickListener(new StayUnprotectedView.OnClickListener() {
            @Override
            public void onClick(int buttonType) {
                switch (buttonType) {
                    // Negative button
                    case -1:
                        exitScreen();
                        break;
                    // Positive button
                    case 1:
                        // Closing the sheet first runs the dismiss listener, which restores the
                        // status bar color and re-enables the header close icon.
                        bottomSheet.dismissSheet();
                        analyticsAction = "alert button click";
                        handleSubscribeClick();
                        break;
                }
            }
        });

        // Add dismiss listener
        bottomSheet.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                // Restores the status bar to the dark shade of the primary color and rebinds the
                // header so its close icon can be clicked again.
                applyStatusBarColor(UiUtils.getPrimaryDarkColor(SettingsLogic.getPrimaryColor()));
                adapter.notifyDataSetChanged();
            }
        });

        bottomSheet.setInterceptContentTouch(false);
        bottomSheet.showWithSheetView(sheet);
        // The status bar turns black while the sheet shows, and the rebind disables the header
        // close icon.
        applyStatusBarColor(Color.BLACK);
        adapter.notifyDataSetChanged();
    }

    private void applyStatusBarColor(int color) {
        // Status bar colors exist only on Lollipop and later; older devices keep the status bar as
        // it is. Setting the color needs the flag that draws system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }

    }

    /**
     * Calls the base back handling directly so as to bypass the override, which would otherwise
     * show the sheet again. It then plays the slide-down exit animation.
     */
    private void exitScreen() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
    }




    // ======================================================================================
    //  Destruction
    // ======================================================================================
    @Override
    public void onDestroy() {
        // Unregister from EventBus
        EventBus.getDefault().unregister(this);

        // Release Broadcast Receiver
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);

        // Tear-down Billing Helper
        if (billingHelper != null) {
            // Once the helper is disposed and the field is nulled, the billing callbacks and
            // onActivityResult that arrive late see null and return early.
            billingHelper.disposeWhenFinished();
            billingHelper = null;
        }

        // Track in analytics
        AnalyticsUtils.autoBackupPurchaseAppears(cameFrom, analyticsAction);
        // The appearance of this screen is always logged; a buy is logged only when a purchase
        // succeeded during this screen's life.
        if (purchased)
            AnalyticsUtils.autoBackupPurchaseUserBuy(cameFrom, analyticsAction);

        // The base class is called last, after listeners, the receiver and the helper have been
        // released.
        super.onDestroy();
    }


    /**
     * Queries inventory again when purchases change. If another async billing operation is still
     * running, the query throws and an error dialog is shown instead.
     */
    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        try {
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            showError("Error querying inventory. Another async operation in progress.");
        }
    }
}
