package com.milavio.utils

/**
 * Letters of each keypad key per language; index = digit (0-9).
 */
object T9Utils {
    @JvmStatic
    fun createEnglishT9() = arrayOf("", "", "abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz")

    @JvmStatic
    fun createHebrewT9() = arrayOf("", "", "דהו", "אבג", "מנםן", "יכלך", "זחט", "רשת", "צקץ", "סעפף")

    @JvmStatic
    fun createGreekT9() = arrayOf("", "", "αβγά", "δεζέ", "ηθιήίϊΐ", "κλμ", "νξοό", "πρσς", "τυφύϋΰ", "χψωώ")

    @JvmStatic
    fun createRussianT9() = arrayOf("", "", "абвг", "деёжз", "ийкл", "мноп", "рсту", "фхцч", "шщъы", "ьэюя")

    @JvmStatic
    fun createTurkishT9() = arrayOf("", "", "abcç", "def", "gğhıi", "jkl", "mnoö", "pqrsş", "tuüv", "wxyz")
}
