/*
 * Cash4Life prize screen: hands its title and prize string array to PrizeActivity.
 */
package com.teldaren.mobapp.Prizes;

import com.teldaren.mobapp.R;

public class Cash_4_lifePrizeActivity extends PrizeActivity {

    public Cash_4_lifePrizeActivity() {
        super("Cash4Life - Prizes", R.array.cash4life_prizes);
    }
}
