/*
 * Builds AlertDialog and ProgressDialog instances with shared defaults and returns them unshown;
 * only alert shows its dialog itself. Several builders register an OnShowListener that tints
 * buttons, progress views or list rows with the primary color from SettingsLogic. Those views can
 * only be reached once the dialog is shown. Callbacks go straight to the framework, so the caller
 * tells buttons or items apart by the which argument.
 */
package com.milavio.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.milavio.R;
import com.milavio.logic.SettingsLogic;

import java.util.ArrayList;

public class DialogUtils {

    public static ProgressDialog createProgressDialog(Context context) {
        // Uses the localized please-wait string as the message.
        return createProgressDialog(context, context.getString(R.string.Please_wait));
    }

    public static Dialog createTwoButtonsDialog(Context context, CharSequence message, CharSequence positiveButtonText, CharSequence negativeButtonText, DialogInterface.OnClickListener callback) {
        // Same as the titled overload, with no title set.
        return createTwoButtonsDialog(context, null, message, positiveButtonText, negativeButtonText, callback);
    }

    public static void alert(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // A null listener means that tapping OK only dismisses the dialog.
        builder.setNeutralButton(context.getString(R.string.OK), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // The dialog cannot be closed with back or by touching outside it, so the caller must
        // dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        progressDialog.setOnShowListener(dialog -> {
            // The progress view is looked up only after show, which is why the tint is applied
            // inside the show listener.
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        });
        return progressDialog;
    }

    public static Dialog createTwoButtonsDialog(Context context, CharSequence title, CharSequence message, CharSequence positiveButtonText, CharSequence negativeButtonText, final DialogInterface.OnClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if(title!=null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // Both buttons share callback. It receives DialogInterface.BUTTON_NEGATIVE or
        // BUTTON_POSITIVE as which.
        builder.setNegativeButton(negativeButtonText, callback);
        builder.setPositiveButton(positiveButtonText, callback);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(arg -> {
            // getButton is called here because the buttons exist only once the dialog is shown.
            dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(SettingsLogic.getPrimaryColor());
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(SettingsLogic.getPrimaryColor());
        });
        return dialog;
    }

    public static Dialog createTraditionalListDialog(Context context, String title, String[] options, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        if(title !=null) {
            alertDialog.setTitle(title);
        }
        // The callback receives the index of the tapped option as which.
        alertDialog.setItems(options, callback);
        return alertDialog.create();
    }

    public static Dialog createRadioButtonsListDialog(Context context, String title, String[] options, int selectedOption, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(options, selectedOption, callback);
        AlertDialog dialog = mBuilder.create();

        // Tints only the rows the ListView holds as children at the moment the dialog shows.
        dialog.setOnShowListener(dialogInterface -> {
            for (int i = 0; i < dialog.getListView().getChildCount(); i++) {
                View child = dialog.getListView().getChildAt(i);
                if (child instanceof AppCompatCheckedTextView) {
                    ViewUtilsKt.setThemeColor((AppCompatCheckedTextView) child);
                }
            }
        });
        return dialog;
    }

    public static Dialog createMultipleChoiceDialog(Context context, String title, String[] options, boolean[] initialChecked, final ArrayList<Integer> selectedItemsIds, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMultiChoiceItems(options, initialChecked, (dialog, which, isChecked) -> {
                    if (isChecked) {
                        selectedItemsIds.add(which);
                    } else if (selectedItemsIds.contains(which)) {
                        // Integer.valueOf makes this remove by value, because remove(int) would
                        // remove by position. For example, unchecking option 3 in [5, 3] leaves
                        // [5].
                        selectedItemsIds.remove(Integer.valueOf(which));
                    }
                })
                .setPositiveButton(R.string.OK, callback);
        return builder.create();
    }

    public static Dialog createSingleButtonDialog(Context context, CharSequence message, CharSequence buttonText, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(buttonText, callback);
        final AlertDialog dialog = builder.create();
        // Gives the single button the same primary-color tint as the two-button dialog.
        dialog.setOnShowListener(arg -> dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(SettingsLogic.getPrimaryColor()));
        return dialog;
    }
}
