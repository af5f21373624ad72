/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.milavio.utils;

public abstract class UtilsMarker {

}
