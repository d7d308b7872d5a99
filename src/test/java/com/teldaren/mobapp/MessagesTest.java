/*
 * Checks that Messages keeps the loading dialog it shows in its static sweetAlertDialog field, as
 * a progress dialog, and that closeDialog hides that same dialog.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldaren.mobapp.Utilitaire.Messages;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MessagesTest extends BehindCheck {

    @Test
    public void closeDialogClosesTheShownLoadingDialog() {
        Messages.showLoadingDialog("Loading, Please wait...", build(MainActivity.class, null));
        SweetAlertDialog loading = Messages.sweetAlertDialog;
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, loading.getAlerType());
        assertTrue(loading.isShowing());
        // closeDialog takes no argument, so it has to act on the dialog held in the static field.
        Messages.closeDialog();
        assertFalse(loading.isShowing());
    }
}
