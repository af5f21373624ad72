/*
 * Supplies the region code for contact work and resolves it once, then reuses it. The two country
 * lookups go through the CallLogLogic and SettingsLogic singletons, using the stored Context.
 */
package com.milavio.di

import android.content.Context
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.logic.CallLogLogic
import com.milavio.logic.SettingsLogic

class CountryCodeProviderImpl(
        private val context: Context
) : CountryCodeProvider {

    private var cachedRegionCode: String? = null

    override fun getContactsCountryCode(): String? = CallLogLogic.getInstance().getAddressBookCountryCode(context)

    override fun getSimCountryCode(): String? = SettingsLogic.getInstance().getCurrentCountryIso(context)

    // Caches the region code, preferring the address book's country over the SIM's.
    override fun regionCode(): String {
        val cached = cachedRegionCode
        if (cached != null) {
            return cached
        }
        // If both lookups are null, this returns an empty string without caching it, so the next
        // call tries both lookups again.
        cachedRegionCode = getContactsCountryCode() ?: getSimCountryCode() ?: return ""

        // This recursive call finds the cache now filled and returns the cached value.
        return regionCode()
    }
}
