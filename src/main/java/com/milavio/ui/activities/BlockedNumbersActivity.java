/*
 * Shows the user's blocked phone numbers and lets them add a number, unblock one, or switch
 * blocking of anonymous calls on and off. Each action first checks whether the app is the default
 * dialer, which is requested with request code 1000 and handled in onActivityResult. Adding a
 * number also needs a social login, whose result arrives as a LoginEvent on the EventBus, and
 * notification access, which is checked again in onResume after a trip to settings. The anonymous
 * switch needs the login and the default dialer role. The activity and its inner adapter and view
 * holder share the numbers list: each change edits the list, notifies the adapter, refreshes the
 * empty view and then updates BlockLogic.
 */
package com.milavio.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.milavio.R;
import com.milavio.domain.features.call_log.models.CallLogContact;
import com.milavio.domain.features.caller_id.models.Caller;
import com.milavio.events.LoginEvent;
import com.milavio.logic.BlockLogic;
import com.milavio.logic.CallLogLogic;
import com.milavio.logic.CallerIdLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.UserManager;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.core.utils.DialerUtils;
import com.milavio.utils.DialogUtils;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.ViewUtilsKt;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, so login results
 * reach onLoginEvent only while the screen exists.
 */
public class BlockedNumbersActivity extends BaseActivity {

  /**
   * Blocked numbers as shown, newest first, without the anonymous-call key. The list stays null
   * until loadBlockedNumbers runs, which happens only once the app is the default dialer;
   * getItemCount and updateEmptyView treat null as empty.
   */
  private ArrayList numbers;
  private BlockedNumberAdapter adapter;
  private RecyclerView recyclerView;
  private TextView noNumbersTextView;
  private CardView defaultDialerAlert;
  private SwitchCompat anonymousSwitch;
  /**
   * Set just before opening the notification access settings, and used up by the next onResume.
   */
  private boolean pendingPermissionCheck;
  /**
   * Decides what the next LoginEvent does: turn the switch back on, or continue the add-number
   * flow. The FAB path clears it.
   */
  private boolean pendingSwitchLogin; // true when user toggled anonymous switch and is logging in

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_blocked_numbers);

    Toolbar toolbar = findViewById(R.id.toolbar);

    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(R.string.blocked_numbers);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
    }

    setActivityColors();

    EventBus.getDefault().register(this);

    recyclerView = findViewById(R.id.recyclerView);

    defaultDialerAlert = findViewById(R.id.default_dialer_alert);
    defaultDialerAlert.setCardBackgroundColor(SettingsLogic.getPrimaryColor());
    ((ImageView) defaultDialerAlert.findViewById(R.id.missed_image_background)).setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
    ((ImageView) defaultDialerAlert.findViewById(R.id.missed_image)).setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
    ((TextView) defaultDialerAlert.findViewById(R.id.subtitle)).setText(String.format("Set %s as default to manage blocked phone numbers", PackageLogic.getInstance().getAppName(this)));

    noNumbersTextView = findViewById(R.id.no_numbers_textView);
    noNumbersTextView.setTextColor(ContextCompat.getColor(this, ThemeUtils.getSubtitleColor()));

    pendingPermissionCheck = false;

    // Without the dialer role the list is never loaded, so only the empty text and the alert card
    // show; tapping the card asks for the role.
    if (DialerUtils.INSTANCE.isDefaultDialer(this, getPackageName())) {
      defaultDialerAlert.setVisibility(View.GONE);
      loadBlockedNumbers();
    } else {
      defaultDialerAlert.setVisibility(View.VISIBLE);
      defaultDialerAlert.setOnClickListener(this::onDialerAlertCreateClick);
    }

    FloatingActionButton addFab = findViewById(R.id.add_fab);
    addFab.setOnClickListener(__ -> onAddClick());
    addFab.setBackgroundTintList(ColorStateList.valueOf(SettingsLogic.getPrimaryColor()));

    anonymousSwitch = findViewById(R.id.switch_view);
    ViewUtilsKt.setThemeColor(anonymousSwitch);
    // A click listener is used rather than a checked-change listener, so setChecked on the next
    // line and in onLoginEvent does not run the handler by itself.
    anonymousSwitch.setOnClickListener(__ -> onAnonymousSwitchChanged());
    anonymousSwitch.setChecked(BlockLogic.getInstance().isAnonymousCallsBlocked());

    findViewById(R.id.switch_divider).setBackgroundResource(ThemeUtils.getDividerColor());

    pendingSwitchLogin = false;

    // Runs with numbers still null when the app is not the default dialer, which shows the empty
    // text.
    updateEmptyView();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Replaces the default exit animation with a slide-down after the activity finishes.
    overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is cleared first so later resumes don't reopen the dialog. If the user came back
    // without granting access, or is no longer logged in, nothing happens.
    if (pendingPermissionCheck) {
      pendingPermissionCheck = false;
      if (UserManager.Companion.getInstance().isSocialUser() && PermissionUtils.hasNotificationAccess(this)) {
        showAddNumberDialog();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginEvent(LoginEvent event) {
    // The login began from the switch, so the switch is turned back on and the handler is called
    // again. Now logged in, it either enables blocking or asks for the dialer role.
    if (pendingSwitchLogin) {
      anonymousSwitch.setChecked(true);
      onAnonymousSwitchChanged();
      return;
    }
    // Otherwise the login began from the FAB, so the add flow continues at the notification access
    // step.
    if (!PermissionUtils.hasNotificationAccess(this)) {
      showNotificationAccessDialog();
      return;
    }
    showAddNumberDialog();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 1000 matches requestDefaultDialer. Any other result code leaves the screen as it is.
    if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
      if (DialerUtils.INSTANCE.isDefaultDialer(this, getPackageName())) {
        defaultDialerAlert.setVisibility(View.GONE);
        loadBlockedNumbers();
        updateEmptyView();
        // Applies a switch the user turned on before the role was granted, since
        // onAnonymousSwitchChanged only asked for the role then.
        if (anonymousSwitch.isChecked()) {
          BlockLogic.getInstance().setAnonymousCallsBlocked(true);
        }
      } else {
        defaultDialerAlert.setVisibility(View.VISIBLE);
        // Has the same effect as the listener set in onCreate; both request the role again.
        defaultDialerAlert.setOnClickListener(this::onDialerAlertResultClick);
      }
    }
  }

  private void onDialerAlertCreateClick(View view) {
    requestDefaultDialer();
  }

  private void onDialerAlertResultClick(View view) {
    requestDefaultDialer();
  }

  private void onAddClick() {
    // The checks run in a fixed order: dialer role, login, notification access, then the dialog.
    // Each failed check starts its own flow and returns.
    if (!DialerUtils.INSTANCE.isDefaultDialer(this, getPackageName())) {
      requestDefaultDialer();
      return;
    }
    if (!UserManager.Companion.getInstance().isSocialUser()) {
      // Cleared so that the LoginEvent from this login continues adding a number instead of
      // re-enabling the switch.
      pendingSwitchLogin = false;
      Intent intent = new Intent(this, LoginBottomSheetActivity.class);
      intent.putExtra("extra_subtitle_text_res_id", R.string.Please_login_to_block_numbers);
      intent.putExtra("extra_came_from", "block_number_from_list_screen_FAB_click");
      startActivity(intent);
      return;
    }
    if (!PermissionUtils.hasNotificationAccess(this)) {
      showNotificationAccessDialog();
      return;
    }
    showAddNumberDialog();
  }

  private void onAnonymousSwitchChanged() {
    // Turning the switch off needs no checks and takes effect at once.
    if (!anonymousSwitch.isChecked()) {
      BlockLogic.getInstance().setAnonymousCallsBlocked(false);
      return;
    }
    if (UserManager.Companion.getInstance().isSocialUser()) {
      if (DialerUtils.INSTANCE.isDefaultDialer(this, getPackageName())) {
        BlockLogic.getInstance().setAnonymousCallsBlocked(true);
      } else {
        // The switch stays on; onActivityResult enables blocking if the role is granted.
        requestDefaultDialer();
      }
    } else {
      // The switch is shown as off until the login finishes and onLoginEvent turns it back on.
      anonymousSwitch.setChecked(false);
      pendingSwitchLogin = true;
      Intent intent = new Intent(this, LoginBottomSheetActivity.class);
      intent.putExtra("extra_subtitle_text_res_id", R.string.Please_login_to_block_numbers);
      intent.putExtra("extra_came_from", "block_number_from_list_screen_switched_on");
      startActivity(intent);
    }
  }

  private void requestDefaultDialer() {
    try {
      // Exceptions, such as no activity handling the intent, are printed and ignored; the screen
      // stays unchanged.
      startActivityForResult(DialerUtils.INSTANCE.getSetDefaultDialerIntent(this, getPackageName()), 1000);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void loadBlockedNumbers() {
    // The copy keeps the reversal out of BlockLogic's list. Reversing puts the most recently
    // stored numbers first, which matches blockNumber inserting at index 0. For example, stored
    // [A, anonymous_call_key, B] gives rows [B, A].
    ArrayList blockedNumbers = new ArrayList(BlockLogic.getInstance().getNumbers());
    Collections.reverse(blockedNumbers);
    numbers = new ArrayList();
    for (String number : (ArrayList<String>) blockedNumbers) {
      // BlockLogic's list can hold this key, which the anonymous switch represents, so it never
      // appears as a row.
      if (!"anonymous_call_key".equals(number)) {
        numbers.add(number);
      }
    }
    // A new adapter is attached on every load, including a second load from onActivityResult.
    adapter = new BlockedNumberAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  private void showAddNumberDialog() {
    View view = LayoutInflater.from(this).inflate(R.layout.add_blocked_number_edit_text_layout, null);
    AppCompatEditText editText = view.findViewById(R.id.edit_text);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.Block_a_number)
        .setView(view)
        .setPositiveButton(R.string.Block, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The text is passed as typed, without trimming; an empty field is ignored by
            // blockNumber.
            blockNumber(editText.getText().toString());
          }
        });
    AlertDialog dialog = builder.create();
    dialog.show();
    // Posted 50 ms later on the main thread, so the dialog's window is showing before focus and
    // the soft keyboard are requested.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }
    }, 50);
  }

  private void blockNumber(String number) {
    // Empty input closes the dialog without a message.
    if (number == null || number.isEmpty()) {
      return;
    }
    BlockLogic logic = BlockLogic.getInstance();
    // Duplicates are checked against BlockLogic, not against the local list.
    if (logic.isBlocked(number)) {
      Toast.makeText(this, R.string.This_number_already_blocked, Toast.LENGTH_SHORT).show();
      return;
    }
    // The row appears at the top before the number is stored. Without the dialer role the number
    // is shown but not passed to BlockLogic, and the role is requested instead.
    numbers.add(0, number);
    updateEmptyView();
    adapter.notifyItemInserted(0);
    if (DialerUtils.INSTANCE.isDefaultDialer(this, getPackageName())) {
      logic.blockNumber(number);
    } else {
      requestDefaultDialer();
    }
  }

  private void updateEmptyView() {
    // A null list means it was never loaded; it is treated like an empty one.
    if (numbers == null || numbers.isEmpty()) {
      noNumbersTextView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      noNumbersTextView.setVisibility(View.GONE);
    }
  }

  private void showNotificationAccessDialog() {
    DialogUtils.createSingleButtonDialog(
        this,
        String.format(getString(R.string.Please_enable_your_s_permission_in_settings), PackageLogic.getInstance().getAppName(this)),
        getString(R.string.Continue),
        (dialog, which) -> {
          // The flag is set before leaving for settings so that onResume checks access on return.
          pendingPermissionCheck = true;
          SettingsLogic.getInstance().startDeviceNotificationAccessSettings(this);
        }
    ).show();
  }

  private class BlockedNumberAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;

    public BlockedNumberAdapter() {
      inflater = LayoutInflater.from(BlockedNumbersActivity.this);
    }

    @Override
    public int getItemCount() {
      // Zero until the list is loaded.
      return numbers != null ? numbers.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BlockedNumberViewHolder h = (BlockedNumberViewHolder) holder;
      String number = (String) numbers.get(position);
      String name;
      String subtitle;
      // A call-log contact comes first: its name and id are used, with the number as subtitle.
      // Next comes a cached caller found on the server, which adds the badges. Otherwise the
      // number itself is the title and there is no subtitle.
      CallLogContact contact = CallLogLogic.getInstance().getCallLogContact(BlockedNumbersActivity.this, number);
      long contactId;
      boolean callerIdApproved;
      if (contact != null) {
        name = contact.getName();
        contactId = contact.getId();
        callerIdApproved = false;
        subtitle = number;
      } else {
        Caller caller = CallerIdLogic.getInstance().getCallerFromCache(number, System.currentTimeMillis());
        if (caller != null && caller.isExistOnServer()) {
          name = caller.getName();
          callerIdApproved = true;
          subtitle = number;
        } else {
          name = number;
          subtitle = null;
          callerIdApproved = false;
        }
        // For non-contacts the avatar id is the number parsed as a long, or -1 if parsing fails;
        // for example "5551234" gives 5551234 and "555-1234" gives -1.
        long parsedId = -1;
        try {
          parsedId = Long.parseLong(number);
        } catch (Exception ignored) {
        }
        contactId = parsedId;
      }
      h.avatar.showContactAvatar(name, contactId, false);
      h.titleText.setText(name);
      // When there is no subtitle, the view is hidden rather than left blank.
      if (subtitle == null || subtitle.isEmpty()) {
        h.subtitleText.setVisibility(View.GONE);
      } else {
        h.subtitleText.setText(subtitle);
        h.subtitleText.setVisibility(View.VISIBLE);
      }
      // The checkmark and both badge layers share one visibility, so they always show together.
      h.identifiedImage.setVisibility(callerIdApproved ? View.VISIBLE : View.GONE);
      h.callerIdBadge.setVisibility(callerIdApproved ? View.VISIBLE : View.GONE);
      h.callerIdBadgeBackground.setVisibility(callerIdApproved ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.blocked_number_item_layout, parent, false);
      return new BlockedNumberViewHolder(view);
    }
  }

  /**
   * Theme colours are applied once when a holder is created; recycled holders keep them.
   */
  private class BlockedNumberViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;
    TextView subtitleText;
    ContactAvatar avatar;
    ImageView callImage;
    ImageView identifiedImage;
    ImageView callerIdBadge;
    ImageView callerIdBadgeBackground;

    public BlockedNumberViewHolder(View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.contact_title_text_view);
      subtitleText = itemView.findViewById(R.id.contact_subtitle_text_view);
      avatar = itemView.findViewById(android.R.id.icon);
      callImage = itemView.findViewById(R.id.call_image_view);
      identifiedImage = itemView.findViewById(R.id.identified_image_view);
      callerIdBadge = itemView.findViewById(R.id.caller_id_badge);
      callerIdBadgeBackground = itemView.findViewById(R.id.caller_id_badge_background);
      titleText.setTextColor(ContextCompat.getColor(BlockedNumbersActivity.this, ThemeUtils.getTitleColor()));
      subtitleText.setTextColor(ContextCompat.getColor(BlockedNumbersActivity.this, ThemeUtils.getSubtitleColor()));
      callImage.setColorFilter(ContextCompat.getColor(BlockedNumbersActivity.this, ThemeUtils.getSubtitleExtraColor()), PorterDuff.Mode.SRC_IN);
      itemView.findViewById(R.id.divider).setBackgroundResource(ThemeUtils.getDividerColor());
      callerIdBadgeBackground.setColorFilter(ContextCompat.getColor(BlockedNumbersActivity.this, ThemeUtils.getScreenBackgroundColor()), PorterDuff.Mode.SRC_IN);
      int primaryColor = SettingsLogic.getPrimaryColor();
      callerIdBadge.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
      identifiedImage.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
      callImage.setOnClickListener(__ -> {
        // The position is read at click time because inserts and removals shift rows. NO_POSITION,
        // for example while a removal is in progress, is ignored.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        String number = (String) numbers.get(position);
        // The row is removed from the list and the adapter before BlockLogic unblocks the number.
        // This path does not check the dialer role.
        numbers.remove(position);
        adapter.notifyItemRemoved(position);
        updateEmptyView();
        BlockLogic logic = BlockLogic.getInstance();
        logic.unblockNumber(number);
      });
    }
  }
}
