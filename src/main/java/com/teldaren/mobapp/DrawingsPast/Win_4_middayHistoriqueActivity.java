/*
 * Fetches the Win 4 midday drawing history as a JSON array with Volley, builds one Win_4 per
 * element and lists them as cards in a RecyclerView. onCreate sets up the layout and calls
 * call_API. Its response listener refills the shared list Win_4s and installs a new RVAdapter over
 * it. A loading dialog covers the request and is closed whether parsing succeeds, parsing fails or
 * the request fails. onDestroy stops the queue created in call_API.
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
import com.teldaren.mobapp.Objets.Win_4;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Win_4_middayHistoriqueActivity extends AppCompatActivity {
    /**
     * Assigned in call_API, which onCreate always runs, so it is set by the time onDestroy stops
     * it.
     */
    RequestQueue requestQueue;


    RecyclerView recyclerView;
    /**
     * Shared by reference with RVAdapter, so its contents at any moment are what the list
     * displays.
     */
    List<Win_4> Win_4s;
    RVAdapter rva;
    /**
     * Overwritten with a new Win_4 on each loop pass, so the entries in Win_4s are distinct
     * objects.
     */
    private Win_4 win_4 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_win_4_midday_historique);
        ToAppCompatName.Open(this);

        setTitle("Win4 Midday - Past Drawings");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Win_4s = new ArrayList<>();

        recyclerView = findViewById(R.id.rv);

        // Declares that the RecyclerView's own size does not depend on its item count.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        AdControl.setBanner(this, findViewById(R.id.bannerContainer));

        // Runs after every view and the list are initialised, since the listener relies on them.
        call_API();


    }


    private void call_API() {

        // Stays visible until the success, parse-failure or error path closes it.
        Messages.showLoadingDialog("Loading, Please wait...",this);

        // Volley calls onResponse and onErrorResponse on the main thread, so view updates here
        // need no extra thread switching.
        final JsonArrayRequest jsArrayRequest =  new  JsonArrayRequest("http://lottery-data.example/loto_usa_api/Api/getAllNew_york_win_4_midday.php", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {




                    // Emptying the list first means each response replaces the previous rows
                    // rather than appending to them.
                    Win_4s.clear();

                    // With an empty array the loop body never runs, and the adapter is set over an
                    // empty list, showing no rows.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {

                        win_4 = new Win_4();

                        // A missing key makes getString throw JSONException and control jumps to
                        // the catch block. If element 5 lacked n2, rows 0 to 4 would stay in the
                        // list, but on a first load no adapter would be set to show them.
                        win_4.setN1(jsonArray.getJSONObject(i).getString("n1"));
                        win_4.setN2(jsonArray.getJSONObject(i).getString("n2"));
                        win_4.setN3(jsonArray.getJSONObject(i).getString("n3"));
                        win_4.setN4(jsonArray.getJSONObject(i).getString("n4"));

                        win_4.setTirage_du(jsonArray.getJSONObject(i).getString("tirage_du"));

                        Win_4s.add(win_4);

                    }

                    // A fresh adapter is built for every successful response and wraps the same
                    // list object.
                    rva = new RVAdapter(Win_4s );

                    recyclerView.setAdapter( rva);


                    Messages.closeDialog();



                } catch (Exception e) {

                    // The loading dialog must also be closed on a parse failure, or it would
                    // remain open behind the error dialog.
                    Messages.closeDialog();
                    Messages.showErrorDialog("Error",Win_4_middayHistoriqueActivity.this);

                }

            }
        }, new  Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Timeouts and HTTP errors end here instead of onResponse, with the same dialog
                // handling.
                Messages.closeDialog();
                Messages.showErrorDialog("Error",Win_4_middayHistoriqueActivity.this);

            }
        });
        requestQueue = Volley.newRequestQueue( this);
        requestQueue.add(jsArrayRequest);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads run until it is stopped.
        requestQueue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity and returns true to consume the event. Other items
        // are left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }



    /**
     * A non-static inner adapter that maps each Win_4 to one card.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Win_4> Win_4List;

        RVAdapter(List<Win_4> Win_4List) {

            this.Win_4List = Win_4List;

        }

        /**
         * Keeps references to the card's views, so they are looked up once per inflation rather
         * than once per bind.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {

            CardView cv;

            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4;


            LotoViewHolder(View itemView) {
                super(itemView);

                cv = itemView.findViewById(R.id.cv);

                txtTirageDu = itemView.findViewById(R.id.txt_win_4_tirage_du);

                txtN1 = itemView.findViewById(R.id.txt_win_4_n1);
                txtN2 = itemView.findViewById(R.id.txt_win_4_n2);
                txtN3 = itemView.findViewById(R.id.txt_win_4_n3);
                txtN4 = itemView.findViewById(R.id.txt_win_4_n4);



            }

        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {

            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

            // attachToRoot is false because RecyclerView adds the item view itself. The parent is
            // passed so its layout parameters apply.
            View itemView = layoutInflater.inflate(R.layout.win_4_cardview_item, viewGroup, false);

            return new LotoViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(final LotoViewHolder viewHolder, int i) {

            // The adapter position indexes the list directly, and each string from the JSON is
            // shown unchanged.
            viewHolder.txtTirageDu.setText(Win_4List.get(i).getTirage_du());
            viewHolder.txtN1.setText(Win_4List.get(i).getN1());
            viewHolder.txtN2.setText(Win_4List.get(i).getN2());
            viewHolder.txtN3.setText(Win_4List.get(i).getN3());
            viewHolder.txtN4.setText(Win_4List.get(i).getN4());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Only delegates to the superclass.
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {

            // The row count is the live size of the shared list.
            return Win_4List.size();


        }

    }


}
