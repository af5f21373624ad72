/*
 * Finds groups of likely duplicate contacts in the device contacts provider and merges each group
 * into a single contact, as one shared singleton whose fields carry state between the search, the
 * UI and the merge. findDuplicates loads every contact, then runs four filters in a fixed order:
 * same name, shared phone, shared email and similar name. Any contact claimed by one filter is
 * recorded in addedContactsMap and skipped by the later ones, and pairs the user marked as ignored
 * are pruned from every group. createMergeEntities turns each group into a MergeEntity preview,
 * and the UI registers MergeItem lists per group together with their checked flags.
 * backThreadMergeContacts then, for each checked entity, builds a merged contact from the sources'
 * details, deletes the sources, inserts the result in the account they share and reports progress
 * to the UI handlers.
 */
package com.milavio.logic;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.orhanobut.logger.Logger;
import com.milavio.application.SimplerApplication;
import com.milavio.comparator.MostContactedComparator;
import com.milavio.comparator.NotesComparator;
import com.milavio.data.MergeEntity;
import com.milavio.data.contact.Contact;
import com.milavio.data.contact.ContactAddress;
import com.milavio.data.contact.ContactEmail;
import com.milavio.data.contact.ContactEvent;
import com.milavio.data.contact.ContactIm;
import com.milavio.data.contact.ContactPhone;
import com.milavio.data.filterresult.ContactAccount;
import com.milavio.data.filterresult.DupContactsFilterResult;
import com.milavio.data.filterresult.DupEmailsFilterResult;
import com.milavio.data.filterresult.DupPhonesFilterResult;
import com.milavio.data.filterresult.FilterResult;
import com.milavio.data.filterresult.SimilarNamesFilterResult;
import com.milavio.data.merge.MergeItem;
import com.milavio.data.merge.MergeListItem;
import com.milavio.events.ToolEvent;
import com.milavio.runnables.MergeContactsRunnable;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached only through getInstance; killLogic drops the instance, so the next getInstance starts
 * with reset flags and no result maps.
 */
public class MergeLogic extends BaseLogic {

    /**
     * Shared instance, created lazily by getInstance and cleared by killLogic.
     */
    private static MergeLogic instance;

    /**
     * Time of the last completed findDuplicates run in epoch milliseconds. It is 0 before any run
     * and -1 after clearLastRunDate, and didAlreadyRun returns false for both.
     */
    private long lastRunDate;

    /**
     * True from initFindDuplicateProcess until finishFindDuplicateProcess, so callers can tell
     * that a search is in progress.
     */
    private volatile boolean findingDuplicates;

    /**
     * Cleared when a search starts and after each merge; set from outside through setModified.
     */
    private volatile boolean modified;

    /**
     * Set once finishFindDuplicateProcess has built the entities; also writable through
     * setDuplicateFound.
     */
    private volatile boolean duplicatesFound;

    /**
     * Guards createMergeEntities so the entity lists are built once per reset; resetLogic clears
     * it so a later run can rebuild them.
     */
    private volatile boolean entitiesCreated;

    private volatile boolean mergeActivityVisible;

    /**
     * Re-entry flag for findDuplicates. It is not volatile because it is only read and written
     * inside that synchronized method.
     */
    private boolean duplicateTaskRunning;

    private volatile boolean refreshFilterList;

    /**
     * Contact id to Contact for every contact, taken from BackThreadLogic. Every id lookup in this
     * class (getContactsByIds and both cursor loaders) filters against it, so it must be loaded
     * before any filter runs.
     */
    private volatile LinkedHashMap allContactsMap;

    /**
     * Ids of contacts already placed in a duplicate group during the current run, each keyed and
     * valued by itself. All four filters share it, so the order in which findDuplicates calls them
     * decides which group a contact lands in; initAddedMap empties it.
     */
    private volatile LinkedHashMap addedContactsMap;

    /**
     * Result of the last same-name search, keyed by the display name that completed each group;
     * the phone and email maps below are keyed by the normalized phone or email key instead.
     */
    private volatile LinkedHashMap dupContactsMap;

    private volatile LinkedHashMap dupPhonesMap;

    private volatile LinkedHashMap dupEmailsMap;

    /**
     * Keyed by the running pair number that createSimilarNamesMap assigns, starting at 0.
     */
    private volatile LinkedHashMap similarNamesMap;

    /**
     * MergeEntity previews built from the four result maps by createMergeEntities; when all four
     * are null, didClearedFromMemory reports true.
     */
    private volatile ArrayList dupContactsEntities;

    private volatile ArrayList dupPhonesEntities;

    private volatile ArrayList dupEmailsEntities;

    private volatile ArrayList similarNamesEntities;

    /**
     * Group id to the list of MergeItem shown for that group. refreshGroupCounts walks group ids 0
     * to 3, in the order name, phone, email and similar-name groups.
     */
    private volatile HashMap mergeItemsMap;

    /**
     * Entity for a merge of contacts the user picked by hand; createManualMergeEntity builds it
     * and backThreadManualMergeContacts consumes it.
     */
    private volatile MergeEntity manualMergeEntity;

    /**
     * MergeItem id to Boolean checked state. initUiMapsMap replaces it with an empty map, and the
     * checked-count methods expect an entry for every item id they look up.
     */
    private volatile HashMap checkedValuesMap;

    /**
     * Contact id to a HashSet of contact ids the user said are not duplicates of it. Pairs are
     * stored in both directions because addToIgnoreMap visits every ordered pair. The map is saved
     * through FilesUtils after each public change and reloaded by initIgnoreMap.
     */
    private volatile HashMap ignoreMap;

    /**
     * Contact id set through setIgnoredItemFromDetailsId; resetLogic puts it back to -1.
     */
    private volatile long ignoredItemFromDetailsId;

    /**
     * Whole-name edit distance used when the similar-names accuracy setting is 1.
     */
    private final int defaultThreshold = 2;

    /**
     * Largest Levenshtein distance, and largest length difference, at which two whole names count
     * as similar. Each createSimilarNamesMap run overwrites it from the settings.
     */
    private int maxDistance = 1;

    /**
     * Total edit distance allowed across all word pairs in hasSimilarWords; each
     * createSimilarNamesMap run also overwrites it.
     */
    private int maxWordDistance = 0;

    //c-tor

    private MergeLogic() {
        super();
        // Starts every new instance with cleared flags, a null ignore map and no ignored details
        // id.
        resetLogic();
    }

    //override methods

    @Override
    public void killLogic() {
        // Only drops the shared reference. The next getInstance call builds a fresh instance,
        // while the current one stays usable by anyone still holding it.
        instance = null;
    }

    //private methods

    private void addIgnoredPair(long id1, long id2) {
        // Records id2 in id1's set only; callers pass both orders to make the pair symmetric. The
        // map is loaded lazily here but not saved, which addToIgnoreMap does once after all pairs.
        if (ignoreMap == null) {
            initIgnoreMap();
        }

        HashSet t;
        if (ignoreMap.containsKey(id1)) {
            t = (HashSet) ignoreMap.get(id1);
        } else {
            t = new HashSet<>();
        }

        t.add(id2);
        // The put matters when the set was just created; for an existing set it stores the same
        // object again.
        ignoreMap.put(id1, t);
    }

    /**
     * Keeps the first address for each text, compared case-insensitively in the default locale,
     * walking the contacts in the order given. Returns null rather than an empty list when no
     * addresses remain.
     */
    private ArrayList collectAddresses(ArrayList<Contact> contacts) {
        ArrayList<ContactAddress> items = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact.getAddresses() == null) {
                continue;
            }

            for (ContactAddress address : contact.getAddresses()) {
                boolean isUnique = true;
                // Linear scan against the kept items, so cost grows with the square of the address
                // count.
                for (ContactAddress _address : items) {
                    if (_address.getAddress().toLowerCase(Locale.getDefault()).equals(address.getAddress().toLowerCase(Locale.getDefault()))) {
                        isUnique = false;
                        break;
                    }
                }

                if (isUnique) {
                    items.add(address);
                }
            }
        }

        return items.isEmpty() ? null : items;
    }

    /**
     * Keeps the first email for each address, ignoring case, in contact order. Unlike addresses,
     * it returns an empty list rather than null when no contact has emails.
     */
    private ArrayList collectEmails(ArrayList<Contact> contacts) {
        ArrayList emails = new ArrayList<>();

        for (Contact contact : contacts) {
            if (contact.getEmails() == null) {
                continue;
            }

            for (ContactEmail email : contact.getEmails()) {
                boolean isUnique = isEmailUnique(emails, email);

                if (isUnique) {
                    emails.add(email);
                }
            }
        }

        return emails;
    }

    /**
     * Keeps every non-birthday event, duplicates included, but only the first birthday met across
     * all contacts. With the sort in createMergedContact, that is the birthday of the earliest
     * contact in MostContactedComparator order that has one. Returns an empty list when there are
     * no events.
     */
    private ArrayList collectEvents(ArrayList<Contact> contacts) {
        ArrayList events = new ArrayList<>();

        // Despite its name, true means no birthday has been taken yet.
        boolean hasBirthday = true;
        for (Contact contact : contacts) {
            if (contact.hasEvents()) {
                for (ContactEvent event : contact.getEvents()) {
                    if (event.isBirthday()) {
                        if (hasBirthday) {
                            events.add(event);
                            hasBirthday = false;
                        }
                    } else {
                        events.add(event);
                    }
                }
            }
        }

        return events;
    }

    /**
     * Keeps the first IM value for each case-insensitive text, in contact order; null when none
     * remain.
     */
    private ArrayList collectIms(ArrayList<Contact> contacts) {
        ArrayList<ContactIm> items = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact.getIm() == null) {
                continue;
            }

            for (ContactIm im : contact.getIm()) {
                boolean isUnique = true;
                for (ContactIm _ip : items) {
                    if (_ip.getValue().toLowerCase(Locale.getDefault()).equals(im.getValue().toLowerCase(Locale.getDefault()))) {
                        isUnique = false;
                        break;
                    }
                }

                if (isUnique) {
                    items.add(im);
                }
            }
        }

        return items.isEmpty() ? null : items;
    }

    /**
     * Keeps the first phone for each key that StringsUtils.getPhoneNumberMapKey builds with
     * argument 9, so numbers formatted differently but sharing a key collapse into one. Returns an
     * empty list, never null, which the isEmpty call in createMergedContact relies on.
     */
    private ArrayList collectPhones(ArrayList<Contact> contacts) {
        ArrayList phones = new ArrayList<>();

        for (Contact contact : contacts) {
            if (contact.hasPhones() && contact.getPhones() != null) {
                for (ContactPhone phone : contact.getPhones()) {
                    // A phone whose key is null counts as not unique in isPhoneUnique and is
                    // dropped.
                    boolean isUnique = isPhoneUnique(phones, phone);
                    if (isUnique) {
                        phones.add(phone);
                    }
                }
            }
        }

        return phones;
    }

    /**
     * Keeps the first website for each case-insensitive text, in contact order; null when none
     * remain.
     */
    private ArrayList collectWebsites(ArrayList<Contact> contacts) {
        ArrayList<String> items = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact.getWebsites() == null) {
                continue;
            }

            for (String website : contact.getWebsites()) {
                boolean isUnique = true;
                for (String _website : items) {
                    if (_website.toLowerCase(Locale.getDefault()).equals(website.toLowerCase(Locale.getDefault()))) {
                        isUnique = false;
                        break;
                    }
                }

                if (isUnique) {
                    items.add(website);
                }
            }
        }

        return items.isEmpty() ? null : items;
    }

    /**
     * One MergeEntity per email group in map order, carrying the raw email text as its duplicate
     * value; empty when the map has not been built.
     */
    private ArrayList createDupEmailsEntities() {
        ArrayList entities = new ArrayList<>();
        if (dupEmailsMap != null) {
            for (Object t1 : dupEmailsMap.values()) {
                DupEmailsFilterResult t = (DupEmailsFilterResult) t1;
                MergeEntity entity = createMergedEntity(t.getContactsIds());
                entity.setDuplicateValue(t.getDupValue());
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * One MergeEntity per phone group in map order, carrying the raw number as its duplicate
     * value; empty when the map has not been built.
     */
    private ArrayList createDupPhonesEntities() {
        ArrayList entities = new ArrayList<>();
        if (dupPhonesMap != null) {
            for (Object t1 : dupPhonesMap.values()) {
                DupPhonesFilterResult t = (DupPhonesFilterResult) t1;
                MergeEntity entity = createMergedEntity(t.getContactsIds());
                entity.setDuplicateValue(t.getDupValue());
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * Name groups have no single shared value, so their duplicate value is null.
     */
    private ArrayList createDupContactsEntities() {
        ArrayList entities = new ArrayList<>();
        if (dupContactsMap != null) {
            for (Object t1 : dupContactsMap.values()) {
                DupContactsFilterResult t = (DupContactsFilterResult) t1;
                MergeEntity entity = createMergedEntity(t.getContactsIds());
                entity.setDuplicateValue(null);
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * Same as createDupContactsEntities, for the similar-name pairs.
     */
    private ArrayList createSimilarNamesEntities() {
        ArrayList entities = new ArrayList<>();
        if (similarNamesMap != null) {
            for (Object t1 : similarNamesMap.values()) {
                SimilarNamesFilterResult t = (SimilarNamesFilterResult) t1;
                MergeEntity entity = createMergedEntity(t.getContactsIds());
                entity.setDuplicateValue(null);
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * The merged contact is a favorite if any source contact is one.
     */
    private boolean hasFavorite(ArrayList<Contact> contacts) {
        for (Contact contact : contacts) {
            if (contact.isFavorite()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resolves ids against allContactsMap in the iteration order of ids. Ids not in the map are
     * dropped, so the result can be shorter than the input, and null ids give an empty list. If an
     * element is not a Long, the cast throws, the trace is printed and the contacts collected
     * before it are returned.
     */
    private ArrayList<Contact> getContactsByIds(Collection ids) {
        ArrayList contacts = new ArrayList<>();
        if (ids != null) {
            try {
                for (Object o : ids) {
                    long id;
                    id = (Long) o;
                    if (allContactsMap.containsKey(id)) {
                        contacts.add((Contact) allContactsMap.get(id));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return contacts;
    }

    /**
     * Joins the notes, ordered by NotesComparator, with a blank line between them. A note already
     * contained anywhere in the text built so far is skipped: with "Call back soon" before "Call
     * back", only "Call back soon" remains. Returns null when no contact has notes.
     */
    private String mergeNotes(ArrayList<Contact> contacts) {
        ArrayList notes = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact.getNotes() != null) {
                notes.add(contact.getNotes());
            }
        }

        if (notes.isEmpty()) {
            return null;
        }

        Collections.sort(notes, new NotesComparator());

        String mergedNote = "";
        for (Object note : notes) {
            if (!mergedNote.contains((CharSequence) note)) {
                mergedNote += note + "\n\n";
            }
        }

        // Strips the "\n\n" appended after the last kept note. The text is still empty only when
        // every note was empty, because "".contains("") is true; then null is returned.
        return mergedNote.isEmpty() ? null : mergedNote.substring(0, mergedNote.length() - 2);
    }

    /**
     * Checks that every word of w1 can be paired with a distinct word of w2, either equal or
     * within the remaining maxWordDistance budget of edit distance. Lists shorter than two words
     * never match. With a budget of 0, [ann, lee] against [ann, marie, lee] pairs ann and lee
     * exactly and returns true, while [ann, li] fails on li.
     */
    private boolean hasSimilarWords(ArrayList w1, ArrayList w2) {
        ArrayList added = new ArrayList<>();

        if (w1.size() < 2 || w2.size() < 2) {
            return false;
        }

        int wDist = 0;

        for (Object w : w1) {

            boolean found = false;

            for (Object aW2 : w2) {

                // added holds the words of both lists already paired, so neither side is reused.
                // It compares with equals, so a word equal to one already paired is skipped as
                // well.
                if (added.contains(aW2) || added.contains(w)) {
                    continue;
                }

                if (w.equals(aW2)) {
                    found = true;
                    added.add(w);
                    added.add(aW2);
                } else if (wDist < maxWordDistance) {
                    int d = StringsUtils.getLevenshteinDistance((String) w, (String) aW2);
                    if (wDist + d <= maxWordDistance) {
                        found = true;
                        wDist += d;
                        added.add(w);
                        added.add(aW2);
                    }
                }

                if (found) {
                    break;
                }
            }

            if (!found) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only accounts the user enabled in SettingsLogic are scanned by the filters.
     */
    private boolean isAccountSelected(Context context, String accountKey) {
        return SettingsLogic.getInstance().isAccountEnabled(context, accountKey);
    }

    /**
     * Case-insensitive match on the address in the default locale; null entries in the list are
     * skipped.
     */
    private boolean isEmailUnique(ArrayList items, ContactEmail email) {
        for (Object item : items) {
            ContactEmail i = (ContactEmail) item;
            if (i != null && i.getEmailAddress().toLowerCase(Locale.getDefault()).equals(email.getEmailAddress().toLowerCase(Locale.getDefault()))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the StringsUtils.getPhoneNumberMapKey keys, built with argument 9, of the new phone
     * and each kept phone. A new phone with a null key is reported as not unique, so it is never
     * kept, while kept phones with null keys are passed over.
     */
    private boolean isPhoneUnique(ArrayList phones, ContactPhone phone) {
        String num1 = StringsUtils.getPhoneNumberMapKey(phone.getNumber(), 9);
        if (num1 == null) {
            return false;
        }

        for (Object o : phones) {
            ContactPhone p = (ContactPhone) o;
            String num2 = StringsUtils.getPhoneNumberMapKey(p.getNumber(), 9);
            if (num2 == null) {
                continue;
            }

            if (num2.contentEquals(num1)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Identical names return false. Otherwise two names are similar when they have the same word
     * count, lengths within maxDistance and a whole-name Levenshtein distance within maxDistance.
     * Failing that, hasSimilarWords matches the shorter word list (or the second one, when both
     * are the same size) into the other. With maxDistance 1, "jon smith" and "john smith" differ
     * in length by 1, both have two words and their distance is 1, so they are similar.
     */
    private boolean isSimilarName(String name1, String name2) {
        if(name1.equals(name2)) {
            return false;
        } else {
            int threshold1 = Math.abs(name1.length() - name2.length());
            ArrayList w1 = StringsUtils.splitDisplayName(name1);
            ArrayList w2 = StringsUtils.splitDisplayName(name2);
            return (threshold1 <= maxDistance) && (w1.size() == w2.size()) && StringsUtils.getLevenshteinDistance(name1, name2) <= maxDistance ? true : (w1.size() < w2.size() ? hasSimilarWords(w1, w2) : hasSimilarWords(w2, w1));
        }
    }

    /**
     * Builds a map from each lowercased name word to the contacts, keyed by id, whose display name
     * contains it, taking only contacts in enabled accounts that have a structured name and a
     * display name. With isBetween true, one map spans all accounts. Otherwise each account gets
     * its own map and the maps are combined with putAll, so for a word found in several accounts
     * only the bucket of the last such account is kept.
     */
    private LinkedHashMap groupContactsByNameWord(Context context, LinkedHashMap accountsMap, boolean isBetween) {
        LinkedHashMap newMap = new LinkedHashMap<>();
        ArrayList<LinkedHashMap> accountsMaps = new ArrayList<>();

        if (accountsMap != null && accountsMap.values() != null) {
            for (Object o : accountsMap.values()) {
                ContactAccount a = (ContactAccount) o;
                if (isAccountSelected(context, a.getKey())) {
                    ArrayList<Contact> contacts = getContactsByIds(a.getContactsIds());

                    for (Contact c : contacts) {
                        if (!c.hasStructuredName()) {
                            continue;
                        }
                        String name = c.getDisplayName();
                        if (name == null) {
                            continue;
                        }
                        ArrayList<String> words = StringsUtils.splitDisplayName(name);
                        for (String _word : words) {
                            String word = _word.toLowerCase(Locale.getDefault());
                            if (newMap.containsKey(word)) {
                                LinkedHashMap contactsMap = (LinkedHashMap) newMap.get(word);
                                if (!contactsMap.containsKey(c.getId())) {
                                    contactsMap.put(c.getId(), c);
                                }
                            } else {
                                LinkedHashMap contacts1 = new LinkedHashMap<>();
                                contacts1.put(c.getId(), c);
                                newMap.put(word, contacts1);
                            }
                        }
                    }
                }

                if (!isBetween) {
                    accountsMaps.add(new LinkedHashMap(newMap));
                    newMap = new LinkedHashMap<>();
                }
            }
        }

        if (!isBetween) {
            newMap = new LinkedHashMap<>();
            for (LinkedHashMap aM : accountsMaps) {
                newMap.putAll(aM);
            }
        }

        return newMap;
    }

    /**
     * Reads every email row from the contacts provider and groups the raw addresses by contact id.
     * Only contacts present in allContactsMap are kept, so that map must already be loaded.
     * Returns an empty map when the query gives no cursor; the sort column only fixes the order of
     * addresses within each contact's list.
     */
    private HashMap loadEmailsByContactId(ContentResolver contentResolver) {
        HashMap emailsByContactId = new HashMap<>();
        long contactId;
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.DATA
        };

        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, null, null, ContactsContract.CommonDataKinds.Email.DATA4);

        if (cursor == null) {
            return emailsByContactId;
        }

        int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID);
        int emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
        String email;
        while (cursor.moveToNext()) {
            contactId = cursor.getLong(idIndex);
            if (allContactsMap.containsKey(contactId)) {
                email = cursor.getString(emailIndex);
                if (emailsByContactId.containsKey(contactId)) {
                    ((ArrayList) emailsByContactId.get(contactId)).add(email);
                } else {
                    ArrayList emails = new ArrayList<>();
                    emails.add(email);
                    emailsByContactId.put(contactId, emails);
                }
            }
        }

        cursor.close();

        return emailsByContactId;
    }

    /**
     * Same as loadEmailsByContactId for phone numbers: raw numbers grouped by contact id, limited
     * to contacts in allContactsMap, and an empty map when there is no cursor.
     */
    private HashMap loadPhonesByContactId(ContentResolver contentResolver) {
        HashMap phonesByContactId = new HashMap<>();
        long contactId;
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };

        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME);
        if (cursor == null) {
            return phonesByContactId;
        }

        int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
        int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

        String phoneNum;
        while (cursor.moveToNext()) {
            contactId = cursor.getLong(idIndex);
            if (allContactsMap.containsKey(contactId)) {
                phoneNum = cursor.getString(phoneIndex);
                if (phonesByContactId.containsKey(contactId)) {
                    ((ArrayList) phonesByContactId.get(contactId)).add(phoneNum);
                } else {
                    ArrayList phones = new ArrayList<>();
                    phones.add(phoneNum);
                    phonesByContactId.put(contactId, phones);
                }
            }
        }

        cursor.close();

        return phonesByContactId;
    }

    /**
     * Removes id2 from id1's set and drops id1's entry once the set is empty, so the map never
     * keeps empty sets; pairs that are not present are left alone. Saving is left to
     * removeFromIgnoreMap.
     */
    private void removeIgnoredPair(long id1, long id2) {
        if (ignoreMap == null) {
            initIgnoreMap();
        }

        if (ignoreMap.containsKey(id1)) {
            HashSet t = (HashSet) ignoreMap.get(id1);
            t.remove(id2);
            if (t.isEmpty()) {
                ignoreMap.remove(id1);
            } else {
                ignoreMap.put(id1, t);
            }
        }
    }

    /**
     * Removes, in place, each id whose ignore set contains an id still in the list. Because
     * removal happens as it goes, only one side of an ignored pair leaves: with ids [1, 2, 3] and
     * ignores 1→{2} and 2→{1}, id 1 is removed first, then 2's partner is gone so 2 stays, giving
     * [2, 3].
     */
    private void removeIgnoredIds(ArrayList ids) {
        for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
            Long id = (Long) iterator.next();
            if (ignoreMap == null) {
                initIgnoreMap();
            }

            HashSet ignoredIds = (HashSet) ignoreMap.get(id);
            if (ignoredIds == null || ignoredIds.isEmpty()) {
                continue;
            }

            for (Object id1 : ids) {
                if (ignoredIds.contains(id1)) {
                    // Removal goes through the outer iterator, and the inner loop stops right
                    // after it, so the inner loop does not keep iterating over the changed list.
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Maps the similar-names accuracy setting to maxWordDistance: 1 for setting 1 and 0 for every
     * other value.
     */
    private int getWordDistanceThreshold() {
        switch (SettingsLogic.getInstance().getSimilarNamesAccuracy()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
            default:
                return 0;
        }
    }

    /**
     * Maps the accuracy setting to maxDistance: 0 gives 1, 1 gives defaultThreshold (2), and 2 or
     * any other value gives 0, which makes createSimilarNamesMap return no groups.
     */
    private int getDistanceThreshold() {
        switch (SettingsLogic.getInstance().getSimilarNamesAccuracy()) {
            case 0:
                return 1;
            case 1:
                return defaultThreshold;
            case 2:
            default:
                return 0;
        }
    }

    /**
     * A name given by the user wins. Otherwise the result is the first non-empty name of a contact
     * with a structured name, then the first non-empty name of any contact, in list order, or null
     * if there is none.
     */
    private String pickDisplayName(String manualName, ArrayList<Contact> mergedContacts) {
        //set manual name
        if (manualName != null) {
            return manualName;
        }

        String name;
        for (Contact contact : mergedContacts) {
            name = contact.getDisplayName();
            if (name != null && !name.isEmpty() && contact.hasStructuredName()) {
                return name;
            }
        }

        for (Contact contact : mergedContacts) {
            name = contact.getDisplayName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }

        return null;
    }

    /**
     * First non-empty company in list order, so after the MostContactedComparator sort it comes
     * from the earliest contact that has one.
     */
    private String pickCompany(ArrayList<Contact> contacts) {
        for (Contact contact : contacts) {
            String company = contact.getCompany();
            if (company != null && !company.isEmpty()) {
                return company;
            }
        }

        return null;
    }

    /**
     * Same rule as pickCompany, for job titles.
     */
    private String pickJobTitle(ArrayList<Contact> contacts) {
        for (Contact contact : contacts) {
            String title = contact.getJobTitle();
            if (title != null && !title.isEmpty()) {
                return title;
            }
        }

        return null;
    }

    /**
     * Takes the id and lookup key of the first contact with a photo, so the merge can read that
     * photo by id before the sources are deleted. With no photo, hasPhoto becomes false and the id
     * and lookup key keep whatever the new contact already held.
     */
    private void applyPhoto(Contact newContact, ArrayList contacts) {
        newContact.setHasPhoto(false);
        for (Object o : contacts) {
            Contact c = (Contact) o;
            if (c.hasPhoto()) {
                newContact.setId(c.getId());
                newContact.setLookupKey(c.getLookupKey());
                newContact.setHasPhoto(true);
                break;
            }
        }
    }

    private void refreshGroupCounts() {
        if (dupContactsEntities != null) {
            getCheckedItemsInGroupCount(0L);
            dupContactsEntities.size();
        }

        if (dupPhonesEntities != null) {
            getCheckedItemsInGroupCount(1L);
            dupPhonesEntities.size();
        }

        if (dupEmailsEntities != null) {
            getCheckedItemsInGroupCount(2L);
            dupEmailsEntities.size();
        }

        if (similarNamesEntities != null) {
            getCheckedItemsInGroupCount(3L);
            similarNamesEntities.size();
        }
    }

    /**
     * Picks the account to create the merged contact in. Account keys are counted per contact,
     * skipping accounts whose package is blacklisted, and only keys held by every contact stay.
     * None gives the default account, one gives that account, and several give the one with the
     * most contacts, ties keeping the earlier key in HashMap iteration order. Example: A in {g, p}
     * and B in {g} leaves only g, whose count 2 equals contacts.size().
     */
    public ContactAccount getMergedContactAccount(Context context, ArrayList<Contact> contacts) {
        AccountsLogic accountsLogic = AccountsLogic.getInstance();

        // Contact id to the set of account keys the contact belongs to.
        LinkedHashMap<Long, HashSet<String>> contactToAccountMap = accountsLogic.getContactToAccountMap(context);
        HashMap<String, Integer> accountKeyCountMap = new HashMap<>();

        HashSet<String> accountKeys;

        for (Contact c : contacts) {
            accountKeys = contactToAccountMap.get(c.getId());
            if (accountKeys == null) {
                continue;
            }

            for (String accountKey : accountKeys) {
                ContactAccount account = accountsLogic.getAccountByKey(context, accountKey);

                if (accountsLogic.isInBlackList(account.getPackageName())) {
                    continue;
                }

                if (accountKeyCountMap.containsKey(accountKey)) {
                    int count = accountKeyCountMap.get(accountKey);
                    count++;
                    accountKeyCountMap.put(accountKey, count);
                } else {
                    accountKeyCountMap.put(accountKey, 1);
                }
            }
        }

        ArrayList<String> filteredKeys = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : accountKeyCountMap.entrySet()) {
            // A contact adds at most 1 per key because its keys come from a set, so a count equal
            // to the contact count means every contact is in the account.
            if (entry.getValue() == contacts.size()) {
                filteredKeys.add(entry.getKey());
            }
        }

        if (filteredKeys.isEmpty()) {
            return accountsLogic.getDefaultAccount(context);
        } else if (filteredKeys.size() == 1) {
            return accountsLogic.getAccountByKey(context, filteredKeys.get(0));
        } else {
            ContactAccount biggest = null;
            for (String accountKey : filteredKeys) {
                ContactAccount account = accountsLogic.getAccountByKey(context, accountKey);
                if (biggest == null || account.getContactsIds().size() > biggest.getContactsIds().size()) {
                    biggest = account;
                }
            }

            return biggest;
        }
    }

    //public methods

    public static MergeLogic getInstance() {
        if (instance == null) {
            instance = new MergeLogic();
        }

        return instance;
    }

    /**
     * Replaces any list already stored for the group.
     */
    public void addMergeItemsToMap(Long groupId, ArrayList<MergeItem> items) {
        mergeItemsMap.put(groupId, items);
    }

    /**
     * Marks every pair of the given contacts as ignored and saves the ignore map to file
     */
    public void addToIgnoreMap(ArrayList<Contact> contacts) {
        // Both orders of each pair are added, which makes the ignore relation symmetric; comparing
        // ids rather than objects also skips a contact listed twice against itself.
        for (Contact c1 : contacts) {
            for (Contact c2 : contacts) {

                long id1 = c1.getId();
                long id2 = c2.getId();

                if(id1 == id2) {
                    continue;
                }

                addIgnoredPair(id1, id2);
            }
        }

        FilesUtils.saveMergeIgnoreMapToFile(ignoreMap);
    }

    /**
     * Merges the manual entity's contacts on the calling thread: back them up, load their details,
     * build the merged contact under the chosen name, then delete the sources and insert the
     * result. Code 202 goes to the UI handlers when done, and also when there is nothing to merge.
     */
    public void backThreadManualMergeContacts(Context context) {
        if (manualMergeEntity == null || manualMergeEntity.getContacts() == null) {
            notifyDataDoneAllUiHandlers(null, 202);
            return;
        }

        //backup contacts
        ArrayList<Long> ids = new ArrayList<>();
        for (Contact contact : manualMergeEntity.getContacts()) {
            ids.add(contact.getId());
        }
        // Backup runs before any deletion.
        BackupLogic.getInstance().backThreadBackupContacts(context, 2, ids);

        final ContentResolver contentResolver = SimplerApplication.getContext().getContentResolver();

        //add data to contacts
        for (Contact contact : manualMergeEntity.getContacts()) {
            // Fills in each source contact's details before createMergedContact reads their
            // phones, emails, events, IMs, addresses, websites and notes.
            ContactsLogic.getInstance().addAllDetailsToContact(context, contact);
        }

        // The entity's merged display name is passed as the manual name, so it wins in
        // pickDisplayName.
        Contact mergedContact = createMergedContact(manualMergeEntity.getMergedContact().getDisplayName(), manualMergeEntity.getContacts());
        Logger.i(String.format("Merging: %s", mergedContact.getDisplayName()));

        ContactAccount mergedAccount = getMergedContactAccount(context, manualMergeEntity.getContacts());
        // A null account ends the merge before anything is deleted, and no 202 notification is
        // sent.
        if (mergedAccount == null) {
            return;
        }

        Bitmap photo = null;
        // A non-zero id means applyPhoto found a source with a photo. The photo is read now
        // because the deletion below removes that contact.
        if (mergedContact.getId() != 0) {
            photo = UiUtils.getContactSquarePhotoBitmapUiThread(mergedContact.getId(), contentResolver);
        }

        //delete contacts
        ArrayList<Long> idsToMerge = new ArrayList<>();
        // Ids of 0 are left out of the deletion list.
        for (Contact contact : manualMergeEntity.getContacts()) {
            if (contact.getId() != 0) {
                idsToMerge.add(contact.getId());
            }
        }

        ContactsLogic.getInstance().deleteContactsById(contentResolver, idsToMerge.toArray(new Long[idsToMerge.size()]));
        //create merged contact
        ContactsLogic.getInstance().insertContactToDatabase(contentResolver, mergedContact, mergedAccount, photo);
        setModified(false);

        notifyDataDoneAllUiHandlers(null, 202);
    }

    /**
     * Merges every checked entity in turn: load details, build the merged contact, pick the shared
     * account, read the photo, delete the sources and insert the result. Progress goes out with
     * code 1000 before each entity's delete and insert, and a summary with code 202 at the end.
     */
    public void backThreadMergeContacts(Context context) {

        final ContentResolver contentResolver = SimplerApplication.getContext().getContentResolver();
        SimplerApplication.getContext().getResources();

        ArrayList<MergeEntity> entities = getCheckedEntities();
        int totalEntitiesMerged = entities.size();

        int totalContactsBefore = ContactsLogic.getInstance().getAllContactsCount(context);

        int processCount = 0;
        int newContactsCount = 0;
        int removedContactsCount = 0;

        for (MergeEntity entity : entities) {

            processCount++;

            //add data to contacts
            for (Contact contact : entity.getContacts()) {
                ContactsLogic.getInstance().addAllDetailsToContact(context, contact);
            }

            Contact mergedContact = createMergedContact(entity.getMergedContact().getDisplayName(), entity.getContacts());

            Bundle bundle = new Bundle();

            // Computed in double so the division is not truncated to 0. Entity 3 of 8 gives 3 / 8
            // * 100 = 37.5, sent as 37.
            double d = processCount;
            d = d / totalEntitiesMerged;
            d *= 100;

            int progressBarVal = (int) d;
            bundle.putInt("progress_bar_value", progressBarVal);
            bundle.putInt("completed_process_value", processCount);
            bundle.putInt("total_process_value", totalEntitiesMerged);
            bundle.putLong("current_contact_id", mergedContact.getId());
            bundle.putString("current_contact_name", mergedContact.getDisplayName());

            notifyDataDoneAllUiHandlers(bundle, 1000);

            ContactAccount mergedAccount = getMergedContactAccount(context, entity.getContacts());

            Bitmap photo = null;
            if (mergedContact.getId() != 0) {
                photo = UiUtils.getContactSquarePhotoBitmapUiThread(mergedContact.getId(), contentResolver);
            }

            ArrayList<Long> idsToMerge = new ArrayList<>();
            for (Contact contact : entity.getContacts()) {
                if (contact.getId() != 0) {
                    idsToMerge.add(contact.getId());
                }
            }

            ContactsLogic.getInstance().deleteContactsById(contentResolver, idsToMerge.toArray(new Long[idsToMerge.size()]));

            // Only successful inserts count as new contacts, while every deleted source id counts
            // as removed.
            if (ContactsLogic.getInstance().insertContactToDatabase(contentResolver, mergedContact, mergedAccount, photo)) {
                newContactsCount++;
            }

            removedContactsCount += idsToMerge.size();
        }

        refreshGroupCounts();
        setModified(false);

        Bundle bundle = new Bundle();
        bundle.putInt("merged_removed_contacts_value", removedContactsCount);
        bundle.putInt("new_contacts_value", newContactsCount);
        // Expected contact count after the merge: with 100 contacts before and two entities of 2
        // and 3 contacts, both inserted, it is 100 - 5 + 2 = 97.
        bundle.putInt("total_process_value", (totalContactsBefore - removedContactsCount + newContactsCount));

        notifyDataDoneAllUiHandlers(bundle, 202);
    }

    public void clearLastRunDate() {
        // -1 makes didAlreadyRun return false.
        lastRunDate = -1;
    }

    /**
     * Recomputes the same-name groups alone, with a fresh added-contacts map, reloaded contacts
     * and ignore map, and the current settings. Because the added map is fresh, other filters do
     * not affect it, and unlike initDupContactsMap it does not store the result in dupContactsMap.
     */
    public LinkedHashMap<String, DupContactsFilterResult> createDupContactsMap(Context context) {
        initAddedMap();
        initAllContactsMap(context);
        initIgnoreMap();

        LinkedHashMap<String, ContactAccount> _accountsMap = AccountsLogic.getInstance().getAccountsMap(context);
        boolean isBetween = SettingsLogic.getInstance().getBetweenAccounts();
        return createDupContactsMap(context, _accountsMap, isBetween);
    }

    /**
     * Same as createDupContactsMap(Context), for email groups.
     */
    public LinkedHashMap<String, DupEmailsFilterResult> createDupEmailsMap(Context context) {
        initAddedMap();
        initAllContactsMap(context);
        initIgnoreMap();

        LinkedHashMap<String, ContactAccount> _accountsMap = AccountsLogic.getInstance().getAccountsMap(context);
        boolean isBetween = SettingsLogic.getInstance().getBetweenAccounts();
        return createDupEmailsMap(context, _accountsMap, isBetween);
    }

    /**
     * Same as createDupContactsMap(Context), for phone groups.
     */
    public LinkedHashMap<String, DupPhonesFilterResult> createDupPhonesMap(Context context) {
        initAddedMap();
        initAllContactsMap(context);
        initIgnoreMap();

        LinkedHashMap<String, ContactAccount> _accountsMap = AccountsLogic.getInstance().getAccountsMap(context);
        boolean isBetween = SettingsLogic.getInstance().getBetweenAccounts();
        return createDupPhonesMap(context, _accountsMap, isBetween);
    }

    /**
     * Loads the contact map only if it is absent, so a manual merge reuses the contacts loaded by
     * an earlier search.
     */
    public void createManualMergeEntity(Context context, Collection<Long> contactsIds) {
        context.getContentResolver();
        if (allContactsMap == null) {
            initAllContactsMap(context);
        }
        manualMergeEntity = createMergedEntity(contactsIds);
    }

    public void createMergeEntities() {
        // Built once per reset. Later calls keep the existing lists even if the maps have changed,
        // until resetLogic clears entitiesCreated.
        if (!entitiesCreated) {
            dupContactsEntities = createDupContactsEntities();
            dupPhonesEntities = createDupPhonesEntities();
            dupEmailsEntities = createDupEmailsEntities();
            similarNamesEntities = createSimilarNamesEntities();
            entitiesCreated = true;
        }
    }

    /**
     * Builds the full merged contact from a copy of the sources sorted with
     * MostContactedComparator, so the caller's collection is not reordered. Single-value fields
     * come from the earliest contact in that order that has one, and list fields are the union
     * with duplicates dropped.
     */
    public Contact createMergedContact(String name, Collection<Contact> contacts) {
        Contact mergedContact = new Contact();
        ArrayList items = new ArrayList(contacts);
        Collections.sort(items, new MostContactedComparator());
        mergedContact.setDisplayName(pickDisplayName(name, items));
        applyPhoto(mergedContact, items);
        mergedContact.setJobTitle(pickJobTitle(items));
        mergedContact.setCompany(pickCompany(items));
        mergedContact.setPhones(collectPhones(items));
        // collectPhones returns an empty list rather than null, so this check needs no null test.
        mergedContact.setHasPhones(!mergedContact.getPhones().isEmpty());
        mergedContact.setEmails(collectEmails(items));
        mergedContact.setFavorite(hasFavorite(items));
        mergedContact.setEvents(collectEvents(items));
        mergedContact.setIm(collectIms(items));
        mergedContact.setAddresses(collectAddresses(items));
        mergedContact.setWebsites(collectWebsites(items));
        mergedContact.setNotes(mergeNotes(items));

        return mergedContact;
    }

    /**
     * Builds the preview entity: the sources sorted with MostContactedComparator and a summary
     * contact with only name, photo, job title and company. Its id is the first source's, replaced
     * through applyPhoto by the first source with a photo; ids unknown to allContactsMap are
     * dropped.
     */
    public MergeEntity createMergedEntity(Collection<Long> contactsIds) {
        Contact mergedContact = new Contact();
        ArrayList contacts = getContactsByIds(contactsIds);

        Collections.sort(contacts, new MostContactedComparator());

        if (!contacts.isEmpty()) {
            mergedContact.setId(((Contact) contacts.get(0)).getId());
        }
        mergedContact.setDisplayName(pickDisplayName(null, contacts));
        applyPhoto(mergedContact, contacts);
        mergedContact.setJobTitle(pickJobTitle(contacts));
        mergedContact.setCompany(pickCompany(contacts));

        MergeEntity entity = new MergeEntity();
        entity.setContacts(contacts);
        entity.setMergedContact(mergedContact);

        return entity;
    }

    /**
     * Same as createDupContactsMap(Context), for similar-name pairs.
     */
    public LinkedHashMap<Integer, SimilarNamesFilterResult> createSimilarNamesMap(Context context) {
        initAddedMap();
        initAllContactsMap(context);
        initIgnoreMap();

        LinkedHashMap<String, ContactAccount> _accountsMap = AccountsLogic.getInstance().getAccountsMap(context);
        boolean isBetween = SettingsLogic.getInstance().getBetweenAccounts();
        return createSimilarNamesMap(context, _accountsMap, isBetween);
    }

    public boolean didAlreadyRun() {
        // Both the initial 0 and the -1 from clearLastRunDate count as not run.
        return !(lastRunDate <= 0);
    }

    public boolean didClearedFromMemory() {
        // True when no entity list exists, for example before createMergeEntities has run.
        return dupContactsEntities == null && dupPhonesEntities == null && dupEmailsEntities == null && similarNamesEntities == null;
    }

    /**
     * Runs the full search. synchronized makes concurrent callers run one after another, and
     * duplicateTaskRunning is true only while a run is in progress. Filter order matters because
     * addedContactsMap is shared: contacts grouped by name are not grouped again by phone, email
     * or similar name. At the end, totals are saved, entities are built and ToolEvent(2) is posted
     * on the EventBus.
     */
    public synchronized void findDuplicates(Context context) {
        if (duplicateTaskRunning) {
            return;
        }

        Logger.e("--- start duplicates tool task ---");

        duplicateTaskRunning = true;

        // Resets the added map and reloads the contacts and the ignore map before any filter reads
        // them.
        initFindDuplicateProcess(context);

        LinkedHashMap<String, ContactAccount> accountsMap = AccountsLogic.getInstance().getAccountsMap(context);

        //collect filters data
        initDupContactsMap(context, accountsMap);
        initDupPhonesMap(context, accountsMap);
        initDupEmailsMap(context, accountsMap);
        initSimilarNamesMap(context, accountsMap);

        //save data
        sendDuplicatesAnalytics();
        finishFindDuplicateProcess();

        lastRunDate = System.currentTimeMillis();

        duplicateTaskRunning = false;

        EventBus.getDefault().post(new ToolEvent(2));
    }

    public void finishFindDuplicateProcess() {
        // Saves -1 if no filter map has been built.
        FilesUtils.saveLastMergeValue(getTotalDuplicatesCount());
        createMergeEntities();
        duplicatesFound = true;
        findingDuplicates = false;
    }

    /**
     * Collects, across all groups, the entities of items whose checked value is true, and expects
     * checkedValuesMap to hold a value for each item id. Returns an empty list before initItemsMap
     * has run.
     */
    public ArrayList<MergeEntity> getCheckedEntities() {
        ArrayList<MergeEntity> entities = new ArrayList<>();
        if (mergeItemsMap == null) {
            return entities;
        }

        MergeItem item;

        for (Object o : mergeItemsMap.values()) {
            ArrayList group = (ArrayList) o;
            for (Object group1 : group) {
                item = (MergeItem) group1;
                if ((Boolean) checkedValuesMap.get(item.getId())) {
                    entities.add(item.getEntity());
                }
            }
        }

        return entities;
    }

    /**
     * Counts the checked items of one group, returning 0 for an unknown group. mergeItemsMap must
     * exist, and checkedValuesMap needs an entry for each item id, as in getCheckedEntities.
     */
    public int getCheckedItemsInGroupCount(long groupId) {
        ArrayList<MergeItem> items = (ArrayList<MergeItem>) mergeItemsMap.get(groupId);
        int count = 0;
        if (items != null) {
            for (MergeListItem item2 : items) {
                if ((Boolean) checkedValuesMap.get(item2.getId())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * False before initUiMapsMap creates the map.
     */
    public boolean getCheckedValue(long id) {
        if (checkedValuesMap == null) {
            return false;
        }

        return (Boolean) checkedValuesMap.get(id);
    }

    public ArrayList<MergeEntity> getDupContactsEntities() {
        return dupContactsEntities;
    }

    public LinkedHashMap<String, DupContactsFilterResult> getDupContactsMap() {
        return dupContactsMap;
    }

    public ArrayList<MergeEntity> getDupEmailsEntities() {
        return dupEmailsEntities;
    }

    public LinkedHashMap<String, DupEmailsFilterResult> getDupEmailsMap() {
        return dupEmailsMap;
    }

    public ArrayList<MergeEntity> getDupPhonesEntities() {
        return dupPhonesEntities;
    }

    public LinkedHashMap<String, DupPhonesFilterResult> getDupPhonesMap() {
        return dupPhonesMap;
    }

    /**
     * Ids of all contacts in the checked entities, in group and item order, for a backup before
     * merging; a contact found in two entities appears twice.
     */
    public ArrayList<Long> getIdsForBackup() {
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<MergeEntity> items = getCheckedEntities();
        for (MergeEntity entity : items) {
            ArrayList<Contact> contacts = entity.getContacts();
            for (Contact contact : contacts) {
                ids.add(contact.getId());
            }
        }
        return ids;
    }

    public long getIgnoredItemFromDetailsId() {
        return ignoredItemFromDetailsId;
    }

    /**
     * Index among the group's non-ignored items, or -1 if the item is ignored or not in the group.
     */
    public int getItemPositionInGroup(MergeItem clickedItem) {
        ArrayList<MergeItem> items = getValidItems(clickedItem.getGroupId());
        return items.indexOf(clickedItem);
    }

    public MergeEntity getManualMergeEntity() {
        return manualMergeEntity;
    }

    public ArrayList<MergeItem> getMergeItemsFromMap(Long groupId) {
        return (ArrayList<MergeItem>) mergeItemsMap.get(groupId);
    }

    public ArrayList<MergeEntity> getSimilarNamesEntities() {
        return similarNamesEntities;
    }

    public LinkedHashMap<Integer, SimilarNamesFilterResult> getSimilarNamesMap() {
        return similarNamesMap;
    }

    /**
     * Counts the true values across all groups; initUiMapsMap must have run first.
     */
    public int getTotalCheckedCount() {
        int count = 0;

        for (Object checkedValue : checkedValuesMap.values()) {
            if ((Boolean) checkedValue) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns -1 when no filter map exists yet, and otherwise the sum of the group counts: 3 name,
     * 2 phone, 0 email and 1 similar-name groups give 6.
     */
    public int getTotalDuplicatesCount() {
        if (dupContactsMap == null && dupPhonesMap == null && dupEmailsMap == null && similarNamesMap == null) {
            return -1;
        }
        int contactsDuplicates = 0;
        if (dupContactsMap != null)
            contactsDuplicates += dupContactsMap.size();

        if (dupPhonesMap != null)
            contactsDuplicates += dupPhonesMap.size();

        if (dupEmailsMap != null)
            contactsDuplicates += dupEmailsMap.size();

        if (similarNamesMap != null)
            contactsDuplicates += similarNamesMap.size();

        return contactsDuplicates;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<MergeItem> getValidItems(long groupId) {
        // Non-ignored items of a group, in stored order; empty for an unknown group.
        ArrayList<MergeItem> items = (ArrayList<MergeItem>) mergeItemsMap.get(groupId);
        ArrayList<MergeItem> validItems = new ArrayList<>();
        if (items != null)
            for (MergeItem item : items) {
                if (!item.isIgnored()) {
                    validItems.add(item);
                }
            }

        return validItems;
    }

    public int getValidMergeItemsCount(Long groupId) {
        return getValidItems(groupId).size();
    }

    public void initAddedMap() {
        addedContactsMap = new LinkedHashMap<>();
    }

    /**
     * Replaces the contact map with the one BackThreadLogic holds; every filter and id lookup
     * reads this map.
     */
    public void initAllContactsMap(Context context) {
        allContactsMap = BackThreadLogic.getInstance().getAllContactsMap(context);
    }

    /**
     * Falls back to the application context, and with none available returns an empty map and
     * leaves dupContactsMap unchanged. Unlike createDupContactsMap(Context), it reuses the current
     * added map, so it sees the contacts claimed by filters run before it.
     */
    public LinkedHashMap<String, DupContactsFilterResult> initDupContactsMap(Context context, LinkedHashMap<String, ContactAccount> accountsMap) {
        if (context == null) {
            context = SimplerApplication.getContext();
        }
        if (context == null) {
            return new LinkedHashMap<>();
        }
        boolean isBetween = SettingsLogic.getInstance().getBetweenAccounts();
        dupContactsMap = createDupContactsMap(context, accountsMap, isBetween);
        return dupContactsMap;
    }

    /**
     * Same as initDupContactsMap, for email groups stored in dupEmailsMap.
     */
    public LinkedHashMap<String, DupEmailsFilterResult> initDupEmailsMap(Context context, LinkedHashMap<String, ContactAccount> accountsMap) {
        if (context == null) {
            context = SimplerApplication.getContext();
        }
        if (context == null) {
            return new LinkedHashMap<>();
        }
        boolean isBetween = SettingsLogic.getInstance().getBetweenAccounts();

        dupEmailsMap = createDupEmailsMap(context, accountsMap, isBetween);
        return dupEmailsMap;
    }

    /**
     * Same as initDupContactsMap, for phone groups stored in dupPhonesMap.
     */
    public LinkedHashMap<String, DupPhonesFilterResult> initDupPhonesMap(Context context, LinkedHashMap<String, ContactAccount> accountsMap) {
        if (context == null) {
            context = SimplerApplication.getContext();
        }

        if (context == null) {
            return new LinkedHashMap<>();
        }

        boolean isBetween = SettingsLogic.getInstance().getBetweenAccounts();

        dupPhonesMap = createDupPhonesMap(context, accountsMap, isBetween);

        return dupPhonesMap;
    }

    /**
     * Must run before the init*Map filter calls, so they start with an empty added map and current
     * contacts and ignores.
     */
    public void initFindDuplicateProcess(Context context) {
        modified = false;
        findingDuplicates = true;
        initAddedMap();
        initAllContactsMap(context);
        initIgnoreMap();
    }

    /**
     * When nothing could be loaded, falls back to an empty map and saves it, so the file exists
     * afterwards.
     */
    public void initIgnoreMap() {
        ignoreMap = (HashMap) FilesUtils.loadMergeIgnoreMapFromFile();
        if (ignoreMap == null) {
            ignoreMap = new HashMap<>();
            FilesUtils.saveMergeIgnoreMapToFile(ignoreMap);
        }
    }

    public void initItemsMap() {
        mergeItemsMap = new HashMap<>();
    }

    /**
     * Same as initDupContactsMap, for similar-name pairs stored in similarNamesMap.
     */
    public LinkedHashMap<Integer, SimilarNamesFilterResult> initSimilarNamesMap(Context context, LinkedHashMap<String, ContactAccount> accountsMap) {
        if (context == null) {
            context = SimplerApplication.getContext();
        }

        if (context == null) {
            return new LinkedHashMap<>();
        }

        boolean isBetween = SettingsLogic.getInstance().getBetweenAccounts();

        similarNamesMap = createSimilarNamesMap(context, accountsMap, isBetween);

        return similarNamesMap;
    }

    public void initUiMapsMap() {
        // Checked states always start empty, while existing merge item lists are kept.
        checkedValuesMap = new HashMap<>();

        if (mergeItemsMap == null) {
            initItemsMap();
        }
    }

    /**
     * True as soon as one item of the group is checked; false for an unknown group.
     */
    public boolean isAtLeastOncChecked(long groupId) {
        ArrayList<MergeItem> items = (ArrayList<MergeItem>) mergeItemsMap.get(groupId);
        if (items != null) {
            for (MergeListItem item2 : items) {
                if ((Boolean) checkedValuesMap.get(item2.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isDuplicatesFound() {
        return duplicatesFound;
    }

    public boolean isFindingDuplicates() {
        return findingDuplicates;
    }

    /**
     * True when every item is ignored or the group has no items; the group's list must exist.
     */
    public boolean isGroupEmpty(long groupId) {
        ArrayList<MergeItem> items = getMergeItemsFromMap(groupId);
        for (MergeItem item : items) {
            if (!item.isIgnored()) {
                return false;
            }
        }

        return true;
    }

    public boolean isMergeActivityVisible() {
        return mergeActivityVisible;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Removes every pair of the given contacts from the ignore map and saves it to file
     */
    public void removeFromIgnoreMap(ArrayList<Contact> contacts) {
        // Both orders of each pair are removed, undoing addToIgnoreMap for these contacts.
        for (Contact c1 : contacts) {
            for (Contact c2 : contacts) {
                long id1 = c1.getId();
                long id2 = c2.getId();

                if(id1 == id2) {
                    continue;
                }

                removeIgnoredPair(id1, id2);
            }
        }

        FilesUtils.saveMergeIgnoreMapToFile(ignoreMap);
    }

    /**
     * Clears the flags and the ignore map but keeps the result maps, entity lists and UI maps.
     * Since entitiesCreated is cleared, the next createMergeEntities rebuilds the lists, and
     * initIgnoreMap or the lazy loads in the pair methods bring the ignore map back.
     */
    public void resetLogic() {
        findingDuplicates = false;
        modified = false;
        entitiesCreated = false;
        duplicatesFound = false;
        mergeActivityVisible = false;
        ignoreMap = null;
        ignoredItemFromDetailsId = -1;
    }

    /**
     * Stores the duplicate count only on the first search ever, then clears the flag so later runs
     * skip this.
     */
    public void sendDuplicatesAnalytics() {
        //analytics
        if (FilesUtils.getBooleanFromPreferences("duplicates_found_first_time", true)) {
            int totalDuplicates = getTotalDuplicatesCount();

            FilesUtils.saveToPreferences("first_use_duplicate_count", totalDuplicates);
            FilesUtils.saveToPreferences("duplicates_found_first_time", false);
        }
    }

    public void setCheckedValue(long id, boolean value) {
        if (checkedValuesMap != null) {
            checkedValuesMap.put(id, value);
        }
    }

    public void setDuplicateFound(boolean duplicateFound) {
        duplicatesFound = duplicateFound;
    }

    public void setIgnoredItemFromDetailsId(long contactId) {
        ignoredItemFromDetailsId = contactId;
    }

    public void setMergeActivityVisible(boolean visible) {
        mergeActivityVisible = visible;
    }

    public void setModified(boolean isModified) {
        modified = isModified;
    }

    public void setRefreshFilterList(boolean refresh) {
        this.refreshFilterList = refresh;
    }

    public boolean shouldRefreshFilterList() {
        return refreshFilterList;
    }

    public void startMergeContactsRunnable(boolean isMergeBetweenAccounts) {
        {
            // The runnable is queued on BackThreadLogic before the logic singletons are reset. For
            // MergeLogic the reset clears the shared instance's flags and ignore map but not its
            // result maps.
            Runnable mergeContactsRunnable = new MergeContactsRunnable(isMergeBetweenAccounts);
            BackThreadLogic.getInstance().execute(mergeContactsRunnable);
            AccountsLogic.getInstance().resetLogic();
            MergeLogic.getInstance().resetLogic();
            BackThreadLogic.getInstance().resetLogic();
            RateLogic.getInstance().increaseUserActions();
        }
    }

    /**
     * Groups contacts whose display names match ignoring case. Contacts already in
     * addedContactsMap are skipped, and once a group reaches two ids, all of its ids are claimed
     * there. With isBetween false, the name index and groups reset per account, so only contacts
     * of the same account are grouped; with true, names match across accounts. A final pass drops
     * ignored pairs and keeps the groups that still hold two or more contacts.
     */
    public LinkedHashMap<String, DupContactsFilterResult> createDupContactsMap(Context context, LinkedHashMap<String, ContactAccount> _accountsMap, boolean isBetween) {
        LinkedHashMap<String, FilterResult> contactsMap = new LinkedHashMap<>();
        ArrayList<LinkedHashMap> accountsMap = new ArrayList<>();
        LinkedHashMap<String, FilterResult> dupContactsMap = new LinkedHashMap<>();
        FilterResult _cfr;

        if (_accountsMap != null) {
            for (Object o : _accountsMap.values()) {
                ContactAccount a = (ContactAccount) o;
                if (isAccountSelected(context, a.getKey())) {
                    ArrayList<Contact> contacts = getContactsByIds(a.getContactsIds());
                    for (Contact _contact : contacts) {
                        long id = _contact.getId();
                        if (addedContactsMap.containsKey(id)) {
                            continue;
                        }

                        String contactName = _contact.getDisplayName();
                        if (contactName == null) {
                            continue;
                        }

                        // names are grouped case-insensitively, duplicates are keyed by the original name
                        String nameKey = contactName.toLowerCase(Locale.getDefault());

                        if (contactsMap.containsKey(nameKey)) {
                            _cfr = contactsMap.get(nameKey);
                            ArrayList<Long> ids = _cfr.getContactsIds();
                            boolean dontAdd = false;
                            // A contact listed under two accounts is added to a group only once.
                            for (Object id1 : ids) {
                                if ((Long) id1 == id) {
                                    dontAdd = true;
                                    break;
                                }
                            }
                            if (!dontAdd) {
                                ids.add(id);
                            }
                            int dupCount = ids.size();
                            if (dupCount > 1) {
                                // The key is the name of the contact that completed the group, in
                                // its own case. containsValue keeps the group from being stored
                                // again under another spelling when a third contact joins.
                                if (!dupContactsMap.containsValue(_cfr)) dupContactsMap.put(contactName, _cfr);
                                for (Long groupId : ids) addedContactsMap.put(groupId, groupId);
                            }
                        } else {
                            _cfr = new DupContactsFilterResult();
                            ArrayList<Long> ids = new ArrayList<>();
                            ids.add(id);
                            _cfr.setContactsIds(ids);
                            contactsMap.put(nameKey, _cfr);
                        }
                    }
                }

                // Runs after every account, enabled or not, keeping each account's groups apart.
                if (!isBetween) {
                    accountsMap.add(new LinkedHashMap(dupContactsMap));
                    dupContactsMap = new LinkedHashMap<>();
                    contactsMap = new LinkedHashMap<>();
                }
            }
        }

        if (!isBetween) {
            dupContactsMap = new LinkedHashMap<>();
            for (LinkedHashMap aM : accountsMap) {
                dupContactsMap.putAll(aM);
            }
        }

        LinkedHashMap<String, DupContactsFilterResult> result = new LinkedHashMap<>();

        for (Map.Entry entry : dupContactsMap.entrySet()) {
            String key = (String) entry.getKey();
            DupContactsFilterResult dcfr = (DupContactsFilterResult) entry.getValue();
            ArrayList ids = dcfr.getContactsIds();
            // Pruning happens after grouping, so a group of two whose contacts ignore each other
            // shrinks to one and is dropped.
            removeIgnoredIds(ids);
            int dupCount = ids.size();
            if (dupCount > 1) {
                dcfr.setContactsIds(ids);
                ArrayList<Contact> contacts = getContactsByIds(ids);
                Contact previewContact = null;

                for (Contact contact : contacts) {
                    dcfr.appendContactName(contact.getDisplayName());
                    if (previewContact == null && contact.hasPhoto()) {
                        previewContact = contact;
                    }
                }

                // The preview is the first contact with a photo, or else the first contact, and
                // its name becomes the group name.
                if (previewContact == null) {
                    previewContact = contacts.get(0);
                }

                dcfr.setPreviewContactId(previewContact.getId());
                dcfr.setHasPhoto(previewContact.hasPhoto());
                dcfr.setName(previewContact.getDisplayName());
                result.put(key, dcfr);
            }
        }

        return result;
    }

    /**
     * Groups contacts that share an email, keyed by StringsUtils.getEmailAddressMapKey, with the
     * same account scoping, claiming and ignore pruning as createDupContactsMap. A contact does
     * not join an email group when a member already has the same non-empty display name. The
     * group's duplicate value is the raw email text last seen for its key.
     */
    public LinkedHashMap<String, DupEmailsFilterResult> createDupEmailsMap(Context context, LinkedHashMap<String, ContactAccount> _accountsMap, boolean isBetween) {
        HashMap contactsEmails = loadEmailsByContactId(context.getContentResolver());

        LinkedHashMap<String, FilterResult> duplicatesMap = new LinkedHashMap<>();
        ArrayList<LinkedHashMap> accountsMap = new ArrayList<>();
        LinkedHashMap<String, FilterResult> emailsMap = new LinkedHashMap<>();
        HashMap<String, String> originalEmailsMap = new HashMap<>();

        FilterResult _cfr;
        DupEmailsFilterResult _defr;

        long id;
        String contactEmail;

        if (_accountsMap == null || _accountsMap.values() == null) {
            return new LinkedHashMap<>();
        }

        for (Object o : _accountsMap.values()) {
            ContactAccount a = (ContactAccount) o;
            if (isAccountSelected(context, a.getKey())) {
                ArrayList<Contact> accountContacts = getContactsByIds(a.getContactsIds());
                for (Contact contact : accountContacts) {
                    id = contact.getId();
                    // Contacts without emails, and those claimed by an earlier filter or group,
                    // are skipped.
                    if (!contactsEmails.containsKey(id)) {
                        continue;
                    }
                    if (addedContactsMap.containsKey(id)) {
                        continue;
                    }

                    ArrayList<String> emails = (ArrayList<String>) contactsEmails.get(id);

                    for (String email : emails) {
                        contactEmail = StringsUtils.getEmailAddressMapKey(email);
                        if (contactEmail == null) {
                            continue;
                        }

                        // The last raw spelling seen for a key wins, and it is what setDupValue
                        // shows.
                        originalEmailsMap.put(contactEmail, email);

                        if (emailsMap.containsKey(contactEmail)) {
                            _cfr = emailsMap.get(contactEmail);
                            _defr = (DupEmailsFilterResult) _cfr;
                            ArrayList<Contact> emailContacts = getContactsByIds(_defr.getContactsIds());

                            boolean found = false;
                            for (Contact contact2 : emailContacts) {
                                String contactName1 = contact.getDisplayName();
                                String contactName2 = contact2.getDisplayName();
                                // Same-name contacts are treated as already present, so an email
                                // group only grows with contacts that have different names.
                                boolean sameName = contactName1 != null && contactName2 != null && !contactName1.isEmpty() && !contactName2.isEmpty() && contactName2.equals(contactName1);

                                if (contact2.getId() == id || sameName) {
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                ArrayList<Long> contactsIds1 = _defr.getContactsIds();
                                contactsIds1.add(id);
                            }
                            int dupCount = _defr.getContactsIds().size();
                            if (dupCount > 1) {
                                _defr.setDupValue(originalEmailsMap.get(contactEmail));
                                duplicatesMap.put(contactEmail, _defr);
                                for (Long groupId : _defr.getContactsIds()) addedContactsMap.put(groupId, groupId);
                            }
                        } else {
                            _defr = new DupEmailsFilterResult();
                            _defr.setName(contactEmail);
                            ArrayList<Long> ids = new ArrayList<>();
                            ids.add(contact.getId());
                            _defr.setContactsIds(ids);
                            emailsMap.put(contactEmail, _defr);
                        }
                    }
                }
            }

            if (!isBetween) {
                accountsMap.add(new LinkedHashMap(duplicatesMap));
                duplicatesMap = new LinkedHashMap<>();
                emailsMap = new LinkedHashMap<>();
            }
        }

        if (!isBetween) {
            duplicatesMap = new LinkedHashMap<>();
            for (LinkedHashMap aM : accountsMap) {
                duplicatesMap.putAll(aM);
            }
        }

        LinkedHashMap<String, DupEmailsFilterResult> result = new LinkedHashMap<>();
        for (Map.Entry entry : duplicatesMap.entrySet()) {
            String key = (String) entry.getKey();
            DupEmailsFilterResult cfr = (DupEmailsFilterResult) entry.getValue();
            ArrayList ids = cfr.getContactsIds();
            removeIgnoredIds(ids);
            int dupCount = ids.size();
            if (dupCount > 1) {
                cfr.setContactsIds(ids);
                ArrayList<Contact> contacts = getContactsByIds(ids);
                Contact previewContact = null;

                for (Contact contact : contacts) {
                    cfr.appendContactName(contact.getDisplayName());
                    if (previewContact == null && contact.hasPhoto()) {
                        previewContact = contact;
                    }
                }

                if (previewContact == null) {
                    previewContact = contacts.get(0);
                }

                cfr.setPreviewContactId(previewContact.getId());
                cfr.setHasPhoto(previewContact.hasPhoto());
                result.put(key, cfr);
            }
        }

        return result;
    }

    /**
     * Groups contacts that share a phone key from StringsUtils.getPhoneNumberMapKey with argument
     * 9, skipping keys that are null or shorter than five characters. phonesMap maps each key to
     * the contact ids seen with it, and groups are built from it only after all accounts are
     * scanned. With isBetween false, each account's phonesMap is stored in phonesMaps and
     * replaced, keeping accounts apart.
     */
    public LinkedHashMap<String, DupPhonesFilterResult> createDupPhonesMap(Context context, LinkedHashMap<String, ContactAccount> accountsMap, boolean isBetween) {
        HashMap contactsPhones = loadPhonesByContactId(context.getContentResolver());

        LinkedHashMap<String, FilterResult> duplicatesMap = new LinkedHashMap<>();
        ArrayList<LinkedHashMap> accountsMaps = new ArrayList<>();

        LinkedHashMap<String, LinkedHashMap<Long, Long>> phonesMap = new LinkedHashMap<>();
        ArrayList<LinkedHashMap<String, LinkedHashMap<Long, Long>>> phonesMaps = new ArrayList<>();

        HashMap<String, String> originalPhonesMap = new HashMap<>();

        LinkedHashMap<Long, Long> _ca;
        String _phoneNum;

        if (accountsMap == null || accountsMap.values() == null) {
            return new LinkedHashMap<>();
        }

        for (Object o : accountsMap.values()) {
            ContactAccount a = (ContactAccount) o;

            if (isAccountSelected(context, a.getKey())) {

                for (long contactId : a.getContactsIds()) {
                    if (!contactsPhones.containsKey(contactId)) {
                        continue;
                    }

                    if (addedContactsMap.containsKey(contactId)) {
                        continue;
                    }

                    ArrayList<String> phones = (ArrayList<String>) contactsPhones.get(contactId);

                    for (String phone : phones) {
                        _phoneNum = StringsUtils.getPhoneNumberMapKey(phone, 9);
                        if (_phoneNum == null || _phoneNum.length() < 5) {
                            continue;
                        }

                        originalPhonesMap.put(_phoneNum, phone);

                        if (phonesMap.containsKey(_phoneNum)) {
                            _ca = phonesMap.get(_phoneNum);
                            // A contact with the same number twice joins a key only once, and its
                            // next phone is tried.
                            if (_ca.containsKey(contactId)) {
                                continue;
                            }

                            _ca.put(contactId, contactId);

                            // When a key reaches its second contact, both are claimed in
                            // addedContactsMap, so neither is grouped by the email or similar-name
                            // filters.
                            if (_ca.size() == 2) {
                                for (long l : _ca.values()) {
                                    addedContactsMap.put(l, l);
                                }
                            }

                            addedContactsMap.put(contactId, contactId);
                            // After joining an existing key, the contact's other phones are not
                            // examined; keys it opened earlier stay open to later contacts.
                            break;
                        } else {
                            _ca = new LinkedHashMap<>();
                            _ca.put(contactId, contactId);
                            phonesMap.put(_phoneNum, _ca);
                        }
                    }
                }
            }

            if (!isBetween) {
                accountsMaps.add(new LinkedHashMap(duplicatesMap));
                duplicatesMap = new LinkedHashMap<>();
                phonesMaps.add(phonesMap);
                phonesMap = new LinkedHashMap<>();
            }
        }

        if (!isBetween) {
            duplicatesMap = new LinkedHashMap<>();
            for (LinkedHashMap aM : accountsMaps) {
                duplicatesMap.putAll(aM);
            }
        }

        int dupCount;

        LinkedHashMap map;
        // Adds the last phonesMap: with isBetween true it is the only one, and with false it is
        // the empty map reset after the last account.
        phonesMaps.add(phonesMap);
        for (LinkedHashMap<String, LinkedHashMap<Long, Long>> pM : phonesMaps)
        for (Map.Entry entry : pM.entrySet()) {
            map = (LinkedHashMap) entry.getValue();
            dupCount = map.size();
            if (dupCount > 1) {
                DupPhonesFilterResult _dpfr = new DupPhonesFilterResult();

                _phoneNum = entry.getKey().toString();

                // The shown and duplicate value is the raw number last seen for the key in any
                // account.
                String phoneDuplicateValue = originalPhonesMap.get(_phoneNum);

                _dpfr.setName(phoneDuplicateValue);

                ArrayList _ids = new ArrayList<>();
                _ids.addAll(map.values());
                _dpfr.setContactsIds(_ids);
                _dpfr.setDupValue(phoneDuplicateValue);
                // Keyed by phone key, so when isBetween is false and two accounts share a key, the
                // later account's group replaces the earlier one.
                duplicatesMap.put(_phoneNum, _dpfr);
            }
        }

        DupPhonesFilterResult _cfr;
        String key;
        ArrayList ids;

        LinkedHashMap<String, DupPhonesFilterResult> result = new LinkedHashMap<>();
        for (Map.Entry entry : duplicatesMap.entrySet()) {
            key = (String) entry.getKey();
            _cfr = (DupPhonesFilterResult) entry.getValue();
            ids = _cfr.getContactsIds();

            removeIgnoredIds(ids);

            dupCount = ids.size();
            if (dupCount > 1) {
                _cfr.setContactsIds(ids);
                ArrayList<Contact> contacts = getContactsByIds(ids);
                // Groups whose ids no longer resolve to contacts are skipped.
                if (contacts == null || contacts.isEmpty()) {
                    continue;
                }

                Contact previewContact = null;

                for (Contact contact : contacts) {
                    _cfr.appendContactName(contact.getDisplayName());
                    if (previewContact == null && contact.hasPhoto()) {
                        previewContact = contact;
                    }
                }

                if (previewContact == null) {
                    previewContact = contacts.get(0);
                }

                _cfr.setPreviewContactId(previewContact.getId());
                _cfr.setHasPhoto(previewContact.hasPhoto());
                result.put(key, _cfr);
            }
        }
        return result;
    }

    /**
     * Finds pairs of contacts whose names share at least one word and pass isSimilarName.
     * maxDistance and maxWordDistance are set from the accuracy setting first, and a maxDistance
     * of 0 turns the filter off. Each similar pair becomes its own group of exactly two, keyed by
     * a running integer, and both contacts are claimed so neither joins another pair.
     */
    public LinkedHashMap<Integer, SimilarNamesFilterResult> createSimilarNamesMap(Context context, LinkedHashMap<String, ContactAccount> _accountsMap, boolean isBetween) {
        LinkedHashMap<Integer, FilterResult> duplicatesMap = new LinkedHashMap<>();
        LinkedHashMap wordMap = groupContactsByNameWord(context, _accountsMap, isBetween);
        maxDistance = getDistanceThreshold();
        maxWordDistance = getWordDistanceThreshold();

        if (maxDistance == 0)
            return new LinkedHashMap<>();

        FilterResult _cfr;

        int key = 0;

        for (Object o : wordMap.values()) {
            LinkedHashMap map = (LinkedHashMap) o;
            // A word bucket with one contact gives nothing to compare.
            if (map.size() > 1) {

                ArrayList<Contact> contacts = new ArrayList<>(map.values());

                for (int i = 0; i < contacts.size(); i++) {
                    Contact c1 = contacts.get(i);

                    // Contacts claimed by an earlier filter or pair are not compared.
                    if (addedContactsMap.containsKey(c1.getId())) {
                        continue;
                    }

                    for (int j = i + 1; j < contacts.size(); j++) {

                        Contact c2 = contacts.get(j);

                        // Scanning for c1 stops as soon as it or the next candidate is already
                        // claimed, which includes right after c1 forms a pair.
                        if (addedContactsMap.containsKey(c1.getId()) || addedContactsMap.containsKey(c2.getId())) {
                            break;
                        }

                        // Names are non-null here because groupContactsByNameWord skips contacts
                        // without a display name; lowercasing makes the comparison ignore case.
                        String contactName1 = c1.getDisplayName().toLowerCase(Locale.getDefault());
                        String contactName2 = c2.getDisplayName().toLowerCase(Locale.getDefault());

                        boolean areSimilar = isSimilarName(contactName1, contactName2);

                        if (areSimilar) {
                            _cfr = new SimilarNamesFilterResult();
                            ArrayList ids = new ArrayList<>();
                            ids.add(c1.getId());
                            ids.add(c2.getId());
                            // The running number serves as the name until the final pass replaces
                            // it with the preview contact's name.
                            _cfr.setName(String.valueOf(key));
                            _cfr.setContactsIds(ids);
                            duplicatesMap.put(key, _cfr);
                            addedContactsMap.put(c1.getId(), c1.getId());
                            addedContactsMap.put(c2.getId(), c2.getId());
                            key++;
                        }
                    }
                }
            }
        }

        LinkedHashMap<Integer, SimilarNamesFilterResult> result = new LinkedHashMap<>();
        for (Map.Entry entry : duplicatesMap.entrySet()) {
            Integer key1 = (Integer) entry.getKey();
            SimilarNamesFilterResult cfr = (SimilarNamesFilterResult) entry.getValue();
            ArrayList ids = cfr.getContactsIds();
            // A pair whose contacts ignore each other loses one id and is dropped.
            removeIgnoredIds(ids);
            int dupCount = ids.size();
            if (dupCount > 1) {
                cfr.setContactsIds(ids);
                ArrayList<Contact> contacts = getContactsByIds(ids);
                if (contacts == null || contacts.isEmpty()) {
                    continue;
                }

                Contact previewContact = null;

                for (Contact contact : contacts) {
                    cfr.appendContactName(contact.getDisplayName());
                    if (previewContact == null && contact.hasPhoto()) {
                        previewContact = contact;
                    }
                }

                if (previewContact == null) {
                    previewContact = contacts.get(0);
                }

                cfr.setPreviewContactId(previewContact.getId());
                cfr.setHasPhoto(previewContact.hasPhoto());
                cfr.setName(previewContact.getDisplayName());
                result.put(key1, cfr);
            }
        }

        return result;
    }

}
