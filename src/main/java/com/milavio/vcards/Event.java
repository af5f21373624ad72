package com.milavio.vcards;

/** A dated event of a vCard (e.g. the birthday). */
public class Event {
    public String date;
}
