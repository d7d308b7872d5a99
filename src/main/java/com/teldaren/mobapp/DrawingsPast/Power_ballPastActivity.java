/*
 * Loads a list of past draws from a remote JSON endpoint and shows one card per draw in a vertical
 * RecyclerView. onCreate prepares the view, the empty Powerballs list and the layout manager, and
 * only then calls call_API, which opens a loading dialog and queues a Volley JsonArrayRequest. The
 * success listener rebuilds Powerballs from the array and hands it to a new RVAdapter. A thrown
 * exception or a network error closes the dialog and shows an error dialog instead. RVAdapter
 * reads the shared list at bind time and copies the tirage_du value and the seven number strings
 * into each card's TextViews.
 */
package com.teldaren.mobapp.DrawingsPast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.teldaren.mobapp.Objets.Powerball;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Power_ballPastActivity extends AppCompatActivity {
    /**
     * Assigned at the end of call_API and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Adapter data: created empty in onCreate, then cleared and refilled on each successful
     * response.
     */
    List<Powerball> Powerballs;
    /**
     * Scratch reference used by the parse loop; it is pointed at a new Powerball on every pass, so
     * each list entry is a separate object.
     */
    private Powerball powerball;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the rv and bannerContainer ids looked up below.
        setContentView(R.layout.activity_power_ball_historique);

        ToAppCompatName.Open(Power_ballPastActivity.this);

        setTitle("Powerball - Past Drawings");
        // Showing the Up arrow produces the android.R.id.home item handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the request starts because onResponse calls clear on it.
        Powerballs = new ArrayList<>();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        AdControl.setBanner(Power_ballPastActivity.this, findViewById(R.id.bannerContainer));

        // Called last so the RecyclerView and its layout manager exist before a response can set
        // the adapter.
        call_API();
    }

    private void call_API() {
        // Every outcome below (success, parse failure, network error) calls Messages.closeDialog,
        // pairing it with this open.
        Messages.showLoadingDialog("Loading, Please wait...", Power_ballPastActivity.this);

        // Volley delivers both listeners on the main thread, so they may update views directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                ("http://drawdata.example/loto_usa_api/Api/getAllPower_ball", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            Powerballs.clear();
                            // Items keep the server's array order; an empty array gives an empty
                            // list and an empty screen, not an error.
                            for (int i = 0; i < response.length(); i++) {
                                powerball = new Powerball();
                                // getString throws JSONException when a key is absent, which jumps
                                // to the catch before the adapter is set, so one malformed item
                                // fails the whole load.
                                powerball.setN1(response.getJSONObject(i).getString("n1"));
                                powerball.setN2(response.getJSONObject(i).getString("n2"));
                                powerball.setN3(response.getJSONObject(i).getString("n3"));
                                powerball.setN4(response.getJSONObject(i).getString("n4"));
                                powerball.setN5(response.getJSONObject(i).getString("n5"));
                                powerball.setN6(response.getJSONObject(i).getString("n6"));
                                powerball.setN7(response.getJSONObject(i).getString("n7"));
                                powerball.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Powerballs.add(powerball);
                            }
                            // A new adapter is built over the same list each time instead of
                            // notifying the old one.
                            rva = new RVAdapter(Powerballs);
                            recyclerView.setAdapter(rva);

                            Messages.closeDialog();
                        } catch (Exception ee) {
                            Messages.closeDialog();
                            Messages.showErrorDialog("Error", Power_ballPastActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Messages.closeDialog();
                        Messages.showErrorDialog("Error", Power_ballPastActivity.this);
                    }
                });

        // A new queue is created per call; Volley.newRequestQueue starts its dispatchers right
        // away.
        requestQueue = Volley.newRequestQueue(Power_ballPastActivity.this);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads run until it is stopped.
        requestQueue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Closes this screen and returns true so the item counts as handled.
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

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Powerball> PowerballList;

        /**
         * Stores the caller's list itself, not a copy.
         */
        RVAdapter(List<Powerball> persons) {
            this.PowerballList = persons;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view to itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.powerball_cardview_item, parent, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder LotoViewHolder, int position) {
            // Every field comes from the list entry at position, so the card shows exactly one
            // draw.
            LotoViewHolder.txtTirageDu.setText(PowerballList.get(position).getTirage_du());
            LotoViewHolder.txtN1.setText(PowerballList.get(position).getN1());
            LotoViewHolder.txtN2.setText(PowerballList.get(position).getN2());
            LotoViewHolder.txtN3.setText(PowerballList.get(position).getN3());
            LotoViewHolder.txtN4.setText(PowerballList.get(position).getN4());
            LotoViewHolder.txtN5.setText(PowerballList.get(position).getN5());
            LotoViewHolder.txtN6.setText(PowerballList.get(position).getN6());
            LotoViewHolder.txtN7.setText(PowerballList.get(position).getN7());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return PowerballList.size();
        }

        /**
         * Looks up the card's views once when it is inflated, so binding only sets text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtN7;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_powerball_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_powerball_n1);
                txtN2 = itemView.findViewById(R.id.txt_powerball_n2);
                txtN3 = itemView.findViewById(R.id.txt_powerball_n3);
                txtN4 = itemView.findViewById(R.id.txt_powerball_n4);
                txtN5 = itemView.findViewById(R.id.txt_powerball_n5);
                txtN6 = itemView.findViewById(R.id.txt_powerball_n6);
                txtN7 = itemView.findViewById(R.id.txt_powerball_n7);

            }
        }
    }
}
