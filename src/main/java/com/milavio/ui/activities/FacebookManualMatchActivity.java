package com.milavio.ui.activities;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.data.contact.FullContact;
import com.milavio.logic.SyncLogic;
import com.milavio.ui.views.ContactAvatar;

/**
 * One contact of the photos tool and the Facebook friend it was matched to; the check box chooses
 * whether the friend's photo is written to the contact. The contact comes from SyncLogic by the
 * "arg_full_contact_id" extra.
 */
public class FacebookManualMatchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_manual_match);

        final long contactId = getIntent().getLongExtra("arg_full_contact_id", -1);
        FullContact contact = SyncLogic.getInstance().getFullContact(contactId);
        if (contact == null) {
            finish();
            return;
        }

        ((TextView) findViewById(R.id.contact_name_text_view)).setText(contact.getDisplayName());
        ((ContactAvatar) findViewById(R.id.avatar_view)).showContactAvatar(contact.getDisplayName(), contactId, false);
        if (contact.getFacebookName() != null) {
            ((TextView) findViewById(R.id.facebook_name_text_view)).setText(contact.getFacebookName());
        }

        CheckBox usePhoto = findViewById(R.id.use_photo_checkbox);
        usePhoto.setEnabled(contact.getFacebookMatchType() != 0);
        usePhoto.setChecked(SyncLogic.getInstance().isFacebookSelected(contactId));
        usePhoto.setOnCheckedChangeListener((buttonView, isChecked) -> SyncLogic.getInstance().setFacebookSelection(contactId, isChecked));
    }
}
