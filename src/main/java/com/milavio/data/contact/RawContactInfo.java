package com.milavio.data.contact;

/**
 * One raw contact of an aggregated contact and the account that holds it.
 */
public class RawContactInfo {
    public final long rawId;
    public final String accountName;
    public final String accountType;

    public RawContactInfo(long rawId, String accountName, String accountType) {
        this.rawId = rawId;
        this.accountName = accountName;
        this.accountType = accountType;
    }
}
