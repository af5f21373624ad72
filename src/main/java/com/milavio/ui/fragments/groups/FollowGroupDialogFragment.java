/*
 * Shows a dialog describing one group (avatar, name, contact and follower counts) and lets the
 * user follow it. The group and preview text travel in the arguments bundle, while the callback
 * listener is kept only in a field, so a fragment rebuilt by the system has no listener until
 * setListener is called again; every use checks it for null. Tapping the button either asks the
 * listener for a login or runs a background follow request whose result drives the progress bar,
 * the error text and the listener callback. The finished flag turns true once that request returns
 * or the dialog is dismissed, and callers can poll it through isFinished.
 */
package com.milavio.ui.fragments.groups;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.data.SimplerError;
import com.milavio.data.groups.GroupMetaData;
import com.milavio.logic.LoginLogic;
import com.milavio.logic.ServerLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.ThemeUtils;
import com.milavio.utils.UiUtils;

import java.io.Serializable;

public class FollowGroupDialogFragment extends AppCompatDialogFragment
{
    //region Members
    private OnFollowGroupDialogListener listener;
    /**
     * Read from the arguments in onCreate; onViewCreated dereferences it without a check, so the
     * fragment must be created through newInstance with a non-null group.
     */
    private GroupMetaData group;
    private String previewText;

    private TextView errorTextView;
    private ProgressBar progressBar;

    /**
     * Set true after the follow request returns, whether it failed or succeeded, and again in
     * onDismiss; nothing sets it back to false.
     */
    private boolean finished = false;
    /**
     * Platform short animation time in milliseconds, used for the progress bar fade-in.
     */
    private int animationDuration;
    //endregion

    /**
     * Use this factory method to create a new instance of {@link FollowGroupDialogFragment}
     *
     * @param group       The {@link GroupMetaData} to follow
     * @param previewText A preview of the group contents
     * @param listener    An {@link OnFollowGroupDialogListener} implementation to receive callbacks on follow events
     *
     * @return A new instance of fragment FollowGroupDialogFragment
     */
    //region New instance
    public static FollowGroupDialogFragment newInstance(GroupMetaData group, String previewText,
        OnFollowGroupDialogListener listener)
    {
        FollowGroupDialogFragment followGroupDialogFragment = new FollowGroupDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg_group", group);
        args.putString("arg_preview", previewText);
        followGroupDialogFragment.setArguments(args);
        // The listener is not put in the bundle, so it lives only as long as this instance.
        followGroupDialogFragment.setListener(listener);
        return followGroupDialogFragment;
    }
    //endregion

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the no-title style and theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        if (getArguments() != null)
        {
            Serializable groupArg = getArguments().getSerializable("arg_group");
            // A missing or mistyped argument leaves group null, which then fails in onViewCreated.
            if (groupArg instanceof GroupMetaData)
            {
                this.group = (GroupMetaData) groupArg;
            }
            this.previewText = getArguments().getString("arg_preview", null);
        }

        this.animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_follow_group_dialog, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);

        int primaryColor = SettingsLogic.getPrimaryColor();

        // avatar
        ContactAvatar avatarImageView = (ContactAvatar) rootView.findViewById(R.id.avatar_view);
        String name = group.getGroupName();
        avatarImageView.showContactAvatar(name, 0L, false);
        String initials = StringsUtils.getNameInitials(name);
        // Initials computed from the name replace the avatar's default only when non-empty; a name
        // that yields no initials keeps whatever showContactAvatar set.
        if (!initials.isEmpty())
        {
            avatarImageView.setInitialsManually(initials);
        }

        // name
        TextView groupNameTextView = (TextView) rootView.findViewById(R.id.group_name_text_view);
        groupNameTextView.setText(name);
        groupNameTextView.setTextColor(getResources().getColor(ThemeUtils.getTitleColor()));

        // details
        TextView detailsTextView = (TextView) rootView.findViewById(R.id.details_textView);
        // Two lines built from format resources: the contact count, a newline, then the follower
        // count.
        detailsTextView.setText(String.format(getString(R.string.This_group_contains_s_contacts), group.getNumOfContacts()) + "\n" +
            String.format(getString(R.string.Followed_by_s_people), group.getNumOfFollowers()));
        detailsTextView.setTextColor(getResources().getColor(ThemeUtils.getSubtitleColor()));

        // progressBar
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressBar.setIndeterminate(true);
        // Tints the spinner with the user's primary color; SRC_IN keeps the drawable's shape and
        // replaces its colors.
        progressBar.getIndeterminateDrawable().setColorFilter(primaryColor, android.graphics.PorterDuff.Mode.SRC_IN);

        // error
        errorTextView = (TextView) rootView.findViewById(R.id.error_textView);
        errorTextView.setTextColor(getResources().getColor(ThemeUtils.getRedColor()));

        // button
        Button button = (Button) rootView.findViewById(R.id.button);
        UiUtils.styleEnabledButton(button, primaryColor);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A logged-out user is handed to the listener to log in; no request is made and
                // the dialog stays open. With no listener set, the tap does nothing.
                if (LoginLogic.getInstance().isUserLoggedIn())
                {
                    executeFollowGroupTask();
                }
                else
                {
                    if (listener != null)
                    {
                        listener.onLoginNeeded();
                    }
                }
            }
        });

        // close
        ImageView closeImageView = (ImageView) rootView.findViewById(R.id.close_image_view);
        closeImageView.setColorFilter(getResources().getColor(ThemeUtils.getSubtitleColor()), PorterDuff.Mode.SRC_IN);
        closeImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AnalyticsUtils.onFollowGroupDialogUserAction("cancel dialog");
                // Logs the cancel before closing; since back press and touch-outside are disabled
                // below, this icon is the dialog's own way to close.
                dismiss();
            }
        });

        // the dialog should not be canceled on touch-outside or back button press
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        rootView.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }
    //endregion

    //region Tasks
    public void executeFollowGroupTask()
    {
        // Runs the follow request off the main thread, while onPreExecute and onPostExecute run on
        // the main thread and touch errorTextView and progressBar, so this must only be called
        // after onViewCreated has set them.
        new AsyncTask<Void, Integer, SimplerError>()
        {
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();

                // After a failed attempt the error text is non-empty, so on retry it becomes
                // INVISIBLE and keeps its space, avoiding a layout jump; on the first attempt the
                // still-empty view is GONE.
                int errorVisibility = errorTextView.getText().toString().isEmpty() ? View.GONE : View.INVISIBLE;
                errorTextView.setVisibility(errorVisibility);

                progressBar.setAlpha(0f);
                progressBar.setVisibility(View.VISIBLE);
                // Fades the spinner in from alpha 0 to 1 over animationDuration.
                progressBar.animate().alpha(1f).setDuration(animationDuration);
            }

            @Override
            protected SimplerError doInBackground(Void... voids)
            {
                return ServerLogic.getInstance().followGroup(group.getGroupId());
            }

            @Override
            protected void onPostExecute(SimplerError simplerError)
            {
                super.onPostExecute(simplerError);

                // A null result means the follow succeeded; a non-null SimplerError carries the
                // messages to show and log.
                if (simplerError != null)
                {
                    String message = simplerError.getUserMessage(getContext());
                    errorTextView.setText(message);
                    progressBar.setVisibility(View.INVISIBLE);
                    errorTextView.setVisibility(View.VISIBLE);

                    String developerMessage = simplerError.getDeveloperErrorMessage();
                    // Falls back to the user-facing message when the developer message is null or
                    // empty, so the analytics event still names the error.
                    if (developerMessage == null || developerMessage.isEmpty())
                    {
                        developerMessage = message;
                    }
                    AnalyticsUtils.onFollowGroupDialogUserAction("error: " + developerMessage);
                }
                else
                {
                    // On success the listener decides what happens next; the dialog does not
                    // dismiss itself, and the analytics event is logged only when a listener is
                    // present.
                    if (listener != null)
                    {
                        listener.onFollowGroupCompleted(FollowGroupDialogFragment.this);
                        AnalyticsUtils.onFollowGroupDialogUserAction("follow group");
                    }
                }
                finished = true;
            }
        }.execute();
    }
    //endregion

    //region UI
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        // Marks the dialog finished even if the follow request never ran or is still running.
        finished = true;
    }
    //endregion

    //region Getters & Setters
    public boolean isFinished()
    {
        return finished;
    }

    public void setListener(OnFollowGroupDialogListener listener)
    {
        this.listener = listener;
    }
    //endregion

    //region Interface
    public interface OnFollowGroupDialogListener
    {
        void onFollowGroupCompleted(FollowGroupDialogFragment followGroupDialogFragment);

        void onLoginNeeded();
    }
    //endregion
}
