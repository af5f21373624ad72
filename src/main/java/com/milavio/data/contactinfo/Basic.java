package com.milavio.data.contactinfo;

/**
 * The header row: name and organization (company and job title).
 */
public class Basic extends Item {
    public String displayName;
    public String organization;

    public Basic(String displayName, String organization) {
        super(0);
        this.displayName = displayName;
        this.organization = organization;
    }
}
