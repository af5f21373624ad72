/*
 * Declares an empty final class with no members of its own.
 */
package com.milavio.domain.features.dialpad;

public final class DialpadConfig {
}
