/*
 * Names the two purposes the recent screen can serve: showing recents or choosing an entry.
 */
package com.milavio.recent.contract

sealed interface RecentPurpose {
    data object Recent : RecentPurpose
    data object Choose : RecentPurpose
}
