/*
 * Shows the latest result of each of eleven draw games on one screen and sends the user on to
 * per-game history and prize screens. onCreate inflates the layout, binds the result views into
 * fields, places a banner, then sends one Volley request. Its listener runs on the main thread and
 * copies the first record of each game's array into those views, so binding has to finish before
 * the request goes out. The click handlers all go through show_inter, whose click counter decides
 * whether navigation is direct or passes through an interstitial ad. In the ad case the target
 * screen is handed to AdControl or UnityAdsControl through their static fields.
 */
package com.teldaren.mobapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.teldaren.mobapp.DrawingsPast.Cash_4_lifePastActivity;
import com.teldaren.mobapp.DrawingsPast.LottoPastActivity;
import com.teldaren.mobapp.DrawingsPast.Mega_millionsPastActivity;
import com.teldaren.mobapp.DrawingsPast.Numbers_eveningHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Numbers_middayHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Power_ballPastActivity;
import com.teldaren.mobapp.DrawingsPast.QuickDrawPastActivity;
import com.teldaren.mobapp.DrawingsPast.Take_5HistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Win_4_eveningHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Win_4_middayHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.pick_10HistoriqueActivity;
import com.teldaren.mobapp.Prizes.Cash_4_lifePrizeActivity;
import com.teldaren.mobapp.Prizes.LottoPrizeActivity;
import com.teldaren.mobapp.Prizes.Mega_millionsPrizeActivity;
import com.teldaren.mobapp.Prizes.Power_ballPrizeActivity;
import com.teldaren.mobapp.Prizes.Take5PrizeActivity;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;
import com.teldaren.mobapp.Utilitaire.UnityAdsControl;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned only inside call_API, and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * Per-game header views: tirage_du receives each game's field of that name. Quick draw has no
     * tirage_du and uses its draw_no and extra views instead.
     */
    private TextView textView_mega_millions_tirage_du,textView_powerball_tirage_du,textView_cash4life_tirage_du,textView_lotto_tirage_du,textView_take_5_tirage_du,textView_numbers_midday_tirage_du,textView_numbers_evening_tirage_du,textView_win_4_midday_tirage_du, textView_win_4_evening_tirage_du,textView_pick_10_tirage_du,textView_quick_draw_no,textView_quick_draw_extra;
    private TextView textView_mega_millions_n1, textView_mega_millions_n2, textView_mega_millions_n3, textView_mega_millions_n4, textView_mega_millions_n5, textView_mega_millions_n6, textView_mega_millions_n7;
    private TextView textView_powerball_n1, textView_powerball_n2, textView_powerball_n3, textView_powerball_n4, textView_powerball_n5, textView_powerball_n6, textView_powerball_n7;
    private TextView textView_cash4life_n1, textView_cash4life_n2, textView_cash4life_n3, textView_cash4life_n4, textView_cash4life_n5, textView_cash4life_n6;
    private TextView textView_lotto_n1, textView_lotto_n2, textView_lotto_n3, textView_lotto_n4, textView_lotto_n5, textView_lotto_n6, textView_lotto_n7;
    private TextView textView_take_5_n1, textView_take_5_n2, textView_take_5_n3, textView_take_5_n4, textView_take_5_n5;
    private TextView textView_numbers_midday_n1, textView_numbers_midday_n2, textView_numbers_midday_n3;
    private TextView textView_numbers_evening_n1, textView_numbers_evening_n2, textView_numbers_evening_n3;
    private TextView textView_win_4_midday_n1, textView_win_4_midday_n2, textView_win_4_midday_n3, textView_win_4_midday_n4;
    private TextView textView_win_4_evening_n1, textView_win_4_evening_n2, textView_win_4_evening_n3, textView_win_4_evening_n4;
    /**
     * Pick 10 and quick draw each carry twenty number views, filled from keys n1 through n20 of
     * their records.
     */
    private TextView textView_pick_10_n1, textView_pick_10_n2, textView_pick_10_n3, textView_pick_10_n4, textView_pick_10_n5, textView_pick_10_n6, textView_pick_10_n7, textView_pick_10_n8, textView_pick_10_n9, textView_pick_10_n10, textView_pick_10_n11, textView_pick_10_n12, textView_pick_10_n13, textView_pick_10_n14, textView_pick_10_n15, textView_pick_10_n16, textView_pick_10_n17, textView_pick_10_n18, textView_pick_10_n19, textView_pick_10_n20;
    private TextView textView_quick_draw_n1, textView_quick_draw_n2, textView_quick_draw_n3, textView_quick_draw_n4, textView_quick_draw_n5, textView_quick_draw_n6, textView_quick_draw_n7, textView_quick_draw_n8, textView_quick_draw_n9, textView_quick_draw_n10, textView_quick_draw_n11, textView_quick_draw_n12, textView_quick_draw_n13, textView_quick_draw_n14, textView_quick_draw_n15, textView_quick_draw_n16, textView_quick_draw_n17, textView_quick_draw_n18, textView_quick_draw_n19, textView_quick_draw_n20;
    /**
     * ad_layout and layout_container are swapped in visibility while an interstitial is shown, and
     * both are handed to AdControl.setInterstitiel.
     */
    LinearLayout ad_layout;
    RelativeLayout layout_container;
    /**
     * Counts navigation clicks across all handlers to choose when an ad is loaded or shown. It is
     * not per game, and it is never saved, so it starts at zero on each activity creation.
     */
    private int count=0;

    /**
     * The order matters: views must be inflated before they are looked up, and looked up before
     * the response listener writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ToAppCompatName.Open(this);
        // Runs after setContentView because findViewById returns null for IDs that are not in the
        // inflated layout.
        set_Text_Views();
        AdControl.setBanner(this, findViewById(R.id.bannerContainer));

        // Fired once per creation. A response writes into the fields bound just above.
        call_API();
    }
    //call api
    private void call_API(){
        // The dialog is closed on each of the three exits: full success, an exception while
        // parsing, and a Volley error.
        Messages.showLoadingDialog("Loading, Please wait...", this);
        // This constructor issues a GET. The body must be a JSON array whose element 0 is an
        // object with one array per game key. The listener reads only element 0 of each of those
        // arrays.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getLastNew_york.php",
                new Response.Listener<JSONArray>(){
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // An empty outer array, or a missing game key or field, throws
                            // JSONException here or below. The catch at the end of this method
                            // handles it.
                            JSONObject jsonResponse = response.getJSONObject(0);
                            JSONArray jsonArray = jsonResponse.getJSONArray("mega_millions");
                            textView_mega_millions_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_mega_millions_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_mega_millions_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_mega_millions_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_mega_millions_n5.setText(jsonArray.getJSONObject(0).getString("n5"));
                            textView_mega_millions_n6.setText(jsonArray.getJSONObject(0).getString("n6"));
                            // Mega millions and powerball prefix n7 with "x". For example, an n7
                            // of "3" is displayed as "x3". The other games show their values
                            // unchanged.
                            textView_mega_millions_n7.setText("x"+jsonArray.getJSONObject(0).getString("n7"));
                            textView_mega_millions_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            // The same local is reused for each game. Blocks run in order, so a
                            // failure in one game stops all later games from being filled.
                            jsonArray = jsonResponse.getJSONArray("power_ball");
                            textView_powerball_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_powerball_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_powerball_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_powerball_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_powerball_n5.setText(jsonArray.getJSONObject(0).getString("n5"));
                            textView_powerball_n6.setText(jsonArray.getJSONObject(0).getString("n6"));
                            textView_powerball_n7.setText("x"+jsonArray.getJSONObject(0).getString("n7"));
                            textView_powerball_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            // Cash 4 life fills six numbers plus its date and has no n7 key or
                            // prefix.
                            jsonArray = jsonResponse.getJSONArray("cash_4_life");
                            textView_cash4life_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_cash4life_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_cash4life_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_cash4life_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_cash4life_n5.setText(jsonArray.getJSONObject(0).getString("n5"));
                            textView_cash4life_n6.setText(jsonArray.getJSONObject(0).getString("n6"));
                            textView_cash4life_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            // Lotto reads n7 like the two games above but shows it without the "x"
                            // prefix.
                            jsonArray = jsonResponse.getJSONArray("lotto");
                            textView_lotto_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_lotto_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_lotto_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_lotto_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_lotto_n5.setText(jsonArray.getJSONObject(0).getString("n5"));
                            textView_lotto_n6.setText(jsonArray.getJSONObject(0).getString("n6"));
                            textView_lotto_n7.setText(jsonArray.getJSONObject(0).getString("n7"));
                            textView_lotto_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            jsonArray = jsonResponse.getJSONArray("take_5");
                            textView_take_5_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_take_5_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_take_5_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_take_5_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_take_5_n5.setText(jsonArray.getJSONObject(0).getString("n5"));
                            textView_take_5_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            jsonArray = jsonResponse.getJSONArray("numbers_midday");
                            textView_numbers_midday_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_numbers_midday_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_numbers_midday_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_numbers_midday_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            jsonArray = jsonResponse.getJSONArray("numbers_evening");
                            textView_numbers_evening_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_numbers_evening_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_numbers_evening_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_numbers_evening_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            jsonArray = jsonResponse.getJSONArray("win_4_midday");
                            textView_win_4_midday_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_win_4_midday_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_win_4_midday_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_win_4_midday_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_win_4_midday_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            jsonArray = jsonResponse.getJSONArray("win_4_evening");
                            textView_win_4_evening_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_win_4_evening_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_win_4_evening_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_win_4_evening_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_win_4_evening_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            // Pick 10 expects all twenty keys n1 to n20. Any one missing throws
                            // and skips quick draw entirely.
                            jsonArray = jsonResponse.getJSONArray("pick_10");
                            textView_pick_10_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_pick_10_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_pick_10_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_pick_10_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_pick_10_n5.setText(jsonArray.getJSONObject(0).getString("n5"));
                            textView_pick_10_n6.setText(jsonArray.getJSONObject(0).getString("n6"));
                            textView_pick_10_n7.setText(jsonArray.getJSONObject(0).getString("n7"));
                            textView_pick_10_n8.setText(jsonArray.getJSONObject(0).getString("n8"));
                            textView_pick_10_n9.setText(jsonArray.getJSONObject(0).getString("n9"));
                            textView_pick_10_n10.setText(jsonArray.getJSONObject(0).getString("n10"));
                            textView_pick_10_n11.setText(jsonArray.getJSONObject(0).getString("n11"));
                            textView_pick_10_n12.setText(jsonArray.getJSONObject(0).getString("n12"));
                            textView_pick_10_n13.setText(jsonArray.getJSONObject(0).getString("n13"));
                            textView_pick_10_n14.setText(jsonArray.getJSONObject(0).getString("n14"));
                            textView_pick_10_n15.setText(jsonArray.getJSONObject(0).getString("n15"));
                            textView_pick_10_n16.setText(jsonArray.getJSONObject(0).getString("n16"));
                            textView_pick_10_n17.setText(jsonArray.getJSONObject(0).getString("n17"));
                            textView_pick_10_n18.setText(jsonArray.getJSONObject(0).getString("n18"));
                            textView_pick_10_n19.setText(jsonArray.getJSONObject(0).getString("n19"));
                            textView_pick_10_n20.setText(jsonArray.getJSONObject(0).getString("n20"));
                            textView_pick_10_tirage_du.setText(jsonArray.getJSONObject(0).getString("tirage_du"));

                            // Quick draw is read last. In place of tirage_du it expects a draw_no
                            // and an extra field.
                            jsonArray = jsonResponse.getJSONArray("quick_draw");
                            textView_quick_draw_n1.setText(jsonArray.getJSONObject(0).getString("n1"));
                            textView_quick_draw_n2.setText(jsonArray.getJSONObject(0).getString("n2"));
                            textView_quick_draw_n3.setText(jsonArray.getJSONObject(0).getString("n3"));
                            textView_quick_draw_n4.setText(jsonArray.getJSONObject(0).getString("n4"));
                            textView_quick_draw_n5.setText(jsonArray.getJSONObject(0).getString("n5"));
                            textView_quick_draw_n6.setText(jsonArray.getJSONObject(0).getString("n6"));
                            textView_quick_draw_n7.setText(jsonArray.getJSONObject(0).getString("n7"));
                            textView_quick_draw_n8.setText(jsonArray.getJSONObject(0).getString("n8"));
                            textView_quick_draw_n9.setText(jsonArray.getJSONObject(0).getString("n9"));
                            textView_quick_draw_n10.setText(jsonArray.getJSONObject(0).getString("n10"));
                            textView_quick_draw_n11.setText(jsonArray.getJSONObject(0).getString("n11"));
                            textView_quick_draw_n12.setText(jsonArray.getJSONObject(0).getString("n12"));
                            textView_quick_draw_n13.setText(jsonArray.getJSONObject(0).getString("n13"));
                            textView_quick_draw_n14.setText(jsonArray.getJSONObject(0).getString("n14"));
                            textView_quick_draw_n15.setText(jsonArray.getJSONObject(0).getString("n15"));
                            textView_quick_draw_n16.setText(jsonArray.getJSONObject(0).getString("n16"));
                            textView_quick_draw_n17.setText(jsonArray.getJSONObject(0).getString("n17"));
                            textView_quick_draw_n18.setText(jsonArray.getJSONObject(0).getString("n18"));
                            textView_quick_draw_n19.setText(jsonArray.getJSONObject(0).getString("n19"));
                            textView_quick_draw_n20.setText(jsonArray.getJSONObject(0).getString("n20"));
                            textView_quick_draw_no.setText(jsonArray.getJSONObject(0).getString("draw_no"));
                            textView_quick_draw_extra.setText(jsonArray.getJSONObject(0).getString("extra"));
                            // Reached only after every game block succeeded, so the dialog stays
                            // up until the whole screen is filled.
                            Messages.closeDialog();

                        } catch (Exception ex) {
                            // This catches any exception, including a NullPointerException from an
                            // unbound view, not only JSON errors. Views written before the failure
                            // keep their new values, so the screen can end up partly updated
                            // behind the error dialog.
                            Messages.closeDialog();
                            Messages.showErrorDialog("ERROR",MainActivity.this);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Messages.closeDialog();
                Messages.showErrorDialog("ERROR",MainActivity.this);
            }
        });
        // A new request queue is built on every call. With call_API running only from onCreate,
        // that means one queue per activity creation, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(this);
        // Adding to the queue starts the request asynchronously. Both listeners run later on the
        // main thread, after onCreate has returned.
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * requestQueue is assigned during onCreate through call_API, so it is set by the time this
     * runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads run until it is stopped.
        requestQueue.stop();
    }

    /**
     * Binds every result view plus the two ad containers. The field types must match the view
     * types in activity_main; a mismatch throws here during onCreate. A missing ID leaves a null
     * field that only fails later, when the response is applied.
     */
    private void set_Text_Views(){
        //lotto
        textView_lotto_n1 = findViewById(R.id.txt_lotto_n1);
        textView_lotto_n2 = findViewById(R.id.txt_lotto_n2);
        textView_lotto_n3 = findViewById(R.id.txt_lotto_n3);
        textView_lotto_n4 = findViewById(R.id.txt_lotto_n4);
        textView_lotto_n5 = findViewById(R.id.txt_lotto_n5);
        textView_lotto_n6 = findViewById(R.id.txt_lotto_n6);
        textView_lotto_n7 = findViewById(R.id.txt_lotto_n7);
        // Each game's date view is bound alongside its numbers. The response handler writes them
        // together, field by field.
        textView_lotto_tirage_du = findViewById(R.id.txt_lotto_tirage_du);
        //mega millions
        textView_mega_millions_n1 = findViewById(R.id.txt_megamillions_n1);
        textView_mega_millions_n2 = findViewById(R.id.txt_megamillions_n2);
        textView_mega_millions_n3 = findViewById(R.id.txt_megamillions_n3);
        textView_mega_millions_n4 = findViewById(R.id.txt_megamillions_n4);
        textView_mega_millions_n5 = findViewById(R.id.txt_megamillions_n5);
        textView_mega_millions_n6 = findViewById(R.id.txt_megamillions_n6);
        textView_mega_millions_n7 = findViewById(R.id.txt_megamillions_n7);
        textView_mega_millions_tirage_du = findViewById(R.id.txt_megamillions_tirage_du);
        //powerball
        textView_powerball_n1 = findViewById(R.id.txt_powerball_n1);
        textView_powerball_n2 = findViewById(R.id.txt_powerball_n2);
        textView_powerball_n3 = findViewById(R.id.txt_powerball_n3);
        textView_powerball_n4 = findViewById(R.id.txt_powerball_n4);
        textView_powerball_n5 = findViewById(R.id.txt_powerball_n5);
        textView_powerball_n6 = findViewById(R.id.txt_powerball_n6);
        textView_powerball_n7 = findViewById(R.id.txt_powerball_n7);
        textView_powerball_tirage_du = findViewById(R.id.txt_powerball_tirage_du);
        //cash4life
        textView_cash4life_n1 = findViewById(R.id.txt_cash4life_n1);
        textView_cash4life_n2 = findViewById(R.id.txt_cash4life_n2);
        textView_cash4life_n3 = findViewById(R.id.txt_cash4life_n3);
        textView_cash4life_n4 = findViewById(R.id.txt_cash4life_n4);
        textView_cash4life_n5 = findViewById(R.id.txt_cash4life_n5);
        textView_cash4life_n6 = findViewById(R.id.txt_cash4life_n6);
        textView_cash4life_tirage_du = findViewById(R.id.txt_cash4life_tirage_du);
        //take 5
        textView_take_5_n1 = findViewById(R.id.txt_take_5_n1);
        textView_take_5_n2 = findViewById(R.id.txt_take_5_n2);
        textView_take_5_n3 = findViewById(R.id.txt_take_5_n3);
        textView_take_5_n4 = findViewById(R.id.txt_take_5_n4);
        textView_take_5_n5 = findViewById(R.id.txt_take_5_n5);
        textView_take_5_tirage_du = findViewById(R.id.txt_take_5_tirage_du);
        //numbers midday
        textView_numbers_midday_n1 = findViewById(R.id.txt_numbers_midday_n1);
        textView_numbers_midday_n2 = findViewById(R.id.txt_numbers_midday_n2);
        textView_numbers_midday_n3 = findViewById(R.id.txt_numbers_midday_n3);
        textView_numbers_midday_tirage_du = findViewById(R.id.txt_numbers_midday_tirage_du);
        //numbers evening
        textView_numbers_evening_n1 = findViewById(R.id.txt_numbers_evening_n1);
        textView_numbers_evening_n2 = findViewById(R.id.txt_numbers_evening_n2);
        textView_numbers_evening_n3 = findViewById(R.id.txt_numbers_evening_n3);
        textView_numbers_evening_tirage_du = findViewById(R.id.txt_numbers_evening_tirage_du);
        //win_4 midday
        textView_win_4_midday_n1 = findViewById(R.id.txt_win_4_midday_n1);
        textView_win_4_midday_n2 = findViewById(R.id.txt_win_4_midday_n2);
        textView_win_4_midday_n3 = findViewById(R.id.txt_win_4_midday_n3);
        textView_win_4_midday_n4 = findViewById(R.id.txt_win_4_midday_n4);
        textView_win_4_midday_tirage_du = findViewById(R.id.txt_win_4_midday_tirage_du);
        //win_4 evening
        textView_win_4_evening_n1 = findViewById(R.id.txt_win_4_evening_n1);
        textView_win_4_evening_n2 = findViewById(R.id.txt_win_4_evening_n2);
        textView_win_4_evening_n3 = findViewById(R.id.txt_win_4_evening_n3);
        textView_win_4_evening_n4 = findViewById(R.id.txt_win_4_evening_n4);
        textView_win_4_evening_tirage_du = findViewById(R.id.txt_win_4_evening_tirage_du);
        //pick 10
        textView_pick_10_n1 = findViewById(R.id.txt_pick_10_n1);
        textView_pick_10_n2 = findViewById(R.id.txt_pick_10_n2);
        textView_pick_10_n3 = findViewById(R.id.txt_pick_10_n3);
        textView_pick_10_n4 = findViewById(R.id.txt_pick_10_n4);
        textView_pick_10_n5 = findViewById(R.id.txt_pick_10_n5);
        textView_pick_10_n6 = findViewById(R.id.txt_pick_10_n6);
        textView_pick_10_n7 = findViewById(R.id.txt_pick_10_n7);
        textView_pick_10_n8 = findViewById(R.id.txt_pick_10_n8);
        textView_pick_10_n9 = findViewById(R.id.txt_pick_10_n9);
        textView_pick_10_n10 = findViewById(R.id.txt_pick_10_n10);
        textView_pick_10_n11 = findViewById(R.id.txt_pick_10_n11);
        textView_pick_10_n12 = findViewById(R.id.txt_pick_10_n12);
        textView_pick_10_n13 = findViewById(R.id.txt_pick_10_n13);
        textView_pick_10_n14 = findViewById(R.id.txt_pick_10_n14);
        textView_pick_10_n15 = findViewById(R.id.txt_pick_10_n15);
        textView_pick_10_n16 = findViewById(R.id.txt_pick_10_n16);
        textView_pick_10_n17 = findViewById(R.id.txt_pick_10_n17);
        textView_pick_10_n18 = findViewById(R.id.txt_pick_10_n18);
        textView_pick_10_n19 = findViewById(R.id.txt_pick_10_n19);
        textView_pick_10_n20 = findViewById(R.id.txt_pick_10_n20);
        textView_pick_10_tirage_du = findViewById(R.id.txt_pick_10_tirage_du);
        //quick draw
        textView_quick_draw_n1 = findViewById(R.id.txt_quick_draw_n1);
        textView_quick_draw_n2 = findViewById(R.id.txt_quick_draw_n2);
        textView_quick_draw_n3 = findViewById(R.id.txt_quick_draw_n3);
        textView_quick_draw_n4 = findViewById(R.id.txt_quick_draw_n4);
        textView_quick_draw_n5 = findViewById(R.id.txt_quick_draw_n5);
        textView_quick_draw_n6 = findViewById(R.id.txt_quick_draw_n6);
        textView_quick_draw_n7 = findViewById(R.id.txt_quick_draw_n7);
        textView_quick_draw_n8 = findViewById(R.id.txt_quick_draw_n8);
        textView_quick_draw_n9 = findViewById(R.id.txt_quick_draw_n9);
        textView_quick_draw_n10 = findViewById(R.id.txt_quick_draw_n10);
        textView_quick_draw_n11 = findViewById(R.id.txt_quick_draw_n11);
        textView_quick_draw_n12 = findViewById(R.id.txt_quick_draw_n12);
        textView_quick_draw_n13 = findViewById(R.id.txt_quick_draw_n13);
        textView_quick_draw_n14 = findViewById(R.id.txt_quick_draw_n14);
        textView_quick_draw_n15 = findViewById(R.id.txt_quick_draw_n15);
        textView_quick_draw_n16 = findViewById(R.id.txt_quick_draw_n16);
        textView_quick_draw_n17 = findViewById(R.id.txt_quick_draw_n17);
        textView_quick_draw_n18 = findViewById(R.id.txt_quick_draw_n18);
        textView_quick_draw_n19 = findViewById(R.id.txt_quick_draw_n19);
        textView_quick_draw_n20 = findViewById(R.id.txt_quick_draw_n20);
        // Quick draw binds draw_no and extra views where the other games bind a tirage_du view.
        textView_quick_draw_no = findViewById(R.id.txt_quick_draw_no);
        textView_quick_draw_extra = findViewById(R.id.txt_quick_draw_extra);

        // These two are not result views. show_inter and AdControl use them to swap the screen
        // content for the ad overlay.
        ad_layout=findViewById(R.id.ad_loading);
        layout_container=findViewById(R.id.layout_container);
    }

    /**
     * The click handlers have the public void (View) signature that android:onClick layout
     * attributes require. Each ignores the clicked view and passes a fixed destination screen to
     * show_inter.
     */
    public void historiqueMegaMillions(View v){
        show_inter(MainActivity.this,Mega_millionsPastActivity.class);
    }
    public void prizeMegaMillions(View v){
        show_inter(MainActivity.this,Mega_millionsPrizeActivity.class);
    }
    public void historiquePowerball(View v){
        show_inter(MainActivity.this,Power_ballPastActivity.class);
    }
    public void prizePowerball(View v){
        show_inter(MainActivity.this,Power_ballPrizeActivity.class);
    }
    public void historiquecash4life(View v){
        show_inter(MainActivity.this,Cash_4_lifePastActivity.class);
    }
    public void prizecash4life(View v){
        show_inter(MainActivity.this,Cash_4_lifePrizeActivity.class);
    }
    public void historiquelotto(View v){
        show_inter(MainActivity.this,LottoPastActivity.class);
    }
    public void prizelotto(View v){
        show_inter(MainActivity.this,LottoPrizeActivity.class);
    }
    public void historiquetake_5(View v){
        show_inter(MainActivity.this,Take_5HistoriqueActivity.class);
    }
    public void prizetake_5(View v){
        show_inter(MainActivity.this,Take5PrizeActivity.class);
    }
    /**
     * From here on the games have only history handlers. The five games above are the only ones
     * with a prize screen.
     */
    public void historiquenumbers_midday(View v){
        show_inter(MainActivity.this,Numbers_middayHistoriqueActivity.class);
    }
    public void historiquenumbers_evening(View v){
        show_inter(MainActivity.this,Numbers_eveningHistoriqueActivity.class);
    }
    public void historiquewin_4_midday(View v){
        show_inter(MainActivity.this,Win_4_middayHistoriqueActivity.class);
    }
    public void historiquewin_4_evening(View v){
        show_inter(MainActivity.this,Win_4_eveningHistoriqueActivity.class);
    }
    public void historiquepick_10(View v){
        show_inter(MainActivity.this,pick_10HistoriqueActivity.class);
    }
    public void historiquequick_draw(View v){
        show_inter(MainActivity.this,QuickDrawPastActivity.class);
    }


    // Loads an interstitial on the first click and shows one on every third click, then resets the counter
    private void show_inter(Activity activityFrom, Class activityTo){
        // Trace from zero: click 1 gives count 1 (load and navigate), click 2 gives 2 (navigate),
        // click 3 gives 3 (show and reset to -1). Click 4 gives 0 (navigate), click 5 gives 1
        // (load again), click 6 gives 2, and click 7 gives 3 (show). After the first cycle, the
        // reset to -1 makes each cycle four clicks long.
        count+=1;
        // setInterstitiel is called here, two clicks ahead of the show branch, and the navigation
        // still happens right away. Its load callbacks read activityFrom, so it is set first.
        if(count==1){
            // AdControl holds the source and target in static fields, so only one pending
            // navigation exists at a time. A later assignment replaces an earlier one.
            AdControl.activityFrom=activityFrom;
            AdControl.activityTo=activityTo;
            AdControl.setInterstitiel(ad_layout,layout_container);
            // The user is not held back while the ad loads. Navigation is immediate on this click.
            startActivity(new Intent(activityFrom,activityTo));
        }
        else if(count==3){
            // Reset before either ad path runs, so the counter restarts even when no ad can be
            // displayed.
            count=-1;
            // A loaded AdControl interstitial is preferred. A null field means no ad is ready from
            // the load started on the earlier count==1 click, so the fallback provider is used
            // instead.
            if(AdControl.mInterstitialAd!=null)
            {
                // Set again here because the destination of this click can differ from the one
                // stored when the ad was loaded two clicks earlier.
                AdControl.activityFrom=activityFrom;
                AdControl.activityTo=activityTo;
                // Hides the screen content and action bar and shows ad_layout before the ad is
                // displayed. This branch restores none of them and does not call startActivity
                // itself.
                ad_layout.setVisibility(View.VISIBLE);
                layout_container.setVisibility(View.GONE);
                getSupportActionBar().hide();
                // The destination is passed only through AdControl's static fields set above, not
                // as an argument to this call.
                AdControl.mInterstitialAd.show(MainActivity.this);

            }
            else
            {
                // UnityAdsControl receives the destination through its own static fields,
                // mirroring the AdControl branch, and no startActivity is called here.
                UnityAdsControl.activityFrom=activityFrom;
                UnityAdsControl.activityTo=activityTo;
                UnityAdsControl.DisplayInterstitialAd();

            }

        }
        else
            startActivity(new Intent(activityFrom,activityTo));
    }

}
