/*
 * Take 5 prize screen: hands its title and prize array to PrizeActivity.
 */
package com.teldaren.mobapp.Prizes;

import com.teldaren.mobapp.R;

public class Take5PrizeActivity extends PrizeActivity {

    public Take5PrizeActivity() {
        super("Take 5 - Prizes", R.array.take5_prizes);
    }
}
