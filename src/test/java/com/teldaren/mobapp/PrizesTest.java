/*
 * Opens each of the five prize screens, runs set_Prizes and checks the screen's title and its
 * prize table's row count, first row and last row against one row of expectations per screen.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldaren.mobapp.Prizes.Cash_4_lifePrizeActivity;
import com.teldaren.mobapp.Prizes.LottoPrizeActivity;
import com.teldaren.mobapp.Prizes.Mega_millionsPrizeActivity;
import com.teldaren.mobapp.Prizes.Power_ballPrizeActivity;
import com.teldaren.mobapp.Prizes.Take5PrizeActivity;

import org.junit.Test;

public class PrizesTest extends BehindCheck {

    @Test
    public void everyPrizeScreenShowsItsGamesTable() throws Exception {
        // Each row holds the screen class, its title, the table's row count, and the exact first
        // and last items; Lotto, for one, must show five rows running from 6 of 6: Jackpot down to
        // 3 of 6: $1.
        Object[][] screens = {
                {Mega_millionsPrizeActivity.class, "Mega Millions - Prizes", 9, "5 + Mega Ball: Jackpot", "MB only: $2"},
                {Power_ballPrizeActivity.class, "Powerball - Prizes", 9, "5 + Powerball: Jackpot", "PB only: $4"},
                {Cash_4_lifePrizeActivity.class, "Cash4Life - Prizes", 9, "5 + Cash Ball: $1,000 a day for life", "1 + CB: $2"},
                {LottoPrizeActivity.class, "Lotto - Prizes", 5, "6 of 6: Jackpot", "3 of 6: $1"},
                {Take5PrizeActivity.class, "Take 5 - Prizes", 4, "5 of 5: first prize (shared pool)", "2 of 5: a free Quick Pick"}};
        for (Object[] screen : screens) {
            AppCompatActivity prizes = build((Class<? extends AppCompatActivity>) screen[0], null);
            call(prizes, "set_Prizes");
            assertEquals(screen[1], prizes.getTitle().toString());
            // assertEquals compares the adapter's items by equals, so each item must be the String
            // itself, not a row object whose toString gives it.
            ListAdapter table = ((ListView) prizes.findViewById(R.id.list_prizes)).getAdapter();
            assertEquals(screen[2], table.getCount());
            assertEquals(screen[3], table.getItem(0));
            assertEquals(screen[4], table.getItem(table.getCount() - 1));
        }
    }
}
