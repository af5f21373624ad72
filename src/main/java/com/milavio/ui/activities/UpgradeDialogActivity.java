/*
 * Shows a dialog-styled screen that offers the "simpler_pro" upgrade and handles both buying it
 * and restoring it. onCreate obtains the shared IabHelper, runs its setup if needed, and then
 * queries the inventory. If that SKU is already owned, inventoryListener records it and shows a
 * "restored" dialog. Tapping the upgrade button launches the purchase flow, whose result returns
 * through onActivityResult into the helper and then into purchaseFinishedListener. Both paths go
 * through recordProPurchase. purchaseResultCode starts at 2, becomes 0 once the flow is launched
 * and 1 on a restore, and is reported to analytics in onDestroy. onDestroy nulls iabHelper, which
 * tells late billing callbacks to do nothing.
 */
package com.milavio.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.events.ValidEvent;
import com.milavio.logic.BillingLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.UpgradeLogic;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.Iab.IabHelper;
import com.milavio.utils.Iab.IabResult;
import com.milavio.utils.Iab.Inventory;
import com.milavio.utils.Iab.Purchase;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A dialog-styled screen that offers the user the PRO upgrade.
 */
public class UpgradeDialogActivity extends Activity implements View.OnClickListener {

    // region Constants
    public static final int RC_REQUEST = 177;
    /**
     * This is a boolean intent extra; when it is true, updateFeatureLayouts retitles the third
     * feature row to group text and email.
     */
    public static final String ARG_SHOW_GROUP_TEXT = "arg_show_group_text";
    // endregion

    // region Members
    private Button getProButton;
    /**
     * This is set to null in onDestroy. Each billing callback and onActivityResult checks for null
     * first, so results that arrive after destruction are ignored.
     */
    private IabHelper iabHelper;
    private boolean showGroupText;
    /**
     * The value comes from the "go_pro_action" extra and is passed to every analytics call and to
     * BillingLogic.onProductPurchased, so it may be null when the caller omits it.
     */
    private String goProAction;
    // endregion

    // region Analytics Fields
    private int purchaseResultCode = 2;
    // endregion

    // region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_pro_layout);
        getWindow().setBackgroundDrawableResource(ThemeUtils.getScreenBackgroundColor());
        // Touches outside the dialog do not close it, so it closes only through the cancel icon,
        // back, or a result dialog's OK.
        setFinishOnTouchOutside(false);

        iabHelper = BillingLogic.getInstance().getIabHelper(this);
        iabHelper.enableDebugLogging(true);
        // The helper is shared through BillingLogic and may already be set up, in which case the
        // inventory is queried at once instead of after setup.
        if(iabHelper.isSetupDone()) {
            queryInventory();
        } else {
            iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

                @Override
                public void onIabSetupFinished(IabResult result) {
                    // If setup fails, an error dialog is shown and no inventory query is made.
                    if(!result.isSuccess() || result.isFailure()) {
                        showError("Problem setting up in-app billing: " + result);
                        return;
                    }

                    // Have we been disposed of in the meantime? If so, quit.
                    if(iabHelper == null) {
                        return;
                    }

                    queryInventory();
                }
            });
        }

        showGroupText = getIntent().getBooleanExtra(ARG_SHOW_GROUP_TEXT, false);

        int accentColor = SettingsLogic.getPrimaryColor();
        int titleColor = getResources().getColor(ThemeUtils.getTitleColor());
        int subtitleColor = getResources().getColor(ThemeUtils.getSubtitleColor());
        ((TextView)findViewById(R.id.appname_textView)).setTextColor(titleColor);
        TextView details = (TextView)findViewById(R.id.details_textView);
        {
            String detailsText = getIntent().getStringExtra("go_pro_details_text");
            int detailsTextColor = UpgradeLogic.getInstance().getUpgradeLimitationTextColor(this);
            // A missing or empty "go_pro_details_text" extra falls back to the default pro text in
            // the subtitle color. Caller-supplied text uses UpgradeLogic's limitation color
            // instead.
            if(detailsText == null || detailsText.isEmpty()) {
                detailsText = UpgradeLogic.getInstance().getProTextDefault(this);
                detailsTextColor = subtitleColor;
            }
            details.setText(detailsText);
            details.setTextColor(detailsTextColor);
            details.setVisibility(View.VISIBLE);
        }
        ((TextView)findViewById(R.id.get_more_textView)).setTextColor(titleColor);

        int[] titles = new int[] {R.id.title1, R.id.title2, R.id.title3, R.id.title4};
        int[] subtitles = new int[] {R.id.subtitle1, R.id.subtitle2, R.id.subtitle3, R.id.subtitle4};
        int[] checkboxes = new int[] {R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4};
        // The three id arrays are parallel, so index i styles the title, subtitle and check icon
        // of one feature row, and all three arrays must keep the same length.
        for(int i = 0; i < titles.length; i++) {
            TextView title = (TextView)findViewById(titles[i]);
            TextView subtitle = (TextView)findViewById(subtitles[i]);
            ImageView checkbox = (ImageView)findViewById(checkboxes[i]);
            title.setTextColor(titleColor);
            subtitle.setTextColor(subtitleColor);
            checkbox.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        }

        // This runs after the coloring loop, so any text it swaps in keeps the colors already set.
        updateFeatureLayouts();

        getProButton = (Button)findViewById(R.id.get_pro_textView);
        int buttonColor = UpgradeLogic.getInstance().getUpgradeButtonColor();
        UiUtils.styleEnabledButton(getProButton, buttonColor);
        getProButton.setOnClickListener(this);
        // The button label is read from preferences under "get_pro_button_text", with the Upgrade
        // string as the default.
        String text = FilesUtils.getStringFromPreferences("get_pro_button_text", getString(R.string.Upgrade));
        getProButton.setText(text);

        Button getItFreeTextView = (Button)findViewById(R.id.get_it_free_textView);
        getItFreeTextView.setVisibility(View.GONE);

        goProAction = getIntent().getStringExtra("go_pro_action");
        AnalyticsUtils.goProScreenAppearance(goProAction);

        //close option
        ImageView cancelImageView = (ImageView)findViewById(R.id.cancel_imageView);
        cancelImageView.setOnClickListener(this);
        // The cancel icon is tinted a fixed light grey rather than a theme color.
        cancelImageView.setColorFilter(Color.parseColor("#BFBFBF"), PorterDuff.Mode.SRC_IN);
    }

    private IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Nothing happens after disposal or when no inventory was returned.
            if(iabHelper == null || inventory == null) {
                return;
            }
            // Ownership is decided only by whether the inventory holds a purchase for
            // "simpler_pro".
            boolean isValid = inventory.getPurchase("simpler_pro") != null;

            Logger.e("Dana", "******* isPvalid: " + isValid);
            if(isValid) {
                recordProPurchase();
                showPurchaseRestored();

                // The value 1 marks a restored purchase for the onDestroy analytics report.
                purchaseResultCode = 1;
            }
        }
    };

    private void queryInventory() {
        try {
            List<String> skuList = new ArrayList<>();
            skuList.add("simpler_pro");
            // The true argument asks for SKU details for the listed item, and the null argument
            // passes no subscription SKUs. Exceptions thrown here are dropped, so no restore check
            // takes place.
            iabHelper.queryInventoryAsync(true, skuList, null, inventoryListener);
        } catch(Exception e) { }
    }

    private IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if(iabHelper == null) {
                return;
            }

            // A failed or cancelled purchase only logs the response code and message and reports
            // them to analytics, and nothing is recorded.
            if(result.isFailure()) {
                String message = String.format("[code = %s] [message = %s]", result.getResponse(), result.getMessage());
                Logger.e("onPurchaseFailure: " + message);
                AnalyticsUtils.onPurchaseFailure("Pro", message);

                return;
            }

            recordProPurchase();
            showPurchaseSuccess();

            AnalyticsUtils.goProScreenProductPurchased(goProAction);
        }
    };


    @Override
    public void onDestroy() {
        if(iabHelper != null) {
            // disposeWhenFinished lets a pending asynchronous billing operation complete before
            // the helper is released. Nulling the field afterwards makes its listeners return
            // early.
            iabHelper.disposeWhenFinished();
            iabHelper = null;
        }

        // The final purchaseResultCode (2 if nothing happened, 0 if the flow was launched, 1 if
        // restored) is sent before the superclass teardown.
        AnalyticsUtils.upgradeScreenAnalytics(goProAction, purchaseResultCode);

        super.onDestroy();
    }
    // endregion

    // region Private Methods
    private void updateFeatureLayouts() {
        RelativeLayout mergeRelativeLayout = (RelativeLayout)findViewById(R.id.merge_layout);
        RelativeLayout backupRelativeLayout = (RelativeLayout)findViewById(R.id.backup_layout);
        RelativeLayout themesRelativeLayout = (RelativeLayout)findViewById(R.id.themes_layout);
        RelativeLayout deleteRelativeLayout = (RelativeLayout)findViewById(R.id.delete_layout);

        PackageLogic packageLogic = PackageLogic.getInstance();
        getPackageName();
        // For the dialer app, the merge and backup rows are hidden. For the backup or merge app,
        // the themes row is hidden and the delete row is shown instead.
        if(packageLogic.isDialerApp()) {
            mergeRelativeLayout.setVisibility(View.GONE);
            backupRelativeLayout.setVisibility(View.GONE);
        } else if(packageLogic.isBackupApp() || packageLogic.isMergeApp()) {
            themesRelativeLayout.setVisibility(View.GONE);
            deleteRelativeLayout.setVisibility(View.VISIBLE);
        }

        // The merge app replaces the first row with the automatic merge feature, which also
        // applies after the layout changes above.
        if(packageLogic.isMergeApp()) {
            TextView titleTextView = (TextView)findViewById(R.id.title1);
            TextView subtitleTextView = (TextView)findViewById(R.id.subtitle1);

            titleTextView.setText(R.string.Automatic_Merge);
            subtitleTextView.setText(R.string.Merge_all_duplicates_in_one_tap);
        }

        if(showGroupText) {
            TextView titleTextView = (TextView)findViewById(R.id.title3);
            TextView subtitleTextView = (TextView)findViewById(R.id.subtitle3);

            titleTextView.setText(R.string.Send_group_text_and_email);
            subtitleTextView.setText(R.string.Send_to_unlimited_number_of_contacts);
        }
    }
    // endregion

    // region Override Methods
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.get_pro_textView:
                // When BillingLogic reports this case, the purchase is recorded directly without
                // the billing flow, a toast is shown, and the screen closes.
                if(BillingLogic.getInstance().isException(this)) {
                    recordProPurchase();
                    Toast.makeText(this, "BOOM!", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    launchPurchaseFlow();

                    // The value 0 marks that the purchase flow was started, and it is set even
                    // when launchPurchaseFlow caught an exception.
                    purchaseResultCode = 0;
                }

                break;

            case R.id.cancel_imageView:
                onBackPressed();
                break;
        }
    }

    private void launchPurchaseFlow() {
        try {
            // RC_REQUEST is the request code the helper later recognizes in handleActivityResult.
            iabHelper.launchPurchaseFlow(this, "simpler_pro", RC_REQUEST, purchaseFinishedListener);
        } catch(Exception e) {
            e.printStackTrace();
            showError(e.getMessage());
            AnalyticsUtils.logCrashlyticsException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(iabHelper == null) {
            return;
        }

        // The superclass sees the result only when the helper did not consume it as its own
        // purchase response.
        if(!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every exit path (the cancel icon, the success dialogs and the back key) leaves with the
        // slide-down animation.
        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
    }
    // endregion

    // region Analytics Session
    @Override
    protected void onStart() {
        super.onStart();

        AnalyticsUtils.googleAnalyticsEnterScreen(getClass().getSimpleName());
        // The session started here is paired with stopSession in onStop.
        AnalyticsUtils.startSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        AnalyticsUtils.stopSession(this);
    }
    // endregion

    // region Dialogs
    private void showPurchaseSuccess() {
        String appName = PackageLogic.getInstance().getAppName(this);
        String message = String.format(getString(R.string.Your_purchase_was_successful), appName);
        showTitledDialog(getString(R.string.Thank_you), message);
    }

    private void showPurchaseRestored() {
        String appName = PackageLogic.getInstance().getAppName(this);
        String message = String.format(getString(R.string.Your_purchase_was_restored), appName);
        showTitledDialog(getString(R.string.Purchase_restored_successfully), message);
    }

    private void showTitledDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // The dialog cannot be dismissed, so OK is the only way out, and it also closes this
        // screen through onBackPressed.
        builder.setCancelable(false);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        };
        builder.setPositiveButton(getString(R.string.OK), listener);
        builder.show();
    }

    void showError(String errorDescription) {
        // Every error message is prefixed with "Error: " and shown in the plain message dialog.
        showMessageDialog("Error: " + errorDescription);
    }
    // endregion

    // region Product Records
    void showMessageDialog(String message) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setMessage(message);
        // A null listener means OK only dismisses the dialog, and the upgrade screen stays open.
        dlg.setNeutralButton(getString(R.string.OK), null);
        dlg.create().show();
    }

    private void recordProPurchase() {
        BillingLogic.getInstance().onProductPurchased(goProAction);
        // Recording notifies BillingLogic with the go-pro action and then broadcasts a ValidEvent
        // to any EventBus subscribers.
        EventBus.getDefault().post(new ValidEvent());
    }
    // endregion
}
