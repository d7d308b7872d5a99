/*
 * Checks that the home and past-drawings screens swap the loading dialog for an error dialog when
 * the request fails or the body lacks what they read, and that an empty list shows no card and no
 * error.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldaren.mobapp.DrawingsPast.Mega_millionsPastActivity;
import com.teldaren.mobapp.Utilitaire.Messages;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ErrorPathsTest extends BehindCheck {

    @Test
    public void failedRequestOrIncompleteBodyClosesTheLoadingAndShowsTheError() throws Exception {
        // A 500 with an empty array, and a 200 whose one entry has only n1 and tirage_du and no
        // game keys.
        Object[][] answers = {{500, "[]"}, {200, "[{\"n1\":\"4\",\"tirage_du\":\"2026-12-15\"}]"}};
        for (Object[] answer : answers) {
            for (String screen : new String[]{"home", "past"}) {
                // Each pass starts a new server, which closes the one before.
                serve((Integer) answer[0], (String) answer[1]);
                if (screen.equals("home")) {
                    call(MainActivityTest.home(), "call_API");
                } else {
                    PastDrawingsTest.past(Mega_millionsPastActivity.class);
                }
                // Kept before the reply arrives; the wait ends once a new dialog has replaced it.
                SweetAlertDialog loading = Messages.sweetAlertDialog;
                await(() -> Messages.sweetAlertDialog != loading);
                String what = screen + " answered " + answer[0] + " " + answer[1];
                assertFalse(what, loading.isShowing());
                assertEquals(what, SweetAlertDialog.ERROR_TYPE, Messages.sweetAlertDialog.getAlerType());
                assertTrue(what, Messages.sweetAlertDialog.isShowing());
            }
        }
    }

    @Test
    public void emptyListShowsNoCardAndNoError() throws Exception {
        serve();
        assertEquals(0, PastDrawingsTest.cards(PastDrawingsTest.past(Mega_millionsPastActivity.class)).size());
        assertFalse(Messages.sweetAlertDialog.isShowing());
        // The loading dialog is closed but is still the current one, so no error dialog replaced
        // it.
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, Messages.sweetAlertDialog.getAlerType());
    }
}
