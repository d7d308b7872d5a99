/*
 * Shows SweetAlert dialogs of four kinds with fixed titles and the given message. The latest
 * dialog is kept in one static field so that closeDialog can dismiss it.
 */
package com.teldaren.mobapp.Utilitaire;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Messages {

    /**
     * Opening another dialog replaces this reference without dismissing the earlier one, so
     * closeDialog reaches only the newest.
     */
    public static SweetAlertDialog sweetAlertDialog;

    public static void showSuccessDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Information");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showWarningDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Attention");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showErrorDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Error");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showLoadingDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Loading");
        sweetAlertDialog.setContentText(message);
        // The user cannot cancel the progress dialog, so closeDialog must be called to remove it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public static void closeDialog() {
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }
    }
}
