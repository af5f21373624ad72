/*
 * Shows a full-screen Pro upgrade page: a RecyclerView lists a header, a set of features chosen by
 * the app's package type and a bottom spacer, and a button starts the in-app purchase of the
 * "simpler_pro" SKU. On creation it gets the shared IabHelper from BillingLogic, runs setup if
 * needed, then queries the inventory; an existing purchase of that SKU counts as restored. Both a
 * restore and a successful purchase go through markProPurchased, which records the purchase and
 * posts a ValidEvent, and then show a dialog whose OK button closes the screen. purchaseState and
 * goProAction are written by several callbacks and reported once in onDestroy, which also disposes
 * the helper and nulls it so that late billing callbacks are ignored.
 */
package com.milavio.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.milavio.utils.Iab.IabHelper;
import com.milavio.utils.Iab.IabResult;
import com.milavio.utils.Iab.Inventory;
import com.milavio.utils.Iab.Purchase;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpgradeFullScreenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to launchPurchaseFlow; IabHelper.handleActivityResult uses it to
     * recognise the billing result delivered to onActivityResult.
     */
    public static final int RC_REQUEST = 177;

    /**
     * Built once in onCreate before the adapter is attached; the adapter indexes this list
     * directly by position, so its order is the on-screen order.
     */
    private ArrayList<ListItem> items;

    // Reported to analytics on destroy: 2 = dismissed, 1 = purchase restored, 0 = purchase flow started
    private int purchaseState = 2;
    /**
     * Read from the launching intent's "go_pro_action" extra; passed to BillingLogic when Pro is
     * recorded and to every analytics call, so it may be null if the extra was absent.
     */
    private String goProAction;

    // The helper object
    private IabHelper iabHelper;

    // Listener that's called when we finish querying the items and subscriptions we own
    private IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // The null helper check drops results that arrive after onDestroy has disposed the
            // helper; a null inventory means the query produced nothing usable, so nothing is
            // restored.
            if (iabHelper == null || inventory == null) {
                return;
            }

            Purchase purchase = inventory.getPurchase("simpler_pro");
            boolean purchaseRestored = purchase != null;
            // Restoration is silent when no purchase exists; only an owned "simpler_pro" purchase
            // changes state, setting purchaseState to 1 for the destroy-time report.
            if (purchaseRestored) {
                markProPurchased();
                showPurchaseRestored();
                purchaseState = 1;
            }
        }
    };

    // Callback for when a purchase is finished
    private IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Same guard as the inventory listener: callbacks after onDestroy are ignored.
            if (iabHelper == null) {
                return;
            }

            // A failure is only logged and sent to analytics; no dialog is shown and the screen
            // stays open, so the user can tap the button again.
            if (result.isFailure()) {
                String errorMessage = String.format("[code = %s] [message = %s]", result.getResponse(), result.getMessage());
                Logger.e("onPurchaseFailure: " + errorMessage);
                AnalyticsUtils.onPurchaseFailure("Pro", errorMessage);
            } else {
                markProPurchased();
                showPurchaseSuccess();
                AnalyticsUtils.goProScreenProductPurchased(goProAction);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_full_screen);
        // Purchase success also reports goProAction to analytics, the same value used for the
        // appearance and destroy-time events.
        setActivityColors();

        // Billing
        iabHelper = BillingLogic.getInstance().getIabHelper(this);
        iabHelper.enableDebugLogging(false);
        // A helper shared through BillingLogic may already be set up, in which case the inventory
        // query runs at once; otherwise it runs from the setup callback, and a setup failure shows
        // an error dialog and logs an exception instead of querying.
        if (iabHelper.isSetupDone()) {
            queryInventory();
        } else {
            iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (result.isSuccess() && !result.isFailure()) {
                        queryInventory();
                    } else {
                        String errorMessage = "Problem setting up in-app billing: " + result;
                        showError(errorMessage);
                        AnalyticsUtils.logCrashlyticsException(new Exception(errorMessage));
                    }
                }
            });
        }

        Button getProButton = (Button) findViewById(R.id.get_pro_textView);
        // Button colour comes from UpgradeLogic rather than the theme, so it can differ from the
        // primary colour used on the feature icons.
        UiUtils.styleEnabledButton(getProButton, UpgradeLogic.getInstance().getUpgradeButtonColor());
        getProButton.setOnClickListener(this);

        // The list must be filled before the adapter is created, because getItemCount reads
        // items.size() directly.
        buildItemList();
        RecyclerView listView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        UpgradeAdapter customAdapter = new UpgradeAdapter();
        listView.setAdapter(customAdapter);

        goProAction = getIntent().getStringExtra("go_pro_action");
        AnalyticsUtils.goProScreenAppearance(goProAction);
    }

    /**
     * Asks for details on the single "simpler_pro" SKU; the true argument requests extra details
     * for the listed SKUs, and the result arrives asynchronously in inventoryListener.
     */
    private void queryInventory() {
        try {
            List<String> skus = new ArrayList<>();
            skus.add("simpler_pro");
            iabHelper.queryInventoryAsync(true, skus, null, inventoryListener);
        } catch (Exception e) {
            // NOP
        }
    }

    @Override
    public void onDestroy() {
        // Disposal happens before the analytics report; nulling the field is what the listener
        // guards and onActivityResult check to ignore late callbacks.
        if (iabHelper != null) {
            iabHelper.disposeWhenFinished();
            iabHelper = null;
        }
        // purchaseState is whatever the last event set: 2 if nothing happened, 1 after a restore,
        // 0 once the purchase button launched the flow (a later tap overwrites a restore).
        AnalyticsUtils.upgradeScreenAnalytics(goProAction, purchaseState);
        super.onDestroy();
    }

    /**
     * Produces header, features, spacer in that order; for example the dialer app yields 3 items,
     * merge or backup apps 6, and any other package 8.
     */
    private void buildItemList() {
        items = new ArrayList<>();
        items.add(new HeaderItem());
        addFeatureItems();
        items.add(new SpacerItem());
    }

    /**
     * The dialer check comes first, so a package that reports both dialer and merge/backup gets
     * only the dialer list.
     */
    private void addFeatureItems() {
        if (PackageLogic.getInstance().isDialerApp()) {
            addDialerItems();
        } else if (PackageLogic.getInstance().isMergeApp() || PackageLogic.getInstance().isBackupApp()) {
            addMergeAndBackupItems();
        } else {
            addFullItems();
        }
    }

    private void addMergeAndBackupItems() {
        items.add(new FeatureItem(getString(R.string.Unlimited_merges), getString(R.string.Merge_all_duplicates_in_one_tap), R.drawable.ic_upgrade_merge));
        // The storage destinations are appended as fixed text after the localized prefix string.
        items.add(new FeatureItem(getString(R.string.Export_backups), getString(R.string.Save_your_contacts_in) + " Dropbox / Google Drive / Email", R.drawable.ic_upgrade_export));
        items.add(new FeatureItem(getString(R.string.Clean_up_your_contacts), getString(R.string.Simply_remove__unnecessary_contacts), R.drawable.ic_upgrade_cleanup));
        items.add(new FeatureItem(getString(R.string.Theme_colors), getString(R.string.Unlock_all_theme_colors), R.drawable.ic_upgrade_themes));
    }

    private void addDialerItems() {
        items.add(new FeatureItem(getString(R.string.Theme_colors), getString(R.string.Unlock_all_theme_colors), R.drawable.ic_upgrade_themes));
    }

    private void addFullItems() {
        items.add(new FeatureItem(getString(R.string.Unlimited_merges), getString(R.string.Merge_all_duplicates_in_one_tap), R.drawable.ic_upgrade_merge));
        items.add(new FeatureItem(getString(R.string.Clean_up_your_contacts), getString(R.string.Simply_remove__unnecessary_contacts), R.drawable.ic_upgrade_cleanup));
        items.add(new FeatureItem(getString(R.string.Export_backups), getString(R.string.Save_your_contacts_in) + " Dropbox / Google Drive / Email", R.drawable.ic_upgrade_export));
        items.add(new FeatureItem(getString(R.string.Send_group_text_and_email), getString(R.string.Send_to_unlimited_number_of_contacts), R.drawable.ic_upgrade_group_text));
        items.add(new FeatureItem(getString(R.string.Theme_colors), getString(R.string.Unlock_all_theme_colors), R.drawable.ic_upgrade_themes));
        items.add(new FeatureItem(getString(R.string.Attach_images_videos), getString(R.string.Add_attachments_to_group_text_email), R.drawable.ic_upgrade_attachment));
    }

    @Override
    public void onClick(View v) {
        // When BillingLogic.isException returns true for this activity, Pro is recorded directly
        // and the screen closes without launching billing; otherwise the purchase flow starts and
        // purchaseState becomes 0.
        if (v.getId() == R.id.get_pro_textView) {
            if (BillingLogic.getInstance().isException(this)) {
                markProPurchased();
                Toast.makeText(this, "BOOM!", Toast.LENGTH_SHORT).show();
                onBackPressed();
            } else {
                launchPurchaseFlow();
                purchaseState = 0;
            }
        }
    }

    /**
     * Any exception while launching is shown to the user as an error dialog and sent to
     * Crashlytics; the result of a launched flow comes back through onActivityResult to
     * purchaseListener.
     */
    private void launchPurchaseFlow() {
        try {
            iabHelper.launchPurchaseFlow(this, "simpler_pro", RC_REQUEST, purchaseListener);
        } catch (Exception e) {
            e.printStackTrace();
            showError(e.getMessage());
            AnalyticsUtils.logCrashlyticsException(e);
        }
    }

    /**
     * Shared by restore, purchase and the isException path; the posted ValidEvent lets other
     * EventBus subscribers react to the new Pro state.
     */
    private void markProPurchased() {
        BillingLogic.getInstance().onProductPurchased(goProAction);
        EventBus.getDefault().post(new ValidEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After onDestroy the helper is null and the result is dropped without calling super.
        if (iabHelper == null) {
            return;
        }
        // handleActivityResult returns false for request codes it does not own, and only those are
        // passed on to the base class.
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after every close path (close icon, dialog OK, isException path) so the page
        // always exits with the slide-down animation.
        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
    }

    private class UpgradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final LayoutInflater inflater;

        public UpgradeAdapter() {
            inflater = LayoutInflater.from(UpgradeFullScreenActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The spacer is a bare View whose minimum height is 72dp converted to pixels, e.g.
            // 144px on a density-2.0 screen; any unknown view type returns null.
            switch (viewType) {
                case ListItem.VIEW_TYPE_HEADER:
                    View headerView = inflater.inflate(R.layout.upgrade_header_list_item, parent, false);
                    return new HeaderViewHolder(headerView);

                case ListItem.VIEW_TYPE_FEATURE:
                    View featureView = inflater.inflate(R.layout.upgrade_feature_list_item, parent, false);
                    return new FeatureViewHolder(featureView);

                case ListItem.VIEW_TYPE_SPACER:
                    View view = new View(UpgradeFullScreenActivity.this);
                    view.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics()));
                    return new SpacerViewHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListItem items = UpgradeFullScreenActivity.this.items.get(position);
            // Only feature rows need binding; the header fills itself in its view holder's
            // constructor and the spacer has no content.
            switch (getItemViewType(position)) {
                case ListItem.VIEW_TYPE_FEATURE:
                    bindFeatureItem((FeatureItem) items, (FeatureViewHolder) holder);
                    break;
            }
        }

        private void bindFeatureItem(FeatureItem item, FeatureViewHolder viewHolder) {
            viewHolder.titleView.setText(item.title);
            viewHolder.subtitleView.setText(item.subtitle);
            viewHolder.iconView.setImageResource(item.iconResId);
        }

        @Override
        public int getItemCount() {
            return UpgradeFullScreenActivity.this.items.size();
        }

        /**
         * The view type is stored on each ListItem, so onCreateViewHolder's switch must cover
         * every value the ListItem constants define.
         */
        @Override
        public int getItemViewType(int position) {
            ListItem items = UpgradeFullScreenActivity.this.items.get(position);
            return items.getViewType();
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);

            // Header content is set once at creation from the launching intent, which works
            // because the list holds exactly one header.
            TextView detailsView = (TextView) itemView.findViewById(R.id.details_text_view);
            String detailText = getIntent().getStringExtra("go_pro_details_text");
            int detailsTextColor = UpgradeLogic.getInstance().getUpgradeLimitationTextColor(UpgradeFullScreenActivity.this);

            // A missing or empty "go_pro_details_text" extra falls back to UpgradeLogic's default
            // text and swaps the limitation colour for the theme subtitle colour; a supplied text
            // keeps the limitation colour.
            if (detailText == null || detailText.isEmpty()) {
                detailText = UpgradeLogic.getInstance().getProTextDefault(UpgradeFullScreenActivity.this);
                detailsTextColor = getResources().getColor(ThemeUtils.getSubtitleColor());
            }
            detailsView.setText(detailText);
            detailsView.setTextColor(detailsTextColor);

            ImageView appIconView = (ImageView) itemView.findViewById(R.id.app_icon_imageView);
            appIconView.setImageResource(PackageLogic.getInstance().getAppAboutIconResId());
            ImageView closeImageView = (ImageView) itemView.findViewById(R.id.close_image_view);
            closeImageView.setColorFilter(getResources().getColor(R.color.subtitle_extra_light), PorterDuff.Mode.SRC_IN);
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    private class FeatureViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;

        /**
         * Colours and tint are applied once per holder here, so binding only needs to set text and
         * icon; recycled holders keep the theme colours from creation.
         */
        public FeatureViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title_text_view);
            subtitleView = (TextView) itemView.findViewById(R.id.subtitle_text_view);
            iconView = (ImageView) itemView.findViewById(R.id.image_view);

            titleView.setTextColor(getResources().getColor(ThemeUtils.getTitleColor()));
            subtitleView.setTextColor(getResources().getColor(ThemeUtils.getSubtitleColor()));
            iconView.setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    private class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    private abstract class ListItem {

        protected int viewType;
        public static final int VIEW_TYPE_HEADER = 0;
        public static final int VIEW_TYPE_FEATURE = 1;
        /**
         * Negative for the spacer while header and feature use 0 and 1; all three must stay
         * distinct because the adapter switches on them.
         */
        public static final int VIEW_TYPE_SPACER = -1;

        public ListItem(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }

    private class HeaderItem extends ListItem {

        public HeaderItem() {
            super(VIEW_TYPE_HEADER);
        }
    }

    private class FeatureItem extends ListItem {

        public String title;
        public String subtitle;
        public int iconResId;

        public FeatureItem(String title, String subtitle, int iconResId) {
            super(VIEW_TYPE_FEATURE);
            this.title = title;
            this.subtitle = subtitle;
            this.iconResId = iconResId;
        }
    }

    private class SpacerItem extends ListItem {

        public SpacerItem() {
            super(VIEW_TYPE_SPACER);
        }
    }

    private void showPurchaseSuccess() {
        String proFeatures = PackageLogic.getInstance().getAppName(this);
        // The localized string is expected to contain a format placeholder that receives the app
        // name from PackageLogic.
        String message = String.format(getString(R.string.Your_purchase_was_successful), proFeatures);
        showAlertDialog(getString(R.string.Thank_you), message);
    }

    private void showPurchaseRestored() {
        String proFeatures = PackageLogic.getInstance().getAppName(this);
        String message = String.format(getString(R.string.Your_purchase_was_restored), proFeatures);
        showAlertDialog(getString(R.string.Purchase_restored_successfully), message);
    }

    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable, so the dialog can only be left through OK, which closes the whole
        // activity.
        builder.setCancelable(false);

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialismiss, int which) {
                UpgradeFullScreenActivity.this.onBackPressed();
            }
        };
        builder.setPositiveButton(getString(R.string.OK), onClickListener);
        builder.show();
    }

    void showError(String message) {
        showErrorDialog("Error: " + message);
    }

    /**
     * The neutral button has no listener, so it only dismisses the dialog and the upgrade screen
     * stays open.
     */
    void showErrorDialog(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);
        alert.setNeutralButton(getString(R.string.OK), null);
        alert.create().show();
    }
}
