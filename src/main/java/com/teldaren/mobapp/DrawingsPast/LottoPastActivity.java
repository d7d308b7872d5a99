/*
 * Shows every past Lotto drawing as a vertical list of cards. onCreate prepares the action bar,
 * RecyclerView and banner ad, then call_API puts up a loading dialog and sends a single JSON array
 * request. Each returned object is turned into a Lotto with seven number strings and a draw date,
 * and the refilled list is shown through a newly made RVAdapter. Any parse exception or Volley
 * error closes the dialog and opens an error dialog. The request queue is kept in a field and
 * stopped in onDestroy.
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
import com.teldaren.mobapp.Objets.Lotto;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LottoPastActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    RecyclerView recyclerView;
    /**
     * List the adapter displays, passed to it by reference, so refilling it changes what the
     * adapter sees.
     */
    List<Lotto> Lottos;
    /**
     * Temporary holder set to a new Lotto on each loop pass, so no two list entries share an
     * object.
     */
    private Lotto lotto;
    RVAdapter rva;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_historique);
        ToAppCompatName.Open(this);
        setTitle("Lotto - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Lottos=new ArrayList<>();
        recyclerView = findViewById(R.id.rv);
        // The RecyclerView's own size does not depend on its items, and LinearLayoutManager lays
        // the cards out in one column.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        AdControl.setBanner(this, findViewById(R.id.bannerContainer));
        // Called last so that recyclerView exists before the response handler uses it.
        call_API();

    }
    /**
     * Loads all past Lotto drawings and shows them in the list.
     */
    private void call_API() {

        // Each of the three outcome paths below (success, catch and error listener) calls
        // closeDialog to dismiss this dialog.
        Messages.showLoadingDialog("Loading, Please wait...", LottoPastActivity.this);

        String url  = "http://lottodata.example/loto_usa_api/Api/getAllNew_york_lotto";

        // Volley runs these listeners on the main thread by default, which is what lets them touch
        // views directly.
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(url, new Response.Listener<JSONArray>() {

            public void onResponse(JSONArray response)
            {
                try {

                    // The list is emptied before refilling. If any object lacks one of the eight
                    // keys, getString throws and control goes to the catch with the list partly
                    // rebuilt and no adapter set.
                    Lottos.clear();
                    // A response of 2 objects gives i = 0 and 1 and two cards, shown top to bottom
                    // in the order the server sent them.
                    for(int i=0; i<response.length(); i++) {
                        lotto=new Lotto();
                        lotto.setN1(response.getJSONObject(i).getString("n1"));
                        lotto.setN2(response.getJSONObject(i).getString("n2"));
                        lotto.setN3(response.getJSONObject(i).getString("n3"));
                        lotto.setN4(response.getJSONObject(i).getString("n4"));
                        lotto.setN5(response.getJSONObject(i).getString("n5"));
                        lotto.setN6(response.getJSONObject(i).getString("n6"));
                        lotto.setN7(response.getJSONObject(i).getString("n7"));
                        lotto.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Lottos.add(lotto);

                    }

                    // Each successful response gets its own adapter rather than a change
                    // notification on an old one.
                    rva = new RVAdapter(Lottos);
                    recyclerView.setAdapter(rva);

                    Messages.closeDialog();


                } catch (Exception  e) {
                    Messages.closeDialog();
                    Messages.showErrorDialog("Error",LottoPastActivity.this);

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Messages.closeDialog();
                Messages.showErrorDialog("Error",LottoPastActivity.this);

            }
        });


        // The queue is made here for this request and kept in the field that onDestroy stops.
        requestQueue= Volley.newRequestQueue(this);

        requestQueue.add(jsonArrayRequest);


    }
    /**
     * Maps list positions to card views, filling one card from one Lotto.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Lotto> lottoList;

        RVAdapter(List<Lotto> lottos){
            this.lottoList = lottos;
        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent supplies layout params, and false leaves adding the view to RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lotto_cardview_item, parent, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(RVAdapter.LotoViewHolder holder, int position) {
            // For position 0 the first Lotto's date and seven numbers go into the card, replacing
            // any text left from when that card showed another row.
            holder.txtTirageDu.setText(lottoList.get(position).getTirage_du());
            holder.txtN1.setText(lottoList.get(position).getN1());
            holder.txtN2.setText(lottoList.get(position).getN2());
            holder.txtN3.setText(lottoList.get(position).getN3());
            holder.txtN4.setText(lottoList.get(position).getN4());
            holder.txtN5.setText(lottoList.get(position).getN5());
            holder.txtN6.setText(lottoList.get(position).getN6());
            holder.txtN7.setText(lottoList.get(position).getN7());

        }


        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Reads the list size on each call, so zero drawings means zero cards.
            return lottoList.size();
        }

        /**
         * Caches the card's eight text views at inflation so onBindViewHolder only sets text.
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
            TextView txtN7;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);

                txtTirageDu = itemView.findViewById(R.id.txt_lotto_tirage_du);
                txtN1= itemView.findViewById(R.id.txt_lotto_n1);
                txtN2= itemView.findViewById(R.id.txt_lotto_n2);
                txtN3= itemView.findViewById(R.id.txt_lotto_n3);
                txtN4= itemView.findViewById(R.id.txt_lotto_n4);
                txtN5= itemView.findViewById(R.id.txt_lotto_n5);
                txtN6= itemView.findViewById(R.id.txt_lotto_n6);
                txtN7= itemView.findViewById(R.id.txt_lotto_n7);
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
            // The up arrow in the action bar finishes this activity, and anything else falls
            // through to the default.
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
