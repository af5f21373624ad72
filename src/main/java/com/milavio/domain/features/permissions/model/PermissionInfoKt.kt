/*
 * Declares a list extension on PermissionInfo, placed in the JVM class PermissionInfoKt.
 */
@file:JvmName("PermissionInfoKt")

package com.milavio.domain.features.permissions.model

fun List<PermissionInfo>.categorize(
    mandatory: Boolean?,
): List<String> = emptyList()
