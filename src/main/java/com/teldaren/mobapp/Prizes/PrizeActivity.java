/*
 * Shows a game's prize table. A subclass passes a title and a string array resource id; onCreate
 * then sets the layout, runs the package check, fills the list from that array and adds a banner.
 * The up arrow and back both finish the screen.
 */
package com.teldaren.mobapp.Prizes;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

/**
 * A game's prize table, one row per match with its prize, read from a string array. Each prize
 * screen names its title and its array.
 */
public abstract class PrizeActivity extends AppCompatActivity {

    private final String title;
    private final int prizes;

    /**
     * Package-private, so only subclasses in this package supply the title and array.
     */
    PrizeActivity(String title, int prizes) {
        this.title = title;
        this.prizes = prizes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        // set_Prizes runs only if this check returns; the tests' build expects it to throw, so
        // they see only the layout.
        ToAppCompatName.Open(this);
        set_Prizes();
    }

    private void set_Prizes() {
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ListView listView = findViewById(R.id.list_prizes);
        // One plain text row per array item, in the array's order.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(prizes)));

        AdControl.setBanner(this, findViewById(R.id.bannerContainer));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
