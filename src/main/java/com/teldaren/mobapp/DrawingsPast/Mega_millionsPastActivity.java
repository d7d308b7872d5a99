/*
 * Shows past Mega Millions draws as a scrolling list of cards. onCreate sets up the screen, the
 * RecyclerView and a banner, then call_API sends one Volley GET for a JSON array. The response
 * listener turns every array element into a Mega_millions object holding the strings n1 to n7 and
 * tirage_du, collects them in the shared Mega_millionss list and hands that list to a new
 * RVAdapter, which binds one card per element. A loading dialog opens before the request and
 * closes on every outcome, and both failure paths also show an error dialog; onDestroy stops the
 * request queue.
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
import com.teldaren.mobapp.Objets.Mega_millions;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Mega_millionsPastActivity extends AppCompatActivity{
    /**
     * Created in call_API, which onCreate runs unconditionally, so it is set by the time onDestroy
     * stops it.
     */
    RequestQueue queue;

    /**
     * Holds the draw being built inside the response loop; it points at a new object on every
     * pass, so the list entries stay distinct.
     */
    private Mega_millions Mega_million;

    /**
     * Shared with the adapter, which keeps this same reference rather than a copy, so clearing or
     * refilling it changes what the list shows.
     */
    List<Mega_millions> Mega_millionss;
    RecyclerView recyclerView;
    RVAdapter rva;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mega_millions_historique);
        ToAppCompatName.Open(this);
        setTitle("Mega Millions - Past Drawings");
        // Shows the up arrow, which arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Mega_millionss = new ArrayList<>();
        recyclerView = findViewById(R.id.rv);
        // The RecyclerView's own size does not depend on its contents, so item changes do not
        // force it to lay itself out again.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        //Banner ad
        AdControl.setBanner(Mega_millionsPastActivity.this, findViewById(R.id.bannerContainer));

        // The list stays empty until the response listener attaches an adapter.
        call_API();
    }

    private void call_API() {

        // Opened before the request is queued; the success path, the catch block and the error
        // listener below each close it.
        Messages.showLoadingDialog("Loading, Please wait...", this);
        String URL = "http://lottery-api.example/loto_usa_api/Api/getAllMega_millions";
        // With only a URL, this request is a GET whose body is parsed as a JSON array; Volley
        // delivers both callbacks on the main thread, so the views can be touched directly.
        JsonArrayRequest request = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>(){
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Emptied first so a repeated response replaces rows instead of
                            // appending to them.
                            Mega_millionss.clear();
                            for (int i = 0; i < response.length(); i++) {
                                Mega_million = new Mega_millions();
                                // getString turns a numeric value such as 12 into "12", but throws
                                // when the key is missing; an element without n7 therefore jumps
                                // to the catch block, leaving no adapter set.
                                Mega_million.setN1(response.getJSONObject(i).getString("n1"));
                                Mega_million.setN2(response.getJSONObject(i).getString("n2"));
                                Mega_million.setN3(response.getJSONObject(i).getString("n3"));
                                Mega_million.setN4(response.getJSONObject(i).getString("n4"));
                                Mega_million.setN5(response.getJSONObject(i).getString("n5"));
                                Mega_million.setN6(response.getJSONObject(i).getString("n6"));
                                Mega_million.setN7(response.getJSONObject(i).getString("n7"));
                                Mega_million.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Mega_millionss.add(Mega_million);
                            }
                            // A new adapter wraps the filled list; with 25 elements, getItemCount
                            // reports 25 cards.
                            rva = new RVAdapter(Mega_millionss);
                            recyclerView.setAdapter(rva);
                            Messages.closeDialog();
                        } catch (Exception e) {
                            // Any parse exception lands here, including getJSONObject failing on
                            // an element that is not an object.
                            Messages.closeDialog();
                            Messages.showErrorDialog("Error", Mega_millionsPastActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error statuses arrive here instead of in
                // onResponse.
                Messages.closeDialog();
                Messages.showErrorDialog("Error", Mega_millionsPastActivity.this);
            }
        });
        // A new queue per call starts its own dispatcher threads.
        queue = Volley.newRequestQueue(this);
        queue.add(request);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads run until it is stopped.
        queue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen for the up arrow enabled in onCreate; other items get the default
        // handling.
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

    /**
     * Reads rows straight from the list given to its constructor; being a non-static inner class,
     * it holds a reference to the activity.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Mega_millions> Mega_millionsList;

        RVAdapter(List<Mega_millions> Mega_millions){ this.Mega_millionsList = Mega_millions; }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the card itself; the parent is
            // still passed so the card's layout params are resolved against it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mega_millions_cardview_item, parent, false);
            LotoViewHolder lvh = new LotoViewHolder(v);
            return lvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // Copies the strings exactly as they came from JSON into the card's date view and
            // seven number views.
            holder.txtTirageDu.setText(Mega_millionsList.get(position).getTirage_du());
            holder.txtN1.setText(Mega_millionsList.get(position).getN1());
            holder.txtN2.setText(Mega_millionsList.get(position).getN2());
            holder.txtN3.setText(Mega_millionsList.get(position).getN3());
            holder.txtN4.setText(Mega_millionsList.get(position).getN4());
            holder.txtN5.setText(Mega_millionsList.get(position).getN5());
            holder.txtN6.setText(Mega_millionsList.get(position).getN6());
            holder.txtN7.setText(Mega_millionsList.get(position).getN7());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Reads the live list size, so it follows the clear and refill done in the response
            // listener.
            return Mega_millionsList.size();
        }

        /**
         * Looks up the card's views once when the card is inflated, so rebinding a recycled card
         * does no lookups.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder{

            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;
            TextView txtN7;

            /**
             * The ids belong to the layout inflated in onCreateViewHolder; a card built from
             * another layout would leave these fields null.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_megamillions_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_megamillions_n1);
                txtN2 = itemView.findViewById(R.id.txt_megamillions_n2);
                txtN3 = itemView.findViewById(R.id.txt_megamillions_n3);
                txtN4 = itemView.findViewById(R.id.txt_megamillions_n4);
                txtN5 = itemView.findViewById(R.id.txt_megamillions_n5);
                txtN6 = itemView.findViewById(R.id.txt_megamillions_n6);
                txtN7 = itemView.findViewById(R.id.txt_megamillions_n7);
            }
        }
    }

}
