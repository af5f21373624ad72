package com.milavio.data.contactinfo;

/**
 * A website row.
 */
public class Website extends Item {
    public String url;

    public Website(String url) {
        super(5);
        this.url = url;
    }
}
