package com.milavio.data.favorites;

import com.milavio.data.contact.Contact;

/**
 * A favorites row that holds one contact.
 */
public class ContactItem extends FavoriteRecyclerItem {
    private Contact contact;

    public Contact getContact() {
        return contact;
    }
}
