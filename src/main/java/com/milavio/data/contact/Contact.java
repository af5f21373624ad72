package com.milavio.data.contact;

import java.io.Serializable;

/**
 * A contact as the older app versions kept it in their saved files.
 */
public class Contact implements Serializable {
    private long id;

    public long getId() {
        return id;
    }
}
