/*
 * Shows past Numbers Midday draws as a list of cards, each showing a date and three numbers.
 * onCreate sets up the layout, the RecyclerView and a banner, then call_API sends one Volley GET
 * that returns a JSON array. The success listener converts every element into a Numbers object
 * with n1, n2, n3 and tirage_du, fills the Numberss list and attaches a new RVAdapter over it. A
 * loading dialog spans the request and is closed on success, on a parse exception or on a Volley
 * error, the failures also raising an error dialog; the queue is stopped in onDestroy.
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
import com.teldaren.mobapp.Objets.Numbers;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Numbers_middayHistoriqueActivity extends AppCompatActivity {
    /**
     * Set by call_API, which onCreate always runs, so onDestroy finds it assigned.
     */
    RequestQueue queue;

    /**
     * Points at a new object on each loop pass, keeping every list entry separate.
     */
    private Numbers numbers;

    /**
     * Passed by reference to the adapter, so the cards mirror its contents.
     */
    List<Numbers> Numberss;
    RecyclerView recyclerView;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_midday_historique);
        ToAppCompatName.Open(this);
        setTitle("Numbers Midday - Past Drawings");
        // Enables the up arrow that onOptionsItemSelected turns into finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Numberss = new ArrayList<>();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        //Banner ad
        AdControl.setBanner(Numbers_middayHistoriqueActivity.this, findViewById(R.id.bannerContainer));

        // Until the response arrives, the RecyclerView has no adapter and shows nothing.
        call_API();
    }

    private void call_API() {

        // Each exit from the listeners closes this dialog, whether the request succeeds or fails.
        Messages.showLoadingDialog("Loading, Please wait...", this);
        String URL = "http://lottery-api.example/loto_usa_api/Api/getAllNew_york_numbers_midday.php";
        // Volley parses the body as a JSON array and calls back on the main thread.
        JsonArrayRequest request = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>(){
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Cleared so a repeated response does not append duplicate rows.
                            Numberss.clear();
                            for (int i = 0; i < response.length(); i++) {
                                numbers = new Numbers();
                                // getString returns numbers as text, so 4 becomes "4", but throws
                                // on a missing key, sending the whole response to the catch block.
                                numbers.setN1(response.getJSONObject(i).getString("n1"));
                                numbers.setN2(response.getJSONObject(i).getString("n2"));
                                numbers.setN3(response.getJSONObject(i).getString("n3"));
                                numbers.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Numberss.add(numbers);
                            }
                            // With 20 parsed draws, getItemCount returns 20 and 20 cards can be
                            // bound.
                            rva = new RVAdapter(Numberss);
                            recyclerView.setAdapter(rva);
                            Messages.closeDialog();
                        } catch (Exception e) {
                            // Catches any parse exception, closing the dialog before the error
                            // appears.
                            Messages.closeDialog();
                            Messages.showErrorDialog("Error", Numbers_middayHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, timeouts and HTTP error statuses are reported here.
                Messages.closeDialog();
                Messages.showErrorDialog("Error", Numbers_middayHistoriqueActivity.this);
            }
        });
        // Each call makes its own queue, whose threads run until onDestroy stops it.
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
        // The up arrow closes the screen; other items use the default handling.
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
     * Renders rows from the list it was given; as an inner class, it references the activity.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Numbers> NumbersList;

        RVAdapter(List<Numbers> numbers){ this.NumbersList = numbers; }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent supplies layout params; attachToRoot false leaves adding the card to the
            // RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.numbers_cardview_item, parent, false);
            LotoViewHolder lvh = new LotoViewHolder(v);
            return lvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // Sets the date and three number texts directly from the stored strings.
            holder.txtTirageDu.setText(NumbersList.get(position).getTirage_du());
            holder.txtN1.setText(NumbersList.get(position).getN1());
            holder.txtN2.setText(NumbersList.get(position).getN2());
            holder.txtN3.setText(NumbersList.get(position).getN3());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Reflects the list's current size after each clear and refill.
            return NumbersList.size();
        }

        /**
         * Looks up the card's views once so recycled cards are rebound without lookups.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder{

            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;

            /**
             * The ids must exist in numbers_cardview_item; any that are absent leave their field
             * null.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_numbers_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_numbers_n1);
                txtN2 = itemView.findViewById(R.id.txt_numbers_n2);
                txtN3 = itemView.findViewById(R.id.txt_numbers_n3);
            }
        }
    }
}
