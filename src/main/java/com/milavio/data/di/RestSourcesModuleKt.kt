/*
 * Registers four REST interfaces as Koin singletons, each built by a private factory that takes
 * the Retrofit instance Koin resolves and lets Retrofit generate the interface's implementation.
 * Resolving any of them needs a Retrofit binding from another module.
 */
package com.milavio.data.di

import com.milavio.data.features.caller_id.CallerIdRestSource
import com.milavio.data.features.caller_log.CallerLogRestSource
import com.milavio.data.features.enrich.EnrichRestSource
import com.milavio.data.features.user.UserRestSource
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * singleOf fills each factory's Retrofit parameter from the container and builds the source once,
 * on first request.
 */
val restSourcesModule: Module = module {
    singleOf(::createEnrichRestSource)
    singleOf(::createUserRestSource)
    singleOf(::createCallerLogRestSource)
    singleOf(::createCallerIdRestSource)
}

private fun createEnrichRestSource(retrofit: Retrofit): EnrichRestSource = retrofit.create(
    EnrichRestSource::class.java
)

private fun createUserRestSource(retrofit: Retrofit): UserRestSource = retrofit.create(
    UserRestSource::class.java
)

private fun createCallerLogRestSource(retrofit: Retrofit): CallerLogRestSource = retrofit.create(
    CallerLogRestSource::class.java
)

private fun createCallerIdRestSource(retrofit: Retrofit): CallerIdRestSource = retrofit.create(
    CallerIdRestSource::class.java
)
