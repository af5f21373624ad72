/*
 * Gives TopLevelDestinationInt the shorter name TopLevelItem; both names denote one type.
 */
package com.milavio.core.design_system.model

typealias TopLevelItem = TopLevelDestinationInt
