package com.milavio.vcards;

/** The name of a vCard. */
public class StructuredName {
    public String displayName;
}
