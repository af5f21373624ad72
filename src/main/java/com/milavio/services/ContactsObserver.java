/*
 * Observes the contacts provider and passes every change notification to
 * TasksLogic.handleContactsDataBaseChange, on the thread of the handler given to the constructor.
 */
package com.milavio.services;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;

import com.orhanobut.logger.Logger;
import com.milavio.domain.features.contacts.ContactsInteractor;
import com.milavio.logic.TasksLogic;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ContactsObserver extends ContentObserver {

    public static final Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;

    private final Lazy<ContactsInteractor> contactsInteractorLazy = KoinJavaComponent.inject(ContactsInteractor.class);

    public ContactsObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        Logger.w("***********   contacts onChange   ***********");

        // selfChange is not checked and nothing is debounced here, so each notification produces
        // exactly one call.
        TasksLogic.getInstance().handleContactsDataBaseChange();
  }
}
