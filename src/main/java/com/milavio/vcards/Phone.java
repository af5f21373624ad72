package com.milavio.vcards;

/** A phone number of a vCard. */
public class Phone {
    public String number;
}
