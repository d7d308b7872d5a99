/*
 * Checks that the update screen names the package passed in its packagename extra and that its
 * button opens that package's Play Store page.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.teldaren.mobapp.Utilitaire.updateActivity;

import org.junit.Test;

public class UpdateActivityTest extends BehindCheck {

    @Test
    public void tellsOfTheNewPackageAndItsButtonOpensItsStorePage() throws Exception {
        updateActivity update = build(updateActivity.class, new Intent().putExtra("packagename", "com.teldaren.nextapp"));
        call(update, "set_Message");
        TextView message = update.findViewById(R.id.txt_update);
        assertEquals("This app has a new version. Please install com.teldaren.nextapp from the store.", message.getText().toString());

        // The first touchable view in the content is taken as the button, so it must come before
        // any other touchable view in the layout.
        update.findViewById(android.R.id.content).getTouchables().get(0).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.teldaren.nextapp", store.getDataString());
    }
}
