/*
 * Lotto prize screen: hands its title and prize array to PrizeActivity.
 */
package com.teldaren.mobapp.Prizes;

import com.teldaren.mobapp.R;

public class LottoPrizeActivity extends PrizeActivity {

    public LottoPrizeActivity() {
        super("Lotto - Prizes", R.array.lotto_prizes);
    }
}
