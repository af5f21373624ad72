package com.milavio.vcards;

/** A postal address of a vCard. */
public class Address {
    public String country;
    public String region;
    public String city;
    public String street;
    public String postCode;
}
