package com.milavio.vcards;

/** The organization of a vCard. */
public class Organization {
    public String company;
    public String department;
    public String title;
}
