/*
 * Lists contacts paired with Facebook profiles for one match type and lets the user tick which
 * ones to use. The match type comes from the fragment arguments and decides which list SyncLogic
 * returns, which empty message is shown, and whether rows show the Facebook avatar, subtitle and
 * checkbox. Selection is not kept in the rows but in SyncLogic, keyed by contact id. Rows read it
 * on each bind, and both a row toggle and select-all post a FacebookPhotoSelectionEvent on the
 * default EventBus. Tapping a row opens FacebookManualMatchActivity for that contact.
 */
package com.milavio.ui.fragments.sync;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.data.contact.FullContact;
import com.milavio.events.FacebookPhotoSelectionEvent;
import com.milavio.logic.SyncLogic;
import com.milavio.ui.activities.FacebookManualMatchActivity;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.ThemeUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FacebookPhotosFragment extends BaseFragment {

    /**
     * Bundle key for the match type, which is kept in the arguments so it is restored when the
     * fragment is recreated.
     */
    private static final String ARG_FACEBOOK_MATCH_TYPE = "arg_facebook_match_type";

    /**
     * The adapter reads this field directly, so replacing the list and calling
     * notifyDataSetChanged is enough to change what is shown.
     */
    private ArrayList<FullContact> contacts;

    private RecyclerView recyclerView;
    private FacebookPhotosAdapter adapter;
    private LinearLayout emptyLayout;
    private int matchType;

    public FacebookPhotosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor so that the match type travels in the arguments.
     */
    public static FacebookPhotosFragment newInstance(int matchType) {
        FacebookPhotosFragment fragment = new FacebookPhotosFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FACEBOOK_MATCH_TYPE, matchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing key defaults to 2. With no arguments at all, matchType keeps its field
            // default of 0 and the list starts empty.
            this.matchType = getArguments().getInt(ARG_FACEBOOK_MATCH_TYPE, 2);
            this.contacts = SyncLogic.getInstance().getFacebookPhotosContacts(this.matchType);
        } else {
            this.contacts = new ArrayList<>();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter exists once the view has been created. The list is fetched again on each
        // resume, so coming back from another screen shows current data.
        if (this.adapter != null) {
            this.contacts = SyncLogic.getInstance().getFacebookPhotosContacts(this.matchType);
            this.adapter.notifyDataSetChanged();
        }

        // A null or empty list shows the empty message in place of the list.
        if (this.contacts == null || this.contacts.isEmpty()) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_facebook_photos, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.adapter = new FacebookPhotosAdapter();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false); //Disable animation when data is updated
        }
        this.recyclerView.setAdapter(this.adapter);
        // Posts a selection event once, as soon as the list is set up and before any user change.
        notifyPhotoSelectionChanged();

        this.emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        TextView emptyMessage = (TextView) view.findViewById(R.id.no_matched_photos);
        emptyMessage.setTextColor(ContextCompat.getColor(getContext(), ThemeUtils.getSubtitleColor()));
        // Match type 2 gets the no-matches text; any other type gets the no-conflicts text.
        emptyMessage.setText((this.matchType == 2) ? R.string.No_matches_found : R.string.No_conflicts);
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    /**
     * Returns true for an empty list, since no contact fails the check.
     */
    private boolean areAllContactsSelected() {
        SyncLogic syncLogic = SyncLogic.getInstance();
        for (FullContact fullContact : this.contacts) {
            if (!syncLogic.isFacebookSelected(fullContact.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Toggles all rows together: if any contact is unselected, all become selected, and only when
     * every one is selected are all cleared. With 3 contacts, 2 of them selected, one press
     * selects all 3 and a second press clears them. On an empty list nothing changes, but the
     * event is still posted.
     */
    public void onSelectAllPressed() {
        boolean isSelectAll = !areAllContactsSelected();
        SyncLogic syncLogic = SyncLogic.getInstance();
        for (FullContact fullContact : this.contacts) {
            syncLogic.setFacebookSelection(fullContact.getId(), isSelectAll);
        }
        this.adapter.notifyDataSetChanged();
        notifyPhotoSelectionChanged();
    }

    private void notifyPhotoSelectionChanged() {
        EventBus.getDefault().post(new FacebookPhotoSelectionEvent());
    }

    /**
     * Raw adapter type; onBindViewHolder casts each holder back, which holds because
     * onCreateViewHolder only creates FacebookPhotoViewHolder.
     */
    private class FacebookPhotosAdapter extends RecyclerView.Adapter {

        private final LayoutInflater inflater;

        public FacebookPhotosAdapter() {
            this.inflater = LayoutInflater.from(getContext());
        }

        public FacebookPhotoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = this.inflater.inflate(R.layout.facebook_photo_contact_list_item, parent, false);
            return new FacebookPhotoViewHolder(itemView);
        }

        public void bindItemViewHolder(final FacebookPhotoViewHolder holder, int position) {
            FullContact fullContact = contacts.get(position);
            String displayName = fullContact.getDisplayName();
            holder.titleView.setText(displayName);
            holder.subtitleView.setText(fullContact.getFacebookName());
            final long contactId = fullContact.getId();
            // Non-zero match types show the Facebook thumbnail by URL; type 0 shows the contact's
            // own avatar.
            if (matchType != 0) {
                String url = fullContact.getFacebookThumbnailUrl();
                holder.avatarView.showAvatarByUrl(url, displayName);
            } else {
                holder.avatarView.showContactAvatar(displayName, contactId, false);
            }

            // The checked state is read again from SyncLogic on every bind because holders are
            // recycled across rows.
            holder.checkBox.setChecked(SyncLogic.getInstance().isFacebookSelected(contactId));
            // Each bind replaces the previous listener with one that captures this row's contact
            // id. The checkbox view and SyncLogic are toggled separately and must stay in step.
            holder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.checkBox.toggle();
                    SyncLogic.getInstance().toggleFacebookSelection(contactId);
                    notifyPhotoSelectionChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return (contacts != null) ? contacts.size() : 0;
        }

        @Override
        public FacebookPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((FacebookPhotoViewHolder) holder, position);
        }

    }

    private class FacebookPhotoViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;
        ContactAvatar avatarView;
        AppCompatCheckBox checkBox;
        RelativeLayout checkboxLayout;
        ImageView facebookImage;
        ImageView facebookBackgroundImage;

        /**
         * Visibility and theme colours are set once per holder, not on each bind; this works
         * because matchType is set only in onCreate and does not change for the fragment's life.
         */
        public FacebookPhotoViewHolder(View itemView) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.contact_title_text_view);
            this.subtitleView = (TextView) itemView.findViewById(R.id.contact_subtitle_text_view);
            this.avatarView = (ContactAvatar) itemView.findViewById(R.id.avatar_view);
            this.checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.checkbox);
            this.checkboxLayout = (RelativeLayout) itemView.findViewById(R.id.checkbox_layout);
            this.facebookImage = (ImageView) itemView.findViewById(R.id.facebook_image);
            this.facebookBackgroundImage = (ImageView) itemView.findViewById(R.id.facebook_background_image);

            int visibility = matchType == 0 ? View.GONE : View.VISIBLE; //Show/hide views according to currently displayed list (matched or unmatched)
            this.subtitleView.setVisibility(visibility);
            this.checkBox.setVisibility(visibility);
            this.checkboxLayout.setVisibility(visibility);
            this.facebookImage.setVisibility(visibility);
            this.facebookBackgroundImage.setVisibility(visibility);

            this.titleView.setTextColor(ContextCompat.getColor(getContext(), ThemeUtils.getTitleColor()));
            this.subtitleView.setTextColor(ContextCompat.getColor(getContext(), ThemeUtils.getSubtitleColor()));
            this.facebookBackgroundImage.setColorFilter(ContextCompat.getColor(getContext(), ThemeUtils.getScreenBackgroundColor()), PorterDuff.Mode.SRC_IN);
            itemView.findViewById(R.id.divider).setBackgroundResource(ThemeUtils.getDividerColor());
            itemView.setBackgroundResource(ThemeUtils.getClickableBackgroundNew());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current position rather than one captured at bind time;
                    // while the row is being removed or the data awaits layout this is
                    // NO_POSITION, and the tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    FullContact contact = contacts.get(position);
                    Intent intent = new Intent(getContext(), FacebookManualMatchActivity.class);
                    intent.putExtra("arg_full_contact_id", contact.getId());
                    startActivity(intent);
                    // Replaces the default transition with a slide-in from the right; it has to be
                    // called right after startActivity to apply to that launch.
                    getActivity().overridePendingTransition(R.anim.activity_slide_from_right, R.anim.no_animation);
                }
            });
        }

    }

}
