package com.milavio.vcards;

/** An e-mail address of a vCard. */
public class Email {
    public String address;
}
