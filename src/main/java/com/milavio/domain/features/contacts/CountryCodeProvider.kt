package com.milavio.domain.features.contacts

/**
 * Provides country code information for phone number processing
 */
interface CountryCodeProvider {
    /**
     * Get the SIM country code
     */
    fun getSimCountryCode(): String?

    /**
     * Get the contacts country code
     */
    fun getContactsCountryCode(): String?

    /**
     * Get the region code for phone number formatting
     */
    fun regionCode(): String
}
