package com.milavio.vcards;

/** A related person of a vCard. */
public class Relation {
    public String name;
}
