/*
 * Declares an empty abstract class with no members of its own.
 */
package com.milavio.ui.activities;

public abstract class AbstractPlaceholderThree {
}
