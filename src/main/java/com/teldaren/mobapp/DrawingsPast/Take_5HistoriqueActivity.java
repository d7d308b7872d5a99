/*
 * Downloads past draws as a JSON array and lists them as cards, each with a tirage_du value and
 * five number strings. onCreate sets up the screen, the empty Take_5s list and a vertical layout
 * manager before calling call_API. call_API opens a loading dialog and queues a Volley
 * JsonArrayRequest. On success the listener rebuilds Take_5s from the array and sets a new
 * RVAdapter; a thrown exception or a network error closes the dialog and shows an error dialog.
 * RVAdapter copies each Take_5's six fields into the TextViews cached by its LotoViewHolder.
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
import com.teldaren.mobapp.Objets.Take_5;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Take_5HistoriqueActivity extends AppCompatActivity {
    /**
     * Assigned in call_API, stopped in onDestroy.
     */
    RequestQueue requestQueue;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Cleared and refilled by each successful response and read by the adapter at bind time.
     */
    List<Take_5> Take_5s;
    /**
     * Reassigned to a fresh Take_5 on each loop pass before being added.
     */
    private Take_5 take_5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply the rv and bannerContainer ids.
        setContentView(R.layout.activity_take_5_historique);

        ToAppCompatName.Open(Take_5HistoriqueActivity.this);

        setTitle("TAKE 5 - Past Drawings");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before call_API because the success listener clears it.
        Take_5s = new ArrayList<>();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        AdControl.setBanner(Take_5HistoriqueActivity.this, findViewById(R.id.bannerContainer));

        // Last step, so the views are ready when the adapter is set.
        call_API();
    }

    private void call_API() {
        // Each outcome below closes this dialog before showing any result or error.
        Messages.showLoadingDialog("Loading, Please wait...", Take_5HistoriqueActivity.this);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                ("http://drawdata.example/loto_usa_api/Api/getAllNew_york_take_5", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing avoids duplicate rows if the list already holds earlier
                            // items.
                            Take_5s.clear();
                            for (int i = 0; i < response.length(); i++) {
                                take_5 = new Take_5();
                                // A missing key throws JSONException, leaving the adapter unset
                                // and sending control to the catch, so one bad element fails the
                                // whole load.
                                take_5.setN1(response.getJSONObject(i).getString("n1"));
                                take_5.setN2(response.getJSONObject(i).getString("n2"));
                                take_5.setN3(response.getJSONObject(i).getString("n3"));
                                take_5.setN4(response.getJSONObject(i).getString("n4"));
                                take_5.setN5(response.getJSONObject(i).getString("n5"));
                                take_5.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Take_5s.add(take_5);
                            }
                            // Binding the list in a new adapter redraws every row.
                            rva = new RVAdapter(Take_5s);
                            recyclerView.setAdapter(rva);

                            Messages.closeDialog();
                        } catch (Exception ee) {
                            Messages.closeDialog();
                            Messages.showErrorDialog("Error", Take_5HistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Messages.closeDialog();
                        Messages.showErrorDialog("Error", Take_5HistoriqueActivity.this);
                    }
                });

        // New queue per call; the request is sent once added.
        requestQueue = Volley.newRequestQueue(Take_5HistoriqueActivity.this);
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
            // Handles the Up arrow enabled in onCreate by closing the screen.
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
        List<Take_5> Take_5List;

        RVAdapter(List<Take_5> persons) {
            // Keeps the caller's list reference rather than copying it.
            this.Take_5List = persons;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView attaches the view itself, hence attachToRoot false.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.take5_cardview_item, parent, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder LotoViewHolder, int position) {
            // Each card shows the item at position: tirage_du first, then n1 to n5.
            LotoViewHolder.txtTirageDu.setText(Take_5List.get(position).getTirage_du());
            LotoViewHolder.txtN1.setText(Take_5List.get(position).getN1());
            LotoViewHolder.txtN2.setText(Take_5List.get(position).getN2());
            LotoViewHolder.txtN3.setText(Take_5List.get(position).getN3());
            LotoViewHolder.txtN4.setText(Take_5List.get(position).getN4());
            LotoViewHolder.txtN5.setText(Take_5List.get(position).getN5());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // List size drives the row count; an empty list shows no cards.
            return Take_5List.size();
        }

        /**
         * Finds the six TextViews once per inflated card so binding only sets text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_take_5_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_take_5_n1);
                txtN2 = itemView.findViewById(R.id.txt_take_5_n2);
                txtN3 = itemView.findViewById(R.id.txt_take_5_n3);
                txtN4 = itemView.findViewById(R.id.txt_take_5_n4);
                txtN5 = itemView.findViewById(R.id.txt_take_5_n5);

            }
        }
    }
}
