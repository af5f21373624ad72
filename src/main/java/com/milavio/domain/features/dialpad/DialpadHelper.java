/*
 * Declares an empty final class, with only the implicit constructor.
 */
package com.milavio.domain.features.dialpad;

public final class DialpadHelper {
}
