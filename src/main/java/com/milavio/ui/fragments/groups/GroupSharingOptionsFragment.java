/*
 * Shows a group's sharing settings as a list: one row holding the sharing and collaboration
 * switches and a copy-link entry, a spacer, and, once loaded, a header and one row per follower.
 * The list is driven by items, a list of RowItem subclasses whose type codes pick the view holder,
 * with follower rows holding an index into followers. Switch state lives in shareOn and
 * collaborateOn, which the row listeners update along with the group object; onDestroy compares
 * them with their starting values to log analytics. Followers are fetched on a background task
 * after the view is created and appended to the end of the list.
 */
package com.milavio.ui.fragments.groups;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.milavio.R;
import com.milavio.data.SimplerUser;
import com.milavio.data.groups.FollowerMetaData;
import com.milavio.data.groups.GroupMetaData;
import com.milavio.logic.GroupsLogic;
import com.milavio.logic.LoginLogic;
import com.milavio.logic.ServerLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.DialogUtils;
import com.milavio.utils.ThemeUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Expects the group under ARG_GROUP; later code dereferences group without a null check.
 */
public class GroupSharingOptionsFragment extends BaseFragment
{
    //region Consts
    public static final String ARG_GROUP = "arg_group";
    //endregion

    //region Members
    private GroupMetaData group;
    /**
     * Row model for the adapter: positions 0 and 1 are always the switch row and spacer, followed
     * after loading by the followers header and one row per follower.
     */
    private ArrayList<RowItem> items;
    /**
     * Null until the follower request returns; FollowerItem indexes into it, so it is assigned
     * before those items are added.
     */
    private ArrayList<FollowerMetaData> followers;
    private SharingAdapter adapter;
    /**
     * The initial flags snapshot the group's values at creation so onDestroy can log only settings
     * whose final value differs.
     */
    private boolean initialCollaborateOn;
    private boolean collaborateOn;
    private boolean initialShareOn;
    private boolean shareOn;
    //endregion

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            Serializable s = getArguments().getSerializable(ARG_GROUP);
            if (s instanceof GroupMetaData)
            {
                group = (GroupMetaData) s;
                // A privacy value of 2 counts as shared and any other value as not shared; a
                // permissions value of 1 counts as collaboration on.
                shareOn = group.getPrivacy() == 2;
                collaborateOn = group.getPermissions() == 1;
                initialShareOn = shareOn;
                initialCollaborateOn = collaborateOn;
            }
        }

        setHasOptionsMenu(true);

        // Items are built here, before any view exists, so the adapter created in onViewCreated
        // already has the switch row and spacer.
        setupItems();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Only a net change is logged: turning sharing off and back on again before leaving
        // produces no event.
        if (shareOn != initialShareOn)
        {
            AnalyticsUtils.onGroupSharingOptionUserAction(shareOn ? "share group on" : "share group off");
        }
        if (collaborateOn != initialCollaborateOn)
        {
            AnalyticsUtils.onGroupSharingOptionUserAction(collaborateOn ? "collaborate on" : "collaborate off");
        }
    }
    //endregion

    //region UI
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_group_sharing_options, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setTitle(R.string.Sharing_Options);
            actionBar.setSubtitle(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        RecyclerView followersRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        followersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SharingAdapter();
        followersRecyclerView.setAdapter(adapter);

        // Loads followers off the main thread; the result is applied to items and the adapter on
        // the main thread in onPostExecute.
        new AsyncTask<Void, Void, ArrayList<FollowerMetaData>>()
        {
            @Override
            protected ArrayList<FollowerMetaData> doInBackground(Void... voids)
            {
                ArrayList<FollowerMetaData> followers = ServerLogic.getInstance().getGroupFollowers(
                    group.getGroupId());
                return followers;
            }

            @Override
            protected void onPostExecute(ArrayList<FollowerMetaData> followers)
            {
                super.onPostExecute(followers);

                // The fragment may have been removed while the request ran, and getString needs it
                // attached; a null result leaves the list with just the switch row and spacer.
                if (!isAdded() || followers == null)
                {
                    return;
                }

                // New rows go after the existing ones, so with the switch row and spacer present
                // firstIndex is 2.
                int firstIndex = items.size();
                GroupSharingOptionsFragment.this.followers = followers;

                items.add(new HeaderItem(getString(R.string.Followers)));
                for (int i = 0; i < GroupSharingOptionsFragment.this.followers.size(); i++)
                {
                    items.add(new FollowerItem(i));
                }
                // Notifies the header plus every follower: with 3 followers, 4 rows starting at
                // position 2, covering positions 2 to 5.
                adapter.notifyItemRangeInserted(firstIndex, GroupSharingOptionsFragment.this.followers.size() + 1);
            }
        }.execute();
    }

    @Override
    protected void setThemeValues(View rootView)
    {
        rootView.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }
    //endregion

    //region Options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().onBackPressed();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    //endregion

    //region Private methods
    private void setupItems()
    {
        // Starts with exactly these two rows; their count is the position the follower rows are
        // inserted from.
        this.items = new ArrayList<>();

        this.items.add(new SwitchItem());
        this.items.add(new SpacerItem());
    }

    /**
     * Shows a progress dialog while the group link is generated asynchronously; the callback
     * copies the link to the clipboard or shows a retry toast, and dismisses the progress dialog
     * in every branch.
     */
    private void copyGroupLink()
    {
        final ProgressDialog progressDialog = DialogUtils.createProgressDialog(getActivity(),
            getString(R.string.Generating_link));
        progressDialog.show();

        Branch.BranchLinkCreateListener listener = new Branch.BranchLinkCreateListener()
        {
            @Override
            public void onLinkCreate(String url, BranchError error)
            {
                if (error == null)
                {
                    try
                    {
                        ClipboardManager clipboardManager =
                            (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the URL on the clipboard as a plain-text clip with a fixed label.
                        ClipData clip = ClipData.newPlainText("Simpler", url);
                        clipboardManager.setPrimaryClip(clip);
                        Toast.makeText(getActivity(), R.string.Link_copied_to_clipboard, Toast.LENGTH_SHORT).show();
                    }
                    catch (ActivityNotFoundException e)
                    {
                        // The failure is only logged and reported with a retry toast; the progress
                        // dialog is still dismissed below.
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.Please_try_again, Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(getActivity(), R.string.Please_try_again, Toast.LENGTH_SHORT).show();
                }

                progressDialog.dismiss();
            }
        };
        GroupsLogic.getInstance().generateGroupLink(getActivity(), group, listener);

        // Logged as soon as the request starts, before the link result is known.
        AnalyticsUtils.onGroupSharingOptionUserAction("copy link to clipboard");
    }
    //endregion

    //region Inner classes
    private class SharingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        //region Members
        private final LayoutInflater inflater;
        /**
         * Lowercased, and empty when there is no user or email, so bindFollower can compare it
         * with lowercased follower emails without null checks.
         */
        private String userEmail;
        //endregion

        //region Constructor
        public SharingAdapter()
        {
            // Uses getActivity(), so the adapter has to be created while the fragment is attached,
            // as it is in onViewCreated.
            inflater = LayoutInflater.from(getActivity());

            SimplerUser user = LoginLogic.getInstance().getUser();
            if (user != null)
            {
                userEmail = user.getEmail();
            }
            userEmail = userEmail == null ? "" : userEmail.toLowerCase();
        }
        //endregion

        //region UI
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Cases must match the type codes the RowItem subclasses pass: -1 spacer, 0 switch
            // row, 1 header, 2 follower.
            switch (viewType)
            {
                case -1:
                {
                    View itemView = new View(getActivity());
                    // The spacer is a plain View with a 14dp minimum height, converted to pixels
                    // for the screen density.
                    itemView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources
                            ().getDisplayMetrics()
                    ));
                    return new SpacerViewHolder(itemView);
                }
                case 0:
                {
                    View itemView = inflater.inflate(R.layout.sharing_options_switch_layout, parent, false);
                    return new SwitchViewHolder(itemView);
                }
                case 1:
                {
                    View itemView = inflater.inflate(R.layout.edit_group_headline_item_layout, parent, false);
                    return new HeadlineViewHolder(itemView);
                }
                case 2:
                {
                    View itemView = inflater.inflate(R.layout.sharing_options_follower_item_layout, parent, false);
                    return new FollowerViewHolder(itemView);
                }
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            RowItem item = items.get(position);

            switch (getItemViewType(position))
            {
                // The switch row needs no binding: its state and listeners are set once in the
                // SwitchViewHolder constructor from the fragment fields. Spacer rows have no case
                // and nothing to bind.
                case 0:

                    break;
                case 1:
                    bindHeader((HeaderItem) item, (HeadlineViewHolder) holder);
                    break;
                case 2:
                    bindFollower((FollowerItem) item, (FollowerViewHolder) holder);
                    break;
            }
        }
        //endregion

        //region Private methods
        private void bindHeader(HeaderItem item, HeadlineViewHolder holder)
        {
            holder.textView.setText(item.title);
        }

        private void bindFollower(FollowerItem item, FollowerViewHolder holder)
        {
            // The item holds an index into followers rather than the follower itself.
            FollowerMetaData follower = followers.get(item.followerIndex);
            String followerEmail = follower.getEmail();
            // Both emails are lowercased so the comparison below ignores case.
            followerEmail = followerEmail == null ? "" : followerEmail.toLowerCase();
            String name = follower.getName();

            holder.titleView.setText(name);

            // The owner label wins; otherwise a follower whose email matches the logged-in user
            // gets the self label, and any other row hides the subtitle. Visibility is set in
            // every branch because holders are reused across rows.
            if (follower.isAdmin())
            {
                holder.subtitleView.setVisibility(View.VISIBLE);
                holder.subtitleView.setText(R.string.Owner);
            }
            else
            {
                if (userEmail.equals(followerEmail))
                {
                    holder.subtitleView.setVisibility(View.VISIBLE);
                    holder.subtitleView.setText(R.string.Me);
                }
                else
                {
                    holder.subtitleView.setVisibility(View.GONE);
                }
            }

            holder.avatarView.displayRemoteImage(getContext(), follower.getImage(), name);
        }
        //endregion

        //region Getters & Setters
        @Override
        public int getItemViewType(int position)
        {
            // The view type comes straight from the item at that position, so items and the
            // adapter notifications must stay in step.
            return items.get(position).getType();
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }
        //endregion
    }

    /**
     * Builds the single settings row once; because the switches read the fields only at
     * construction, later state changes are made directly on these views by the listeners rather
     * than by rebinding.
     */
    private class SwitchViewHolder extends RecyclerView.ViewHolder
    {
        //region Constructor
        public SwitchViewHolder(View itemView)
        {
            super(itemView);

            // sharing layout
            final RelativeLayout sharingLayout = (RelativeLayout) itemView.findViewById(R.id.sharing_layout);
            final TextView shareTitle = (TextView) sharingLayout.findViewById(R.id.title);
            final TextView shareSubtitle = (TextView) sharingLayout.findViewById(R.id.subtitle);
            final SwitchCompat shareSwitch = (SwitchCompat) sharingLayout.findViewById(R.id.switch_view);
            // The switches ignore touches so taps reach the enclosing row, whose listener toggles
            // the switch in code after the owner check.
            shareSwitch.setClickable(false);
            shareSwitch.setFocusable(false);
            shareSwitch.setFocusableInTouchMode(false);

            shareTitle.setTextColor(getResources().getColor(ThemeUtils.getTitleColor()));
            shareSubtitle.setTextColor(getResources().getColor(ThemeUtils.getSubtitleColor()));

            // collaborate layout
            final RelativeLayout collaborateLayout = (RelativeLayout) itemView.findViewById(R.id.collaborate_layout);
            final TextView collaborateTitle = (TextView) collaborateLayout.findViewById(R.id.title);
            final TextView collaborateSubtitle = (TextView) collaborateLayout.findViewById(R.id.subtitle);
            final SwitchCompat collaborateSwitch = (SwitchCompat) collaborateLayout.findViewById(R.id.switch_view);
            collaborateSwitch.setClickable(false);
            collaborateSwitch.setFocusable(false);
            collaborateSwitch.setFocusableInTouchMode(false);

            collaborateTitle.setTextColor(getResources().getColor(ThemeUtils.getTitleColor()));
            collaborateSubtitle.setTextColor(getResources().getColor(ThemeUtils.getSubtitleColor()));

            // link layout
            final RelativeLayout linkLayout = (RelativeLayout) itemView.findViewById(R.id.link_layout);
            final TextView linkTitle = (TextView) linkLayout.findViewById(R.id.title);
            final TextView linkSubtitle = (TextView) linkLayout.findViewById(R.id.subtitle);

            linkTitle.setTextColor(getResources().getColor(ThemeUtils.getTitleColor()));
            linkSubtitle.setTextColor(getResources().getColor(ThemeUtils.getSubtitleColor()));

            // set values and listeners
            shareTitle.setText(R.string.Share_Group);
            shareSubtitle.setText(R.string.Anyone_with_link_can_see_this_group);
            shareSwitch.setChecked(shareOn);

            collaborateTitle.setText(R.string.Collaborate);
            collaborateSubtitle.setText(R.string.Let_others_add_contacts_to_this_group);
            collaborateSwitch.setChecked(collaborateOn);
            // Row listeners read and write the fragment fields and the shared group object, so
            // their changes are what onDestroy's analytics check sees.
            sharingLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Only the group's admin may change sharing; anyone else gets a toast and
                    // nothing changes.
                    if (group.isAdmin())
                    {
                        shareSwitch.toggle();
                        shareOn = shareSwitch.isChecked();
                        int privacy = shareOn ? 2 : 0;
                        group.setPrivacy(privacy);
                        // Turning sharing off also disables the collaborate and link rows and dims
                        // their texts to 30% opacity; turning it on restores them.
                        collaborateSwitch.setEnabled(shareOn);
                        linkLayout.setClickable(shareOn);
                        collaborateLayout.setClickable(shareOn);

                        float alpha = shareOn ? 1 : 0.3f;
                        collaborateTitle.setAlpha(alpha);
                        collaborateSubtitle.setAlpha(alpha);
                        linkTitle.setAlpha(alpha);
                        linkSubtitle.setAlpha(alpha);

                        // Turning sharing off asks for confirmation after the switch is already
                        // off. Choosing Disable keeps it off, while Cancel or dismissing the
                        // dialog clicks the row again, toggling sharing back on; shareOn is then
                        // true, so no second dialog appears.
                        if (!shareOn)
                        {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    if (which == DialogInterface.BUTTON_NEGATIVE)
                                    {
                                        sharingLayout.performClick();
                                    }
                                }
                            };
                            Dialog dialog = DialogUtils.createTwoButtonsDialog(getActivity(), getString(R.string
                                    .Disable_sharing_will_permanently_remove_all_contacts_added_by_others_and_stop_others), getString
                                (R.string.Disable), getString(R.string.Cancel), listener);
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                            {
                                @Override
                                public void onCancel(DialogInterface dialog)
                                {
                                    sharingLayout.performClick();
                                }
                            });
                            dialog.setTitle(R.string.Disable_Sharing_question);
                            dialog.show();
                        }
                    }
                    else
                    {
                        Toast.makeText(getActivity(), R.string.Only_groups_owner_can_edit_this_setting, Toast.LENGTH_SHORT)
                            .show();
                    }
                }
            });
            // As with sharing, only the admin may change collaboration, and the row only takes
            // taps while sharing is on.
            collaborateLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (group.isAdmin())
                    {
                        collaborateSwitch.toggle();
                        collaborateOn = collaborateSwitch.isChecked();
                        int permissions = collaborateOn ? 1 : 0;
                        // Collaboration is stored on the group as permissions 1 when on and 0 when
                        // off.
                        group.setPermissions(permissions);
                    }
                    else
                    {
                        Toast.makeText(getActivity(), R.string.Only_groups_owner_can_edit_this_setting, Toast.LENGTH_SHORT)
                            .show();
                    }
                }
            });
            // setOnClickListener makes a view clickable, so the state from shareOn must be applied
            // after the listener is set; otherwise the collaborate row would start active with
            // sharing off.
            collaborateLayout.setClickable(shareOn);
            collaborateSwitch.setEnabled(shareOn);
            linkTitle.setText(R.string.Link_to_share);
            linkSubtitle.setText(R.string.Tap_to_copy_link);
            // The link can be copied only while this row is clickable, that is while sharing is
            // on.
            linkLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    copyGroupLink();
                }
            });
            // The link row likewise starts active only if sharing is on, and the texts start dimmed
            // otherwise.
            linkLayout.setClickable(shareOn);
            float initialAlpha = shareOn ? 1 : 0.3f;
            collaborateTitle.setAlpha(initialAlpha);
            collaborateSubtitle.setAlpha(initialAlpha);
            linkTitle.setAlpha(initialAlpha);
            linkSubtitle.setAlpha(initialAlpha);
        }
        //endregion
    }

    private class HeadlineViewHolder extends RecyclerView.ViewHolder
    {
        public TextView textView;

        public HeadlineViewHolder(View itemView)
        {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
            // Headers take the user's primary color.
            textView.setTextColor(SettingsLogic.getPrimaryColor());
        }
    }

    private class SpacerViewHolder extends RecyclerView.ViewHolder
    {
        public SpacerViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    private class FollowerViewHolder extends RecyclerView.ViewHolder
    {
        //region Members
        public ContactAvatar avatarView;
        public TextView titleView, subtitleView;
        //endregion

        //region Constructor
        public FollowerViewHolder(View itemView)
        {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title);
            subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
            avatarView = (ContactAvatar) itemView.findViewById(R.id.avatar_view);

            titleView.setTextColor(getResources().getColor(ThemeUtils.getTitleColor()));
            subtitleView.setTextColor(getResources().getColor(ThemeUtils.getSubtitleColor()));
        }
        //endregion
    }
    //endregion

    //region Inner classes - Items
    private abstract class RowItem
    {
        //region Members
        protected int type;
        //endregion

        //region Constructor
        public RowItem(int type)
        {
            // The type code is returned as the adapter view type and selects the view holder in
            // onCreateViewHolder.
            this.type = type;
        }
        //endregion

        //region Getters & Setters
        public int getType()
        {
            return type;
        }
        //endregion
    }

    private class SwitchItem extends RowItem
    {
        //region Constructor
        public SwitchItem()
        {
            // Type 0, the settings switch row.
            super(0);
        }
        //endregion
    }

    private class HeaderItem extends RowItem
    {
        //region Members
        private String title;
        //endregion

        //region Constructor
        public HeaderItem(String title)
        {
            // Type 1, a section header.
            super(1);
            this.title = title;
        }
        //endregion
    }

    private class FollowerItem extends RowItem
    {
        //region Members
        private int followerIndex;
        //endregion

        //region Constructor
        public FollowerItem(int followerIndex)
        {
            // Type 2, a follower row.
            super(2);
            this.followerIndex = followerIndex;
        }
        //endregion
    }

    private class SpacerItem extends RowItem
    {
        //region Constructor
        public SpacerItem()
        {
            // Type -1, the spacer row.
            super(-1);
        }
        //endregion
    }
    //endregion
}
