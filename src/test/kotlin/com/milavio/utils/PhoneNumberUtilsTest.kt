package com.milavio.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Number normalisation that dialling, lookup and caller ID match numbers by. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberUtilsTest {
    @After
    fun tearDown() = stopKoin() // each test's SimplerApplication starts Koin again

    @Test
    fun normalisesInternationalPrefixesAndMatchesNumbers() {
        assertEquals("+12026474000", normalizePhoneNumberSimpler("00-1-202-647-4000"))
        assertEquals("+380631234567", normalizePhoneNumberSimpler("380631234567"))
        assertEquals("+380631234567", normalizePhoneNumberSimpler(" +38 063 123-45-67 "))
        assertTrue(areNumbersTheSame("+380631234567", "380631234567"))
        assertFalse(areNumbersTheSame("+380631234567", "+380631234568"))
    }

    @Test
    fun acceptsOnlyDialableShapes() {
        assertTrue(isValidPhoneNumber("063 123-45-67"))
        assertFalse(isValidPhoneNumber("12"))
        assertFalse(isValidPhoneNumber("call me"))
        assertEquals(null, correctPhoneNumber("abc"))
    }
}
