/*
 * Tracks which phone numbers are blocked, keeping an in-memory set of phone strings for fast
 * lookups alongside a repository-backed list. At construction the set is seeded from preferences.
 * A background coroutine then reacts to every change in contacts or in the repository: it attaches
 * the first matching contact to each blocked number, publishes the list on blockedNumbers, and
 * rewrites both the set and the stored preferences to match. Block and unblock methods write to
 * the repository, which drives that pipeline; a few also edit the set directly so lookups change
 * before the pipeline catches up. Permission-gated methods return null or false when contacts
 * permission is missing.
 */
package com.milavio.domain.features.block_numbers

import com.milavio.analytics.PerformanceTracer
import com.milavio.domain.features.block_numbers.models.BlockedNumber
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.utils.areNumbersTheSame
import com.milavio.utils.normalizePhoneNumberSimpler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import java.util.concurrent.ConcurrentHashMap

class BlockNumberInteractor(
    private val permissionProvider: PermissionProvider,
    private val blockNumberRepository: BlockNumberRepository,
    private val contactsInteractor: ContactsInteractor,
    private val contactsRepository: ContactsRepository,
    private val countryCodeProvider: CountryCodeProvider,
    private val preferencesInteractor: PreferencesInteractor,
) {
    private val tag = "BlockInteractorTag"
    /**
     * Hosts the collector started in init for the lifetime of this instance.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * With replay 1, new subscribers get the latest list at once, and DROP_OLDEST means emit never
     * suspends the collector.
     */
    private val mutableBlockedNumbers = MutableSharedFlow<List<BlockedNumber>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * A concurrent set, because the collector writes it on IO threads while isNumberBlockedSync
     * may read it from any thread.
     */
    private val blockedPhones = ConcurrentHashMap.newKeySet<String>()

    val blockedNumbers: SharedFlow<List<BlockedNumber>> = mutableBlockedNumbers

    init {
        // Seeding from preferences lets lookups answer before the repository's first emission
        // arrives.
        blockedPhones.addAll(preferencesInteractor.getBlockedNumbers())
        scope.launch(Dispatchers.IO) {
            // Re-resolve contacts for blocked numbers whenever contacts or the blocked list change
            combine(
                contactsInteractor.phoneMapFlow,
                blockNumberRepository.observeBlockedNumbers(),
            ) { _, blockedNumbers -> blockedNumbers }
                .mapLatest { blockedNumbers ->
                    contactsInteractor.countryCode
                    // Pairs each entry with its phone, so unzip yields both the list to publish
                    // and the phones for the set.
                    blockedNumbers.map {
                        val phone = it.phone
                        val contacts = contactsInteractor.getContactsByNormalizedPhone(phone)
                        // The contact is the first match, or null when the number belongs to no
                        // contact.
                        it.copy(contact = contacts?.firstOrNull()) to phone
                    }.unzip()
                }
                .collect { (numbers, phones) ->
                    mutableBlockedNumbers.emit(numbers)
                    // Adding before retaining moves the set to exactly the new phones without ever
                    // clearing it, so readers never see it empty mid-update. For example, with the
                    // set {A,B} and phones [B,C], addAll gives {A,B,C} and retainAll gives {B,C}.
                    blockedPhones.addAll(phones)
                    blockedPhones.retainAll(phones.toSet())
                    // Saved so the next instance starts from this list.
                    preferencesInteractor.setBlockedNumbers(phones)
                }
        }
    }

    /**
     * Returns each saved entry that matches any target under areNumbersTheSame for the current
     * region, keeping saved order. The break adds an entry at most once, and empty targets give an
     * empty result.
     */
    private fun filterMatchingNumbers(
        targetPhones: List<String>,
        blockedNumbers: List<BlockedNumber>,
    ): List<BlockedNumber> {
        val matchingNumbers = mutableListOf<BlockedNumber>()

        blockedNumbers.forEach { savedNumber ->
            if (targetPhones.isEmpty()) return@forEach

            for (target in targetPhones) {
                if (areNumbersTheSame(target, savedNumber.phone, countryCodeProvider.regionCode())) {
                    matchingNumbers.add(savedNumber)
                    break
                }
            }
        }
        return matchingNumbers
    }

    suspend fun blockContactById(
        id: Long,
        description: String? = null,
        isSpam: Boolean = false,
    ): List<BlockedNumber>? = withContext(Dispatchers.IO) {
        // Null marks missing permission, distinct from an empty list for a contact with no
        // numbers.
        if (!permissionProvider.hasContactsPermissions()) return@withContext null

        val phoneNumbers = contactsInteractor.getNumbersByContactIds(setOf(id))

        val blockedNumbers = phoneNumbers.map {
            BlockedNumber(
                phone = it,
                description = description,
                isSpam = isSpam,
            )
        }

        // A contact with no numbers skips the insert and returns an empty list.
        if (blockedNumbers.isNotEmpty()) {
            blockedNumbers.forEach {
                // Added immediately so lookups see the block before the collector runs.
                blockedPhones.add(it.phone)
            }
            blockNumberRepository.insertNumbers(blockedNumbers)
        }

        blockedNumbers
    }

    suspend fun blockContactsByIds(ids: Set<Long>) = withContext(Dispatchers.IO) {
        // Returns null without permission, otherwise whatever insertNumbers returns.
        if (!permissionProvider.hasContactsPermissions()) return@withContext null

        val trace = PerformanceTracer.startTrace("blockContactsByIds")
        try {
            val numbersToBlock = contactsInteractor.getNumbersByContactIds(ids)
                .map { BlockedNumber(phone = it) }
            trace.putMetric("numbers_count", numbersToBlock.size.toLong())
            blockNumberRepository.insertNumbers(numbersToBlock)
        } finally {
            // Stopped in finally, so the trace ends even if fetching or inserting throws.
            trace.stop()
        }
    }

    suspend fun blockNumber(
        number: String,
        description: String? = null,
        isSpam: Boolean = false,
    ) {
        withContext(Dispatchers.IO) {
            // The number is normalized with the current region code before it is stored.
            val normalized = normalizePhoneNumberSimpler(number, countryCodeProvider.regionCode(), "blockNumber")
            blockNumberRepository.insertNumber(
                number = normalized,
                description = description,
                isSpam = isSpam,
            )
        }
    }

    /**
     * Each pair's second is a phone and its first a contact id; a contact with several blocked
     * phones appears once.
     */
    fun getBlockedContacts(): Set<Long> = contactsInteractor.getPhoneContactsInfo()
        .filter { blockedPhones.contains(it.second) }
        .map { it.first }
        .toSet()

    suspend fun isContactBlocked(id: Long): Boolean = withContext(Dispatchers.IO) {
        if (!permissionProvider.hasContactsPermissions()) return@withContext false

        // A missing contact or a contact with no phones counts as not blocked.
        val numbers = contactsRepository.getContactByContactId(id)?.phones
            ?: return@withContext false
        val countryCode = countryCodeProvider.regionCode()
        val normalizedNumbers = numbers.map {
            normalizePhoneNumberSimpler(it, countryCode, "isContactBlocked")
        }
        if (normalizedNumbers.isEmpty()) return@withContext false

        // Uses exact string membership, unlike the unblock paths, which use areNumbersTheSame.
        return@withContext normalizedNumbers.any { blockedPhones.contains(it) }
    }

    suspend fun isNumberBlocked(number: String): Boolean = withContext(Dispatchers.IO) {
        isNumberBlockedSync(number)
    }

    /**
     * Runs on the caller's thread and does only normalization plus a set lookup.
     */
    fun isNumberBlockedSync(number: String): Boolean {
        val normalizedNumber = normalizePhoneNumberSimpler(number, contactsInteractor.countryCode, "isNumberBlockedSync")
        return blockedPhones.contains(normalizedNumber)
    }

    suspend fun unblockAll() {
        // The set is cleared first so lookups stop matching at once; the collector reconciles it
        // after the delete.
        blockedPhones.clear()
        blockNumberRepository.deleteAllNumbers()
    }

    suspend fun unblockContactById(id: Long): List<String>? = withContext(Dispatchers.IO) {
        if (!permissionProvider.hasContactsPermissions()) return@withContext null

        val phonesToUnblock = contactsInteractor.getNumbersByContactIds(setOf(id))

        // Removes only exact string matches; differently formatted entries stay until the
        // collector rebuilds the set from the repository.
        phonesToUnblock.forEach {
            blockedPhones.remove(it)
        }

        val savedNumbers = blockNumberRepository.getAllBlockedNumbers()

        val numbersToDelete = filterMatchingNumbers(
            targetPhones = phonesToUnblock,
            blockedNumbers = savedNumbers,
        )

        blockNumberRepository.deleteNumbers(numbersToDelete)

        // Returns the phones the contact had, whether or not each was blocked.
        phonesToUnblock
    }

    /**
     * Unlike the single-contact version, this leaves the set alone and relies on the collector to
     * update it.
     */
    suspend fun unblockContactsByIds(ids: Set<Long>) = withContext(Dispatchers.IO) {
        if (!permissionProvider.hasContactsPermissions()) return@withContext null

        val phonesToUnblock = contactsInteractor.getNumbersByContactIds(ids)

        val savedNumbers = blockNumberRepository.getAllBlockedNumbers()

        val numbersToDelete = filterMatchingNumbers(
            targetPhones = phonesToUnblock,
            blockedNumbers = savedNumbers,
        )

        blockNumberRepository.deleteNumbers(numbersToDelete)
    }

    /**
     * The number is not normalized here; areNumbersTheSame in filterMatchingNumbers handles format
     * differences.
     */
    suspend fun unblockNumber(number: String) = withContext(Dispatchers.IO) {
        val targetPhones = listOf(number)

        val savedNumbers = blockNumberRepository.getAllBlockedNumbers()

        val matchingNumbers = filterMatchingNumbers(
            targetPhones = targetPhones,
            blockedNumbers = savedNumbers,
        )

        blockNumberRepository.deleteNumbers(matchingNumbers)
    }
}
