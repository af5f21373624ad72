package com.milavio.logic

object FacebookLogic {
    /**
     * Hard-coded, so this always reports Facebook as disabled.
     */
    fun isFacebookEnable() = false
}
