package com.milavio.logic;

/**
 * Base of the singleton *Logic classes. killLogic drops the singleton, so the next getInstance
 * starts with empty caches.
 */
public abstract class BaseLogic {
    public abstract void killLogic();
}
