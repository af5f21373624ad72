package com.milavio.logic

import com.milavio.data.contact.FullContact
import java.util.Locale

object FacebookLogic {
    /**
     * Hard-coded, so this always reports Facebook as disabled.
     */
    fun isFacebookEnable() = false

    // members the photos tool calls (h-merge)

    @JvmStatic
    fun getInstance(): FacebookLogic = this

    /**
     * The user's Facebook friends by id. Facebook's server can't be reached from the app any more
     * (Facebook is disabled above), so there are none.
     */
    fun requestFriendsListNetwork(): HashMap<Long, FullContact> = HashMap()

    /**
     * Matches each local contact to a friend: the same name is a sure match (2), a name the server
     * knows for the contact (alternative names) a possible one (1). The friend's name and photo
     * addresses are copied to the contact.
     */
    fun addFacebookDetailsToLocalMap(
        localContacts: HashMap<Long, FullContact>,
        facebookFriends: HashMap<Long, FullContact>,
        simplerUpdates: HashMap<Long, FullContact>
    ) {
        val byName = facebookFriends.values.filter { it.displayName != null }
            .associateBy { it.displayName.lowercase(Locale.getDefault()) }
        for (contact in localContacts.values) {
            val name = contact.displayName?.lowercase(Locale.getDefault()) ?: continue
            var friend = byName[name]
            var matchType = 2
            if (friend == null) {
                matchType = 1
                friend = simplerUpdates[contact.id]?.alternativeNames
                    ?.firstNotNullOfOrNull { byName[it.lowercase(Locale.getDefault())] } ?: continue
            }
            contact.facebookMatchType = matchType
            contact.facebookName = friend.displayName
            contact.facebookImageUrl = friend.facebookImageUrl
            contact.facebookThumbnailUrl = friend.facebookThumbnailUrl
        }
    }
}
