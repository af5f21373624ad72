/*
 * Declares TimeFormatter as a singleton object that has no members.
 */
package com.milavio.utils

object TimeFormatter
