/*
 * Shows the user the progress of updating contact photos. onCreate registers with EventBus, reads
 * the selected photo count from SyncLogic, prepares the views, and then starts a background task
 * that runs SyncLogic.updatePhotosInDatabase and clears Glide's disk cache. Each
 * FacebookPhotoSyncEvent arrives on the main thread, shows that contact's name and photo, and
 * moves the counter up by one. When the counter equals the selected count, the completion state is
 * shown. The back key is swallowed, so the Done button is the exit. onDestroy unregisters, deletes
 * the downloaded images and stops keeping the screen on.
 */
package com.milavio.ui.activities;

import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milavio.R;
import com.milavio.events.FacebookPhotoSyncEvent;
import com.milavio.logic.RateLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.SyncLogic;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenting the user with the progress of updating the contacts' photos.
 */
public class SyncPhotosProcessActivity extends BaseActivity {

    // region Constants
    public static final int REQUEST_CODE = 41;
    // endregion

    // region Views
    private LinearLayout avatarLayout;
    private LinearLayout progressLayout;
    private ContactAvatar avatarView;
    private TextView contactNameView;
    private ProgressBar progressBar;
    private TextView progressTextView;
    private TextView headlineView;
    private Button doneButton;
    private ImageView checkImageView;
    private ImageView circleImageView;
    // endregion

    // region Members
    private int selectedPhotosCount;
    // endregion

    // region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_photos_process);

        // Registration happens before startPhotoSync so that no event posted by the background
        // work arrives while the activity is not yet subscribed.
        EventBus.getDefault().register(this);
        // The screen is kept awake for the whole sync, and onDestroy turns this off again.
        UiUtils.keepScreenOn(this, true);

        avatarLayout = (LinearLayout)findViewById(R.id.avatar_layout);
        progressLayout = (LinearLayout)findViewById(R.id.progress_layout);
        avatarView = (ContactAvatar)findViewById(R.id.avatar_view);
        contactNameView = (TextView)findViewById(R.id.contact_name_text_view);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        progressTextView = (TextView)findViewById(R.id.progress_text_view);
        doneButton = (Button)findViewById(R.id.done);
        checkImageView = (ImageView)findViewById(R.id.check_image_view);
        circleImageView = (ImageView)findViewById(R.id.circle_image);

        // This total serves as both the progress bar maximum and the value at which updateProgress
        // declares the sync complete.
        selectedPhotosCount = SyncLogic.getInstance().getSelectedPhotosCount();
        progressBar.setMax(selectedPhotosCount);
        progressBar.setProgress(-1);

        UiUtils.styleEnabledButton(doneButton, SettingsLogic.getPrimaryColor());
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the superclass directly because this class overrides onBackPressed
                // with an empty body, which leaves this button as the way out.
                SyncPhotosProcessActivity.super.onBackPressed();
            }
        });
        // The button stays invisible and disabled until onSyncComplete fades it in and enables it.
        doneButton.setAlpha(0);
        doneButton.setEnabled(false);

        contactNameView.setTextColor(ContextCompat.getColor(this, ThemeUtils.getTitleColor()));
        progressTextView.setTextColor(ContextCompat.getColor(this, ThemeUtils.getSubtitleColor()));

        // This shows "0 of N". If selectedPhotosCount is 0, this call already equals the total and
        // runs onSyncComplete, before headlineView is assigned below, which is why onSyncComplete
        // checks headlineView for null.
        updateProgress(0);

        headlineView = (TextView)findViewById(R.id.headline);
        String msgUpdating = String.format("%s...", getString(R.string.Updating));
        headlineView.setText(msgUpdating);
        headlineView.setTextColor(SettingsLogic.getPrimaryColor());

        startPhotoSync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        SyncLogic.getInstance().deleteFacebookImagesFromDisk();
        UiUtils.keepScreenOn(this, false);
    }
    // endregion

    // region Private Methods
    private void startPhotoSync() {
        // Running on THREAD_POOL_EXECUTOR lets the task run in parallel instead of waiting on
        // AsyncTask's serial default executor. The task publishes no progress itself, so the
        // screen advances only through events.
        new AsyncTask<Void, Integer, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                SyncLogic.getInstance().updatePhotosInDatabase(SyncPhotosProcessActivity.this);
                // Glide requires clearDiskCache to run off the main thread, which is why it sits
                // in doInBackground.
                Glide.get(SyncPhotosProcessActivity.this).clearDiskCache();
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * MAIN delivery lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFacebookPhotoSyncEvent(FacebookPhotoSyncEvent event) {
        contactNameView.setText(event.displayName);
        RoundedBitmapDrawable bitmap = RoundedBitmapDrawableFactory.create(getResources(), event.filePath);
        bitmap.setCircular(true);
        avatarView.showBitmapOnUI(bitmap.getBitmap());
        // The count is kept in the progress bar itself, so after the third event it becomes 3.
        updateProgress(progressBar.getProgress() + 1);
    }

    private void updateProgress(int current) {
        progressBar.setProgress(current);
        String text = String.format(getString(R.string.Updating_contact_s_of_s), current, selectedPhotosCount);
        progressTextView.setText(text);

        // The first processed contact fades in the avatar and progress areas over 500 ms.
        if(current == 1) {
            showProgressLayouts();
        }

        // An exact match is needed, so with 5 selected photos completion fires on the fifth event.
        if(current == selectedPhotosCount) {
            onSyncComplete();
        }
    }

    private void showProgressLayouts() {
        avatarLayout.animate().alpha(1).setDuration(500);
        progressLayout.animate().alpha(1).setDuration(500);
    }

    private void onSyncComplete() {
        // Glide's clearMemory must run on the main thread, which holds here because this is
        // reached from the MAIN-mode handler or onCreate.
        Glide.get(this).clearMemory();

        contactNameView.animate().alpha(0).setDuration(500);
        //circle image
        circleImageView.setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        avatarView.setVisibility(View.GONE);
        checkImageView.setVisibility(View.VISIBLE);
        doneButton.setEnabled(true);
        doneButton.animate().alpha(1).setDuration(500);
        if(headlineView != null) {
            headlineView.setText(R.string.Update_Completed);
        }
        // Completing the sync clears the badge flag held by SyncLogic.
        SyncLogic.getInstance().setShouldShowBadge(false);

        // A finished sync counts as one user action for RateLogic.
        RateLogic.getInstance().increaseUserActions();
    }
    // endregion

    // region Back
    @Override
    public void onBackPressed() {
        //nothing
    }
    // endregion
}
