/*
 * Powerball prize screen: hands its title and prize array to PrizeActivity.
 */
package com.teldaren.mobapp.Prizes;

import com.teldaren.mobapp.R;

public class Power_ballPrizeActivity extends PrizeActivity {

    public Power_ballPrizeActivity() {
        super("Powerball - Prizes", R.array.powerball_prizes);
    }
}
