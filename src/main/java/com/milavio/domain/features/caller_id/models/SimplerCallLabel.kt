/*
 * Two labels a call can carry: ID or SPAM.
 */
package com.milavio.domain.features.caller_id.models

enum class SimplerCallLabel {
  ID,
  SPAM
}
