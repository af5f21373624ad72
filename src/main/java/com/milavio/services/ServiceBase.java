/*
 * Declares an empty abstract class with no members.
 */
package com.milavio.services;

public abstract class ServiceBase {
}
