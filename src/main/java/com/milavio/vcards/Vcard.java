/*
 * Holds one contact's data in public mutable fields and builds a newline-separated text summary of
 * it. Each list field stays null until its add method first runs, and that method creates the list
 * on first use. toString walks the fields in a fixed order and skips any field that is null.
 */
package com.milavio.vcards;

import java.util.ArrayList;

/**
 * <p>
 * Vcard is a plain pojo to hold data from vCard.
 * </p>
 * <p>
 * all fields can be null.
 */

public class Vcard {

    public long id;
    public StructuredName name;
    public Organization organization;

    /**
     * The list fields below are null until the matching add method runs, so readers must
     * null-check them before iterating.
     */
    public ArrayList<Phone> phones;
    public ArrayList<Email> emails;
    public ArrayList<Event> events;
    public ArrayList<Address> addresses;
    public ArrayList<String> urls;
    public ArrayList<Im> ims;
    public ArrayList<Relation> relations;

    public String note;
    public String nickName;

    public String photo;

    /**
     * Kept apart from the events list, so toString reports it only as a flag and never prints its
     * date.
     */
    public Event birthday;

    public void addAddress(Address address) {
        // Creating the list lazily keeps a card with no addresses at null rather than an empty
        // list. Null elements are accepted because nothing checks them.
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        addresses.add(address);
    }

    public void addEmail(Email email) {
        if (emails == null) {
            emails = new ArrayList<>();
        }
        emails.add(email);
    }

    public void addEvent(Event event) {
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(event);
    }

    public void addIm(Im im) {
        if (ims == null) {
            ims = new ArrayList<>();
        }
        ims.add(im);
    }

    public void addPhone(Phone phone) {
        if (phones == null) {
            phones = new ArrayList<>();
        }
        phones.add(phone);
    }

    public void addRelation(Relation relation) {
        if (relations == null) {
            relations = new ArrayList<>();
        }
        relations.add(relation);
    }

    public void addUrl(String url) {
        if (urls == null) {
            urls = new ArrayList<>();
        }
        urls.add(url);
    }

    @Override
    public String toString() {
        // Every value after the display name is preceded by "\n", so the text has no trailing
        // newline. For example, name "Ann" with one phone "123" gives "Ann\n123". Without a name,
        // the text starts with "\n".
        StringBuilder stuffToExport = new StringBuilder();
        if (name != null)
            stuffToExport.append(name.displayName);
        if (phones != null) {
            for (Phone phone : phones) {
                stuffToExport.append("\n");
                // A null number inside a phone is appended as the text "null" by StringBuilder.
                stuffToExport.append(phone.number);
            }
        }
        if (emails != null) {
            for (Email email : emails) {
                stuffToExport.append("\n");
                stuffToExport.append(email.address);
            }
        }
        if (addresses != null) {
            // Each address adds five lines in the order country, region, city, street, postCode.
            // Empty parts still produce their line.
            for (Address address : addresses) {
                stuffToExport.append("\n");
                stuffToExport.append(address.country);
                stuffToExport.append("\n");
                stuffToExport.append(address.region);
                stuffToExport.append("\n");
                stuffToExport.append(address.city);
                stuffToExport.append("\n");
                stuffToExport.append(address.street);
                stuffToExport.append("\n");
                stuffToExport.append(address.postCode);
            }
        }
        if (urls != null) {
            for (String url : urls) {
                stuffToExport.append("\n");
                stuffToExport.append(url);
            }
        }
        if (ims != null) {
            for (Im im : ims) {
                stuffToExport.append("\n");
                stuffToExport.append(im.protocol);
            }
        }
        if (relations != null) {
            for (Relation relation : relations) {
                stuffToExport.append("\n");
                stuffToExport.append(relation.name);
            }
        }
        if (events != null) {
            for (Event event : events) {
                stuffToExport.append("\n");
                stuffToExport.append(event.date);
            }
        }
        // Company, department and title are written as three lines whenever an organization
        // exists, even if some of them are null.
        if (organization != null) {
            stuffToExport.append("\n");
            stuffToExport.append(organization.company);
            stuffToExport.append("\n");
            stuffToExport.append(organization.department);
            stuffToExport.append("\n");
            stuffToExport.append(organization.title);
        }
        if (note != null) {
            stuffToExport.append("\n");
            stuffToExport.append(note);
        }
        if (nickName != null) {
            stuffToExport.append("\n");
            stuffToExport.append(nickName);
        }
        // The photo and birthday are reported only by their presence, not by their content.
        if (photo != null) {
            stuffToExport.append("\n");
            stuffToExport.append("has photo");
        }
        if (birthday != null) {
            stuffToExport.append("\n");
            stuffToExport.append("has birthday");
        }
        return stuffToExport.toString();
    }
}
