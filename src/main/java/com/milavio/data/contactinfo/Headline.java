package com.milavio.data.contactinfo;

/**
 * A section headline row.
 */
public class Headline extends Item {
    public String headline;

    public Headline(String headline) {
        super(9);
        this.headline = headline;
    }
}
