package com.milavio.logic;

import com.milavio.domain.features.preferences.PreferencesInteractor;

import io.paperdb.Paper;

import java.util.HashMap;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Opt-out state is split across two stores. The per-contact map and the selective switch live in
 * Paper; the opt-in flag lives in the injected PreferencesInteractor.
 */
public class OptOutLogic extends BaseLogic
{
    private static final OptOutLogic instance = new OptOutLogic();
    private final Lazy<PreferencesInteractor> preferencesInteractor;

    private OptOutLogic()
    {
        // Koin's Lazy resolves the interactor on first getValue, so it is only needed once the
        // opt-in pref is first read or written.
        preferencesInteractor = KoinJavaComponent.inject(PreferencesInteractor.class);
    }

    public static OptOutLogic getInstance()
    {
        return instance;
    }

    @Override
    public void killLogic() {
        // do nothing
    }

    public void writeOptOutContactsMap(HashMap<Long, Boolean> optOutContactsMap)
    {
        Paper.book().write("pref_opt_out_contacts_map", optOutContactsMap);
    }

    public HashMap<Long ,Boolean> readOptOutContactsMap() {
        // Falls back to an empty map when nothing was written, so a first read yields no opted-out
        // contacts.
        return Paper.book().read("pref_opt_out_contacts_map", new HashMap<>());
    }

    public void writeSelectiveOptOutSwitchPref(boolean isChecked)
    {
        Paper.book().write("pref_selective_opt_out_switch", isChecked);
    }

    public boolean readSelectiveOptOutSwitchPref() {
        return Paper.book().read("pref_selective_opt_out_switch", false);
    }

    public void writeOptInPref(boolean isChecked){
        preferencesInteractor.getValue().setLsmOptIn(isChecked);
    }

    public boolean readOptInPref() {
        return preferencesInteractor.getValue().isLsmOptIn();
    }
}
