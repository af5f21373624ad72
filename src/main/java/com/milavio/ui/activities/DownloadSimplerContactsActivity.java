/*
 * Shows a screen asking the user to install a companion app, either the contacts or the backup
 * one, chosen by the serializable app_promote_type intent extra. onCreate resolves the type first,
 * because the tracking, banner, text, icon and store methods all switch on it. It then wires the
 * download button to open the store. On Lollipop and later it also colours the status bar and sets
 * the task description. openStore finishes the activity on every path.
 */
package com.milavio.ui.activities;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.logic.PackageLogic;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.UiUtils;

public class DownloadSimplerContactsActivity extends BaseActivity {

    /**
     * Names the promoted app; any value other than BACKUP falls through to the contacts content.
     */
    public enum AppDownloadType{
        CONTACTS,
        BACKUP
    }

    /**
     * Not null after onCreate has resolved it, which the switches and comparisons below depend on.
     */
    private AppDownloadType appDownloadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_simpler_contacts);

        // create the status bar for the lollipop version if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the window draw the system bar backgrounds
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // set the colors
            int color = Color.parseColor("#2D9FF7");
            getWindow().setStatusBarColor(color);

            // The task description uses the current app's name and icon, not the promoted app's,
            // with the same colour as the status bar.
            PackageLogic packageLogic = PackageLogic.getInstance();
            String businessName = packageLogic.getAppName(this);
            int iconResId = packageLogic.getAppAboutIconResId();

            // create the bitmap from the icon
            Bitmap launcherIcon = BitmapFactory.decodeResource(getResources(), iconResId);

            // set the task description
            setTaskDescription(new ActivityManager.TaskDescription(businessName, launcherIcon, color));
        }

        // Without the extra the contacts variant shows, as for any type other than BACKUP.
        appDownloadType = (AppDownloadType) getIntent().getSerializableExtra("app_promote_type");
        if (appDownloadType == null) appDownloadType = AppDownloadType.CONTACTS;

        trackScreen();

        setBannerImage();
        setThankYouText();
        setAppIcons();

        Button openStoreButton = (Button) findViewById(R.id.download_layout);
        UiUtils.styleEnabledButton(openStoreButton, getResources().getColor(R.color.color_primary));
        openStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore();
                // Logged after openStore returns, by which point finish has already been
                // requested.
                AnalyticsUtils.openGooglePlayFromDialerApp();
            }
        });
    }

    private void trackScreen(){
        switch (appDownloadType){
            case BACKUP:
                AnalyticsUtils.openDownloadSimplerBackupScreen();
                break;
            case CONTACTS:
            default:
                AnalyticsUtils.openDownloadSimplerContactsScreen();
                break;
        }

    }

    private void setBannerImage(){
        ImageView bannerImageView = (ImageView) findViewById(R.id.banner_image_view);

        switch (appDownloadType){
            case BACKUP:
                bannerImageView.setImageResource(R.drawable.simpler_backup_cover);
                break;
            case CONTACTS:
            default:
                bannerImageView.setImageResource(R.drawable.simpler_contacts_cover);
                break;
        }
    }

    /**
     * Joins two formatted sentences with a space: thanks naming the current app, then a request to
     * download the promoted app from Google Play.
     */
    private void setThankYouText() {
        TextView textView = (TextView) findViewById(R.id.thank_you_text_view);

        String thankYou = String.format(getString(R.string.Thanks_for_downloading_s), PackageLogic.getInstance().getAppName(this));

        StringBuilder sb = new StringBuilder(thankYou);
        sb.append(" ");

        if (appDownloadType == AppDownloadType.BACKUP){
            sb.append(String.format(getString(R.string.To_restore_contacts_please_download_s_from_Google_Play),
                    getString(R.string.Simpler_backup)));
        } else {
            sb.append(String.format(getString(R.string.To_use_this_feature_please_download_s_from_Google_Play),
                    getString(R.string.Simpler_contacts)));
        }

        textView.setText(sb.toString());
    }

    /**
     * The first icon is always the current app's about icon; the second is the promoted app's
     * launcher icon, chosen by the type.
     */
    private void setAppIcons(){
        ImageView currentApp = (ImageView) findViewById(R.id.current_app_icon);
        currentApp.setImageResource(PackageLogic.getInstance().getAppAboutIconResId());

        ImageView backupTarget = (ImageView) findViewById(R.id.target_app_image_view);

        switch (appDownloadType){
            case BACKUP:
                backupTarget.setImageResource(R.drawable.ic_launcher_backup);
                break;
            case CONTACTS:
            default:
                backupTarget.setImageResource(R.drawable.ic_launcher_contacts);
                break;
        }
    }

    /**
     * Tries the store app's market scheme first. If no activity handles it,
     * ActivityNotFoundException leads to the web page for the same listing, and a failure there is
     * only printed. The finally block calls finish on every path, including when both starts fail.
     */
    private void openStore() {
        try {
            String storeUrl;
            if (appDownloadType == AppDownloadType.BACKUP){
                storeUrl = "market://details?id=com.milavio.backup";
            } else {
                storeUrl = "market://details?id=com.milavio.contacts";
            }

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        } catch (ActivityNotFoundException anfe) {
            try {
                String storeUrl;
                if (appDownloadType == AppDownloadType.BACKUP){
                    storeUrl = "http://play.google.com/store/apps/details?id=com.milavio.backup";
                } else {
                    storeUrl = "http://play.google.com/store/apps/details?id=com.milavio.contacts";
                }

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            finish();
        }
    }
}
