package com.teldaren.mobapp.Utilitaire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldaren.mobapp.R;

/**
 * Opened by the splash when the update server says the app has moved: tells the user to install
 * the package named by the extra "packagename", and its button opens that package's store page.
 */
public class updateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ToAppCompatName.Open(this);
        set_Message();
    }

    private void set_Message() {
        TextView message = findViewById(R.id.txt_update);
        message.setText(getString(R.string.update_message, getIntent().getStringExtra("packagename")));
    }

    /**
     * Bound by android:onClick in activity_update.
     */
    public void openStore(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getIntent().getStringExtra("packagename"))));
    }
}
