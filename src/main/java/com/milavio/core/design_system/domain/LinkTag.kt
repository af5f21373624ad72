/*
 * Lists the four categories a LinkInfo can be tagged with.
 */
package com.milavio.core.design_system.domain

enum class LinkTag {
    POLICY,
    CCPA,
    TERMS,
    LUSHA,
}
