/*
 * Shows the full history of Cash4Life drawings as a scrolling list of cards. onCreate sets up the
 * action bar, the RecyclerView and the ad banner, then call_API shows a loading dialog and queues
 * one JSON array request. On success each array element becomes a Cash4life holding six number
 * strings and a draw date, the shared list is refilled and a new RVAdapter is attached. On a parse
 * or network failure the dialog is closed and an error dialog is shown instead. The RequestQueue
 * made for that request lives until onDestroy stops it.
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
import com.teldaren.mobapp.Objets.Cash4life;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Cash_4_lifePastActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    RecyclerView recyclerView;
    /**
     * Backing list for the cards, handed to the adapter by reference, so the adapter reads this
     * same object rather than a copy.
     */
    List<Cash4life> Cash4lifes;
    /**
     * Scratch reference that gets a new object for each array element, so every list entry is a
     * separate Cash4life.
     */
    private Cash4life cash4life;
    RVAdapter rva;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_4_life_historique);
        ToAppCompatName.Open(this);
        setTitle("Cash4Life - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Cash4lifes=new ArrayList<>();
        recyclerView = findViewById(R.id.rv);
        // Fixed size tells RecyclerView that item changes never resize the list view itself, and
        // the linear manager stacks the cards vertically.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        AdControl.setBanner(this, findViewById(R.id.bannerContainer));
        // The request is sent only after recyclerView is assigned, because the response handler
        // writes to it.
        call_API();

    }
    /**
     * Loads all past Cash4Life drawings and shows them in the list.
     */
    private void call_API() {

        // This dialog must be closed on every outcome, which is why the success path, the catch
        // block and the error listener each call closeDialog.
        Messages.showLoadingDialog("Loading, Please wait...",Cash_4_lifePastActivity.this);

        String url  = "http://lottodata.example/loto_usa_api/Api/getAllCash_4_life";

        // Volley delivers both listeners on the main thread by default, so they update views and
        // dialogs directly.
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(url, new Response.Listener<JSONArray>() {

            public void onResponse(JSONArray response)
            {
                try {

                    // Clearing first keeps rows from piling up if the handler runs again. A
                    // missing key makes getString throw and jump to the catch, leaving the list
                    // cleared or part filled with no new adapter attached.
                    Cash4lifes.clear();
                    // For a response of 3 objects, i runs 0, 1, 2 and the list ends with 3 entries
                    // in server order, which is the order the cards appear in.
                    for(int i=0; i<response.length(); i++) {
                        cash4life=new Cash4life();
                        cash4life.setN1(response.getJSONObject(i).getString("n1"));
                        cash4life.setN2(response.getJSONObject(i).getString("n2"));
                        cash4life.setN3(response.getJSONObject(i).getString("n3"));
                        cash4life.setN4(response.getJSONObject(i).getString("n4"));
                        cash4life.setN5(response.getJSONObject(i).getString("n5"));
                        cash4life.setN6(response.getJSONObject(i).getString("n6"));
                        cash4life.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Cash4lifes.add(cash4life);

                    }


                   // A new adapter is built for each response instead of notifying an existing
                   // one.
                   rva = new RVAdapter(Cash4lifes);
                    recyclerView.setAdapter(rva);

                    Messages.closeDialog();


                } catch (Exception  e) {
                    Messages.closeDialog();
                    Messages.showErrorDialog("Error",Cash_4_lifePastActivity.this);


                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Messages.closeDialog();
                Messages.showErrorDialog("Error",Cash_4_lifePastActivity.this);

            }
        });


        // A new queue is created for this one request, and the field keeps it so onDestroy can
        // stop it.
        requestQueue= Volley.newRequestQueue(this);

        requestQueue.add(jsonArrayRequest);


    }
    /**
     * Binds each Cash4life at a list position to one inflated card view.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Cash4life> Cash4lifeList;

        RVAdapter(List<Cash4life> Cash4lifes){
            this.Cash4lifeList = Cash4lifes;
        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent lets the card's layout params resolve, and attachToRoot is false
            // because RecyclerView adds the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash4life_cardview_item, parent, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(RVAdapter.LotoViewHolder holder, int position) {
            // Position 2 reads the third Cash4life and copies its date and six numbers into that
            // card, overwriting whatever a recycled card showed before.
            holder.txtTirageDu.setText(Cash4lifeList.get(position).getTirage_du());
            holder.txtN1.setText(Cash4lifeList.get(position).getN1());
            holder.txtN2.setText(Cash4lifeList.get(position).getN2());
            holder.txtN3.setText(Cash4lifeList.get(position).getN3());
            holder.txtN4.setText(Cash4lifeList.get(position).getN4());
            holder.txtN5.setText(Cash4lifeList.get(position).getN5());
            holder.txtN6.setText(Cash4lifeList.get(position).getN6());

        }


        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // The count follows the list size, so an empty response shows no cards.
            return Cash4lifeList.size();
        }

        /**
         * Looks up the card's text views once when the card is inflated, so binding does not
         * search the view tree on every scroll.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);

                txtTirageDu = itemView.findViewById(R.id.txt_cash4life_tirage_du);
                txtN1= itemView.findViewById(R.id.txt_cash4life_n1);
                txtN2= itemView.findViewById(R.id.txt_cash4life_n2);
                txtN3= itemView.findViewById(R.id.txt_cash4life_n3);
                txtN4= itemView.findViewById(R.id.txt_cash4life_n4);
                txtN5= itemView.findViewById(R.id.txt_cash4life_n5);
                txtN6= itemView.findViewById(R.id.txt_cash4life_n6);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads run until it is stopped.
        requestQueue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The action bar's up arrow closes this screen, and other menu items get the default
            // handling.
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
