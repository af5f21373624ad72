/*
 * Joins the data-layer Koin modules into one list, starting from okHttpModule and then appending
 * the preferences, REST sources, retfofitModule and database modules in that order.
 */
package com.milavio.di

import com.milavio.data.di.databaseModule
import com.milavio.data.di.okHttpModule
import com.milavio.data.di.preferencesModule
import com.milavio.data.di.restSourcesModule
import com.milavio.data.di.retfofitModule
import org.koin.core.module.Module

val dataModules: List<Module> = okHttpModule
        .plus(preferencesModule)
        .plus(restSourcesModule)
        .plus(retfofitModule)
        .plus(databaseModule)
