/*
 * Mega Millions prize screen: hands its title and prize array to PrizeActivity.
 */
package com.teldaren.mobapp.Prizes;

import com.teldaren.mobapp.R;

public class Mega_millionsPrizeActivity extends PrizeActivity {

    public Mega_millionsPrizeActivity() {
        super("Mega Millions - Prizes", R.array.mega_millions_prizes);
    }
}
