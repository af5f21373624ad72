package com.milavio.vcards;

/** An instant-messaging address of a vCard. */
public class Im {
    public String protocol;
}
