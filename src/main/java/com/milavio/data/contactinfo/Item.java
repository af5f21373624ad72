package com.milavio.data.contactinfo;

/**
 * One row of the contact details list. itemType is also the row's view type: 0 basic, 1 phone,
 * 2 email, 3 address, 4 event, 5 website, 6 IM, 7 group, 8 note, 9 headline, 10 divider,
 * 11 block row.
 */
public class Item {
    public int itemType;

    public Item(int itemType) {
        this.itemType = itemType;
    }
}
