/*
 * Composables that start a system screen as soon as they are composed and report back through a
 * callback: adding a contact, adding a number to a new or existing contact, editing a contact,
 * opening this app's settings, requesting the default app or dialer role, and requesting runtime
 * permissions. Each one registers an activity-result launcher and then fires it from a
 * LaunchedEffect. Variants without the Old suffix build the Intent inside remember, keep it only
 * when some activity resolves it, and call onResult(false) when there is no Intent or the launch
 * throws. The Old variants launch without those checks. A launcher is registered only while its
 * composable stays in composition, so the caller must keep it composed until the result arrives.
 */
package com.milavio.utils

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.milavio.core.utils.DialerUtils

@Composable
fun AddContactLauncher(
    phone: String? = null,
    name: String? = null,
    onResult: (Boolean) -> Unit = { },
) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // Reports true whatever the result code is, so true means the contacts screen came back,
        // not that a contact was saved.
        onResult(true)
    }
    // Keyed on context, phone and name, so a change to any of them builds a new Intent, which
    // restarts the LaunchedEffect below and launches again. Blank values are dropped so that "" or
    // "  " never prefill a field.
    val intent = remember(context, phone, name) {
        Intent(ContactsContract.Intents.Insert.ACTION).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            phone
                ?.takeIf { it.isNotBlank() }
                ?.let { putExtra(ContactsContract.Intents.Insert.PHONE, it) }
            name
                ?.takeIf { it.isNotBlank() }
                ?.let { putExtra(ContactsContract.Intents.Insert.NAME, it) }
        }.takeIf { it.canResolveIntent(packageManager) }
    }
    // For example, phone "555" with name " " gives an Intent carrying only PHONE. If no contacts
    // app resolves it, the Intent is null and onResult(false) runs once per key change.
    LaunchedEffect(intent) {
        if (intent == null) {
            onResult(false)
        } else {
            // runCatching turns a throw from launch into onResult(false). A successful launch
            // reports nothing until the launched activity returns.
            runCatching {
                launcher.launch(intent)
            }.onFailure { onResult(false) }
        }
    }
}

@Composable
fun AddContactLauncherOld(
    phone: String? = null,
    name: String? = null,
    onResult: () -> Unit = { },
) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult()
    }
    // Keyed on Unit, so this runs only on the first composition and later phone or name changes
    // never relaunch. Null values are skipped, but blank strings are still passed on.
    LaunchedEffect(Unit) {
        val intent = Intent(ContactsContract.Intents.Insert.ACTION).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            phone?.let { putExtra(ContactsContract.Intents.Insert.PHONE, it) }
            name?.let { putExtra(ContactsContract.Intents.Insert.NAME, it) }
        }
        // There is no resolve check here, so a throw from launch is not caught in this block.
        launcher.launch(intent)
    }
}

@Composable
fun AddToContactLauncher(
    phone: String,
    name: String? = null,
    onResult: (Boolean) -> Unit = { },
) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult(true)
    }
    val intent = remember(context, phone, name) {
        // ACTION_INSERT_OR_EDIT with the contact item type lets the user choose an existing
        // contact or create one, and the number is tagged as a mobile number.
        Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
            type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
            putExtra(ContactsContract.Intents.Insert.PHONE, phone)
            putExtra(
                ContactsContract.Intents.Insert.PHONE_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
            )
            name
                ?.takeIf { it.isNotBlank() }
                ?.let { putExtra(ContactsContract.Intents.Insert.NAME, it) }
        }.takeIf { it.canResolveIntent(packageManager) }
    }
    LaunchedEffect(intent) {
        if (intent == null) {
            onResult(false)
        } else {
            runCatching {
                launcher.launch(intent)
            }.onFailure { onResult(false) }
        }
    }
}

@Composable
fun AddToContactLauncherOld(
    context: Context = LocalContext.current,
    phone: String,
    name: String? = null,
    onResult: () -> Unit = { },
) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult()
    }
    // Keyed on phone and name, so any change to either launches the editor again.
    LaunchedEffect(phone, name) {
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
            type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
            putExtra(ContactsContract.Intents.Insert.PHONE, phone)
            putExtra(
                ContactsContract.Intents.Insert.PHONE_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
            )
            name?.let { putExtra(ContactsContract.Intents.Insert.NAME, it) }
        }
        launcher.launch(intent)
    }
}

@Composable
fun EditContactLauncher(
    contactId: Long,
    onResult: (Boolean) -> Unit = { },
) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult(true)
    }
    val intent = remember(context, contactId) {
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        Intent(Intent.ACTION_EDIT).apply {
            setDataAndType(contactUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
            // This extra asks the contacts editor to close after saving, so control returns here
            // instead of staying on the contact's detail screen.
            putExtra("finishActivityOnSaveCompleted", true)
        }.takeIf { it.canResolveIntent(packageManager) }
    }
    LaunchedEffect(intent) {
        if (intent == null) {
            onResult(false)
        } else {
            runCatching {
                launcher.launch(intent)
            }.onFailure { onResult(false) }
        }
    }
}

@Composable
fun EditContactLauncherOld(
    contactId: Long,
    onResult: () -> Unit = { },
) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult()
    }
    LaunchedEffect(Unit) {
        // The URI is built once inside a Unit-keyed effect, so a later contactId change is
        // ignored.
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        val intent = Intent(Intent.ACTION_EDIT).apply {
            setDataAndType(contactUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
            putExtra("finishActivityOnSaveCompleted", true)
        }
        launcher.launch(intent)
    }
}

@Composable
fun OpenAppSettingsLauncher(
    action: String? = Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
    onResult: () -> Unit = { },
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult()
    }
    // Launches once with no resolve check. The URI has the form package:<this app's package name>,
    // which points the settings screen at this app.
    LaunchedEffect(Unit) {
        val intent = Intent(action, Uri.fromParts("package", context.packageName, null))
        launcher.launch(intent)
    }
}

@Composable
fun RequestDefaultApp(onResult: (Boolean) -> Unit) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // Only RESULT_OK counts as success. Backing out of the role prompt returns RESULT_CANCELED
        // and gives false.
        onResult(it.resultCode == Activity.RESULT_OK)
    }
    // DialerUtils may return null, which is kept as null, and an Intent that no activity resolves
    // is also dropped, so both cases end in onResult(false).
    val intent = remember(context) {
        DialerUtils
            .getSetDefaultAppIntent(context, context.packageName)
            ?.takeIf { it.canResolveIntent(packageManager) }
    }
    LaunchedEffect(intent) {
        if (intent == null) {
            onResult(false)
        } else {
            runCatching {
                launcher.launch(intent)
            }.onFailure { onResult(false) }
        }
    }
}

@Composable
fun RequestDefaultAppOld(onResult: (Boolean) -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult(it.resultCode == Activity.RESULT_OK)
    }
    LaunchedEffect(Unit) {
        // If DialerUtils returns null, nothing is launched and onResult is never called.
        DialerUtils.getSetDefaultAppIntent(context, context.packageName)?.let {
            launcher.launch(it)
        }
    }
}

@Composable
fun RequestDefaultDialer(onResult: (Boolean) -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult(it.resultCode == Activity.RESULT_OK)
    }
    val intent = remember(context) {
        DialerUtils
            .getSetDefaultDialerIntent(context, context.packageName)
            ?.takeIf { it.resolveActivity(context.packageManager) != null }
    }
    LaunchedEffect(intent) {
        if (intent == null) {
            onResult(false)
        } else {
            runCatching {
                launcher.launch(intent)
            }.onFailure { onResult(false) }
        }
    }
}

@Composable
fun RequestDefaultDialerOld(onResult: (Boolean) -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult(it.resultCode == Activity.RESULT_OK)
    }
    LaunchedEffect(Unit) {
        DialerUtils.getSetDefaultDialerIntent(context, context.packageName)?.let {
            // An Intent that cannot be resolved is silently skipped, so onResult is never called.
            if (it.canResolveIntent(context.packageManager)) {
                launcher.launch(it)
            }
        }
    }
}

@Composable
fun RequestPermissions(
    permissions: Array<String>,
    onResult: (Boolean) -> Unit,
) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {
        // True only if every requested permission was granted; for example, {CALL_PHONE=true,
        // READ_CONTACTS=false} gives false. An empty result map makes all return true.
        onResult(it.values.all { success -> success })
    }
    // Launches once per composition lifetime, so a new permissions array does not trigger a new
    // request.
    LaunchedEffect(Unit) {
        launcher.launch(permissions)
    }
}

@Composable
fun ShowAppSettingsDialog(
    title: String,
    message: String,
    buttonTitle: String,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit = { },
) {
    // There is only a confirm button. A tap outside the dialog or the back key calls onDismiss,
    // and neither button nor dismissal hides the dialog, so the caller must stop composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onButtonClick() }) { Text(buttonTitle) }
        },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/**
 * resolveActivity returns null when no installed activity matches the Intent, and that case
 * becomes false.
 */
private fun Intent.canResolveIntent(
    packageManager: PackageManager,
): Boolean = resolveActivity(packageManager) != null
