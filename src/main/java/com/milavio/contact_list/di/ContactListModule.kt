/*
 * Registers ContactListViewModel with Koin, which builds it by calling its constructor with
 * injected dependencies.
 */
package com.milavio.contact_list.di

import com.milavio.contact_list.ui.viewmodel.ContactListViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val contactListModule = module {
    viewModelOf(::ContactListViewModel)
}
