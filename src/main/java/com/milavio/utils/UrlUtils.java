/*
 * Adds no members; every static URL builder comes from UrlUtilsBase.
 */
package com.milavio.utils;

public abstract class UrlUtils extends UrlUtilsBase {
}
