package com.milavio.ui.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.milavio.logic.AccountsLogic
import com.milavio.logic.SettingsLogic
import com.milavio.res.strings.R
import com.milavio.utils.FilesUtils

/**
 * "Contacts to display → Custom": the contact accounts on the device, each checked while its contacts are shown.
 * Accounts without a stored choice count as shown, as in SettingsLogic.
 */
class ContactsToDisplayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.CoreResStringsContactsToDisplay)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val accounts = AccountsLogic.getInstance().getAccountsMap(this).values.toList()
        @Suppress("UNCHECKED_CAST")
        val stored = FilesUtils.loadEnabledAccountsFromFile() as? Map<String, Boolean> ?: emptyMap()
        setContentView(ListView(this).apply {
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice,
                accounts.map { "${it.name} (${it.packageName})" })
            accounts.forEachIndexed { i, account -> setItemChecked(i, stored[account.key] ?: true) }
            setOnItemClickListener { _, _, _, _ ->
                SettingsLogic.getInstance().saveEnabledAccounts(
                    HashMap(accounts.indices.associate { accounts[it].key to isItemChecked(it) }))
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
