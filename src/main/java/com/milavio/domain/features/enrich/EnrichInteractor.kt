/*
 * Finds enrichment data for the device's contacts through enrichRepository and tracks whether an
 * enrich banner should show. enrichFlow reads every contact that has phones and sends the first
 * ten numbers in one request. It then pages the remaining numbers using the page size that first
 * response returns, emits progress states, and ends with the contacts that would gain new emails
 * or organization info. enrichContacts writes chosen models back through contactsRepository.
 * Banner visibility lives in a StateFlow that is recomputed from a stored counter, a per-instance
 * dismissed flag and whether the app is the dialer.
 */
package com.milavio.domain.features.enrich

import androidx.core.os.bundleOf
import com.milavio.analytics.AnalyticsRepository
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.domain.features.enrich.models.EnrichContactRequest
import com.milavio.domain.features.enrich.models.EnrichContactResponse
import com.milavio.domain.features.enrich.models.EnrichRequest
import com.milavio.domain.features.enrich.models.EnrichState
import com.milavio.domain.features.enrich.models.EnrichedContactModel
import com.milavio.domain.features.preferences.PreferencesInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EnrichInteractor(
	private val contactsRepository: ContactsRepository,
	private val enrichRepository: EnrichRepository,
	private val analyticsRepository: AnalyticsRepository,
	private val preferencesInteractor: PreferencesInteractor,
	private val countryCodeProvider: CountryCodeProvider,
	private val appRepository: AppRepository,
) {
	/**
	 * DELAY and TOTAL_TIME are milliseconds passed to delay; SHOW_BANNER_MAX_COUNT is compared
	 * against the stored banner counter.
	 */
	companion object {
		private const val DELAY = 600L
		private const val TOTAL_TIME = 2000L
		private const val DEFAULT_PAGE_SIZE = 1000
		private const val SHOW_BANNER_MAX_COUNT = 3
	}

	var showBanner: StateFlow<Boolean>
	private val showBannerFlow: MutableStateFlow<Boolean>
	private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

	/**
	 * This block runs before the dismissed initializer below. dismissed already reads false at
	 * that point, so the starting value depends only on the counter and the dialer check.
	 */
	init {
		showBannerFlow = MutableStateFlow(isShowBanner())
		showBanner = showBannerFlow
	}

	private var dismissed = false

	/**
	 * Contacts whose raw id is no longer found are skipped. A non-empty enriched company or title
	 * wins; otherwise the stored value is kept, else "". For example, enriched company "" with
	 * stored "Acme" keeps "Acme".
	 */
	suspend fun enrichContacts(contacts: List<EnrichedContactModel>) {
		withContext(Dispatchers.IO) {
			contacts.forEach {
				val existedContact = contactsRepository.getContactByRawId(it.id)
				if (existedContact != null) {
					val emails = existedContact.emails?.map { email -> email.value }?.toSet() ?: setOf()
					val enrichEmails = it.emails?.toSet() ?: setOf()
					// Only emails not already stored are passed on: stored {a}, enriched {a, b}
					// gives [b].
					val newEmails = enrichEmails.minus(emails)
					val company = it.company
						.takeIf { !it.isNullOrEmpty() } ?: existedContact.organization?.company ?: ""
					val jobTitle = it.jobTitle
						.takeIf { !it.isNullOrEmpty() } ?: existedContact.organization?.jobPosition ?: ""
					contactsRepository.addInfo(it.id, company, jobTitle, newEmails.toList())
				}
			}
			contactsRepository.getAllContacts().run {
				Timber.d(toString())
			}
		}
	}

	/**
	 * A value counts as new only if it is non-empty and differs ignoring case, so "ACME" against a
	 * stored "Acme" is not new.
	 */
	private fun hasNewOrganizationInfo(
		enrichedContact: EnrichContactResponse,
		existedContact: ContactModel,
	): Boolean {
		val company = enrichedContact.enriched?.company
		val hasNewCompany = company != null && company.isNotEmpty() &&
				!company.equals(existedContact.organization?.company, ignoreCase = true)

		val jobTitle = enrichedContact.enriched?.jobTitle
		val hasNewJobTitle = jobTitle != null && jobTitle.isNotEmpty() &&
				!jobTitle.equals(existedContact.organization?.jobPosition, ignoreCase = true)

		return hasNewCompany || hasNewJobTitle
	}

	/**
	 * This returns false when there is no enriched data or no emails, or when every enriched email
	 * is already stored.
	 */
	private fun hasNewEmails(
		enrichedContact: EnrichContactResponse,
		existedContact: ContactModel,
	): Boolean {
		return enrichedContact.enriched?.emails
			?.toSet()
			?.minus(existedContact.emails?.map { it.value }?.toSet() ?: setOf())
			?.isNotEmpty() ?: false
	}

	/**
	 * The flow is cold, so each collection rereads contacts and repeats every request. flowOn runs
	 * the whole body on the IO dispatcher.
	 */
	fun enrichFlow(): Flow<EnrichState> = flow {
		val startTime = System.currentTimeMillis()
		emit(EnrichState.Preparing)

		val allContacts = contactsRepository.getAllContacts()
		val contacts = allContacts.filter { it.phones.isNotEmpty() }
		// Each phone becomes its own entry keyed by the contact id as a string, so a contact with
		// two phones yields two entries.
		val phoneNumbers = contacts.flatMap {
			val customerId = it.id
			it.phones.map { number ->
				EnrichContactRequest(customerId.toString(), number)
			}
		}
		val contactsCountryCode = countryCodeProvider.getContactsCountryCode()
		val simCountryCode = countryCodeProvider.getSimCountryCode()
		delay(DELAY)
		emit(EnrichState.Processing(0F))
		delay(DELAY)

		// The first ten numbers go in a separate request whose response tells the page size
		val firstTenContact = phoneNumbers.take(10)
		val phoneChunks = phoneNumbers.toMutableList()
		phoneChunks.removeAll(firstTenContact)

		val firstResult = enrichRepository.getEnrichmentContacts(
			EnrichRequest(
				firstTenContact,
				phoneLocalCountry = contactsCountryCode ?: "",
				deviceLocalCountry = simCountryCode ?: ""
			)
		)

		val contactsBeforeEnrichment = mutableListOf<EnrichContactResponse>().apply {
			addAll(firstResult.result?.contacts ?: listOf())
		}
		// A missing or non-positive page size falls back to 1000.
		val pageSize = firstResult.result?.pageSize?.takeIf { it > 0 } ?: DEFAULT_PAGE_SIZE
		emit(EnrichState.Processing(0F))
		if (phoneChunks.isEmpty()) {
			emit(EnrichState.Processing(1F))
		} else {
			// With page size 1000 and 2500 remaining numbers, pages is 3 and the chunks are
			// [0,1000), [1000,2000) and [2000,2500). On the last page, to starts at 3000 and
			// exceeds lastIndex 2499, so it is clamped to 2500.
			val pages = (phoneChunks.size / pageSize) + 1
			for (page in 0 until pages) {
				val from = pageSize * page
				var to = pageSize * (page + 1)
				if (to > phoneChunks.lastIndex) to = phoneChunks.size
				val chunk = phoneChunks.subList(from, to)

				val result = enrichRepository.getEnrichmentContacts(
					EnrichRequest(
						chunk,
						phoneLocalCountry = contactsCountryCode ?: "",
						deviceLocalCountry = simCountryCode ?: ""
					)
				)
				contactsBeforeEnrichment.addAll(result.result?.contacts ?: listOf())
				// Progress reaches 1/3, 2/3, then 1 for three pages.
				emit(EnrichState.Processing((page + 1f) / pages))
			}
		}
		// Only successful responses that carry enriched data count as matches.
		val contactsToEnrich = contactsBeforeEnrichment.filter {
			it.success == true && it.enriched != null
		}
		delay(500L)

		if (contactsToEnrich.isEmpty()) {
			analyticsRepository.sendEvent(
				event = "lusha_enrichment_found_results",
				params = bundleOf("EnrichmentsFound" to false)
			)
			emit(EnrichState.NoMatches)
		} else {
			analyticsRepository.sendEvent(
				event = "lusha_enrichment_found_results",
				params = bundleOf("EnrichmentsFound" to true)
			)
			val contactsToUpdate = contactsToEnrich.filter {
				// Each response id must parse as an Int and match a contact with phones; otherwise
				// toInt or first throws.
				val contact = contacts.first { contact -> contact.id == it.id?.toInt() }
				val hasNewEmails = hasNewEmails(it, contact)
				val hasNewOrganization = hasNewOrganizationInfo(it, contact)
				hasNewEmails || hasNewOrganization
			}
			val items = contactsToUpdate.map {
				val contact = contacts.first { contact -> contact.id == it.id?.toInt() }
				val model = contact.run {
					EnrichedContactModel(
						id = id,
						displayName = name,
						phone = it.number ?: "",
						emails = it.enriched?.emails,
						company = it.enriched?.company,
						jobTitle = it.enriched?.jobTitle,
						photoUri = thumbnailUri ?: photoUri
					)
				}
				model
			}
			// Keep the whole process running for at least TOTAL_TIME
			val elapsedTime = System.currentTimeMillis() - startTime
			// If 1500 ms have elapsed, the flow waits 500 ms more; past 2000 ms it waits not at
			// all.
			val timeLeft = TOTAL_TIME - elapsedTime
			if (timeLeft > 0) {
				delay(TOTAL_TIME - elapsedTime)
			}
			// UpToDate reports how many matches brought nothing new.
			if (items.isEmpty()) {
				emit(EnrichState.UpToDate(contactsToEnrich.size))
			} else {
				emit(EnrichState.Done(items))
			}
		}
	}.flowOn(Dispatchers.IO)

	/**
	 * The banner shows only while the counter is below 3, this instance has not been dismissed,
	 * and the app is the dialer.
	 */
	fun isShowBanner(): Boolean {
		return preferencesInteractor.enrichBannerCount < SHOW_BANNER_MAX_COUNT && !dismissed && appRepository.isDialer()
	}

	/**
	 * Setting dismissed makes isShowBanner false for the rest of this instance's life. The counter
	 * increment also limits the banner across instances.
	 */
	fun dismissBanner() {
		preferencesInteractor.enrichBannerCount++
		dismissed = true
		coroutineScope.launch {
			showBannerFlow.emit(isShowBanner())
		}
	}

	/**
	 * Setting the counter to the maximum hides the banner for any instance reading the same
	 * preference; dismissed is left unchanged.
	 */
	fun permanentlyDismissBanner() {
		preferencesInteractor.enrichBannerCount = SHOW_BANNER_MAX_COUNT
		coroutineScope.launch {
			showBannerFlow.emit(isShowBanner())
		}
	}
}
