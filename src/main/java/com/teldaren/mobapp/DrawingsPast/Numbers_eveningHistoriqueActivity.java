/*
 * Shows past Numbers Evening draws as a list of cards, each with a date and three numbers.
 * onCreate builds the screen, the RecyclerView and a banner, then call_API queues one Volley GET
 * for a JSON array. On success, every element becomes a Numbers object holding n1, n2, n3 and
 * tirage_du. These objects go into the Numberss list, which a new RVAdapter then renders. A
 * loading dialog covers the request and is closed on success, parse failure or network failure,
 * the last two also showing an error dialog; onDestroy stops the queue.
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

public class Numbers_eveningHistoriqueActivity extends AppCompatActivity {
    /**
     * Assigned in call_API during onCreate, before onDestroy can stop it.
     */
    RequestQueue queue;

    /**
     * Reassigned to a fresh object for each array element inside the loop.
     */
    private Numbers numbers;

    /**
     * The adapter shares this list by reference, so its contents are exactly what the cards show.
     */
    List<Numbers> Numberss;
    RecyclerView recyclerView;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_evening_historique);
        ToAppCompatName.Open(this);
        setTitle("Numbers Evening - Past Drawings");
        // The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Numberss = new ArrayList<>();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        //Banner ad
        AdControl.setBanner(Numbers_eveningHistoriqueActivity.this, findViewById(R.id.bannerContainer));

        // Nothing is shown in the list until the response arrives and an adapter is attached.
        call_API();
    }

    private void call_API() {

        // Every exit from the two listeners below closes this dialog.
        Messages.showLoadingDialog("Loading, Please wait...", this);
        String URL = "http://lottery-api.example/loto_usa_api/Api/getAllNew_york_numbers_evening.php";
        // The JSON array comes back on the main thread, where the listener updates the views.
        JsonArrayRequest request = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first means a second response replaces the old rows rather
                            // than doubling them.
                            Numberss.clear();
                            for (int i = 0; i < response.length(); i++) {
                                numbers = new Numbers();
                                // A missing key makes getString throw and the whole response is
                                // treated as an error; numeric values come back as text, so 7 is
                                // shown as "7".
                                numbers.setN1(response.getJSONObject(i).getString("n1"));
                                numbers.setN2(response.getJSONObject(i).getString("n2"));
                                numbers.setN3(response.getJSONObject(i).getString("n3"));
                                numbers.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Numberss.add(numbers);
                            }
                            // For a response of 30 draws, the adapter reports 30 items.
                            rva = new RVAdapter(Numberss);
                            recyclerView.setAdapter(rva);
                            Messages.closeDialog();
                        } catch (Exception e) {
                            // Reached on any parse exception; the dialog is closed before the
                            // error is shown.
                            Messages.closeDialog();
                            Messages.showErrorDialog("Error", Numbers_eveningHistoriqueActivity.this);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley reports network, timeout and HTTP status failures here.
                Messages.closeDialog();
                Messages.showErrorDialog("Error", Numbers_eveningHistoriqueActivity.this);
            }
        });
        // The queue is created per call and owns dispatcher threads until onDestroy stops it.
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
        // The up arrow finishes the activity; any other item falls through to the base class.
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
     * Binds rows from the list reference passed in; as an inner class it keeps the activity alive
     * while attached.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Numbers> NumbersList;

        RVAdapter(List<Numbers> Numbers){ this.NumbersList = Numbers; }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent supplies layout params, while attachToRoot false leaves adding the card
            // to the RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.numbers_cardview_item, parent, false);
            LotoViewHolder lvh = new LotoViewHolder(v);
            return lvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // Writes the stored date and three number strings straight into the card without
            // reformatting.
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
            // Uses the current list size, so it follows later changes to the shared list.
            return NumbersList.size();
        }

        /**
         * Holds the card's four text views, found once per inflated card and reused on rebind.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder{

            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;

            /**
             * These ids must exist in numbers_cardview_item, or the fields stay null and binding
             * fails.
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
