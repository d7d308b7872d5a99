/*
 * Downloads the Pick 10 drawing history as a JSON array with Volley and shows each drawing as a
 * card holding twenty number fields and a tirage_du value. onCreate builds the RecyclerView and
 * then calls call_API. On a response, the listener copies keys n1 to n20 and tirage_du from each
 * element into a Pick_10, collects them in the shared list Pick_10s and installs a new RVAdapter
 * over that list. A loading dialog is shown for the request and closed on success, on a parse
 * failure and on a network error. The queue is stopped in onDestroy.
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
import com.teldaren.mobapp.Objets.Pick_10;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class pick_10HistoriqueActivity extends AppCompatActivity {
    /**
     * Created in call_API, which onCreate always runs, and stopped in onDestroy.
     */
    RequestQueue requestQueue;


   RecyclerView recyclerView;
    /**
     * RVAdapter holds this exact list, so refilling it changes what the cards display.
     */
    List<Pick_10> Pick_10s;
    RVAdapter rva;
    /**
     * Replaced by a new Pick_10 on every loop pass, so no two list entries share an object.
     */
    private Pick_10 pick_10 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pick_10_historique);
        ToAppCompatName.Open(this);

        setTitle("Pick 10 - Past Drawings");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Pick_10s = new ArrayList<>();

        recyclerView = findViewById(R.id.rv);

        // Declares that the RecyclerView's own size stays fixed regardless of how many cards it
        // holds.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        AdControl.setBanner(this, findViewById(R.id.bannerContainer));

        // Placed after all setup, because the response listener needs the list and the
        // RecyclerView to exist.
        call_API();


    }


    private void call_API() {

        // Closed by exactly one of the three paths below: success, parse failure or request error.
        Messages.showLoadingDialog("Loading, Please wait...",this);

        // Volley delivers the listener and the error listener on the main thread, so both may
        // update views and dialogs.
        final JsonArrayRequest jsArrayRequest =  new  JsonArrayRequest("http://lottery-data.example/loto_usa_api/Api/getAllNew_york_pick_10", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {




                    // Clearing before the loop keeps a second response from doubling the rows.
                    Pick_10s.clear();

                    // For an array of length 0 the loop is skipped, and an adapter over an empty
                    // list is still installed.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {

                        pick_10 = new Pick_10();

                        // All twenty numbers must be present in every element. getString throws
                        // JSONException on the first missing key, so an element with n1 to n19 but
                        // no n20 aborts the whole parse at that element. Values are stored as
                        // strings exactly as sent, with no numeric conversion.
                        pick_10.setN1(jsonArray.getJSONObject(i).getString("n1"));
                        pick_10.setN2(jsonArray.getJSONObject(i).getString("n2"));
                        pick_10.setN3(jsonArray.getJSONObject(i).getString("n3"));
                        pick_10.setN4(jsonArray.getJSONObject(i).getString("n4"));
                        pick_10.setN5(jsonArray.getJSONObject(i).getString("n5"));
                        pick_10.setN6(jsonArray.getJSONObject(i).getString("n6"));
                        pick_10.setN7(jsonArray.getJSONObject(i).getString("n7"));
                        pick_10.setN8(jsonArray.getJSONObject(i).getString("n8"));
                        pick_10.setN9(jsonArray.getJSONObject(i).getString("n9"));
                        pick_10.setN10(jsonArray.getJSONObject(i).getString("n10"));
                        pick_10.setN11(jsonArray.getJSONObject(i).getString("n11"));
                        pick_10.setN12(jsonArray.getJSONObject(i).getString("n12"));
                        pick_10.setN13(jsonArray.getJSONObject(i).getString("n13"));
                        pick_10.setN14(jsonArray.getJSONObject(i).getString("n14"));
                        pick_10.setN15(jsonArray.getJSONObject(i).getString("n15"));
                        pick_10.setN16(jsonArray.getJSONObject(i).getString("n16"));
                        pick_10.setN17(jsonArray.getJSONObject(i).getString("n17"));
                        pick_10.setN18(jsonArray.getJSONObject(i).getString("n18"));
                        pick_10.setN19(jsonArray.getJSONObject(i).getString("n19"));
                        pick_10.setN20(jsonArray.getJSONObject(i).getString("n20"));

                        // tirage_du is read last. If it is missing, the current Pick_10 is never
                        // added, though earlier elements remain in the list.
                        pick_10.setTirage_du(jsonArray.getJSONObject(i).getString("tirage_du"));

                        Pick_10s.add(pick_10);

                    }

                    // A new adapter is made on every successful response and references Pick_10s
                    // directly, not a copy.
                    rva = new RVAdapter(Pick_10s );

                    recyclerView.setAdapter( rva);


                    Messages.closeDialog();



                } catch (Exception e) {

                    // The loading dialog has to close on a parse failure too, or it would stay
                    // open beneath the error dialog.
                    Messages.closeDialog();
                    Messages.showErrorDialog("Error",pick_10HistoriqueActivity.this);

                }

            }
        }, new  Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Connection failures, timeouts and HTTP error codes arrive here rather than in
                // onResponse.
                Messages.closeDialog();
                Messages.showErrorDialog("Error",pick_10HistoriqueActivity.this);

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
        // The toolbar up arrow finishes the activity and returns true to consume the event. Every
        // other item is passed to the superclass.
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
     * A non-static inner adapter that turns each Pick_10 into one card from pick_10_cardview_item.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        /**
         * The same list object as Pick_10s, set once in the constructor.
         */
        List<Pick_10> Pick_10List;

        RVAdapter(List<Pick_10> Pick_10List) {

            this.Pick_10List = Pick_10List;

        }

        /**
         * Caches the twenty number views plus the date view of one card, so binding avoids
         * twenty-one lookups per row.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {

            CardView cv;

            /**
             * Grouped five to a line to match the five blocks of ids and the five blocks of
             * setText calls below. Adding a number means touching all three places.
             */
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5;
            TextView txtN6, txtN7, txtN8, txtN9, txtN10;
            TextView txtN11, txtN12, txtN13, txtN14, txtN15;
            TextView txtN16, txtN17, txtN18, txtN19, txtN20;


            LotoViewHolder(View itemView) {
                super(itemView);

                cv = itemView.findViewById(R.id.cv);

                // Each id must exist in pick_10_cardview_item, or findViewById returns null and
                // the matching setText call in onBindViewHolder fails.
                txtTirageDu = itemView.findViewById(R.id.txt_pick_10_tirage_du);

                // Field txtN1 to txtN20 is paired with id txt_pick_10_n1 to n20 in order, so field
                // k always shows key nk from the JSON.
                txtN1 = itemView.findViewById(R.id.txt_pick_10_n1);
                txtN2 = itemView.findViewById(R.id.txt_pick_10_n2);
                txtN3 = itemView.findViewById(R.id.txt_pick_10_n3);
                txtN4 = itemView.findViewById(R.id.txt_pick_10_n4);
                txtN5 = itemView.findViewById(R.id.txt_pick_10_n5);

                txtN6 = itemView.findViewById(R.id.txt_pick_10_n6);
                txtN7 = itemView.findViewById(R.id.txt_pick_10_n7);
                txtN8 = itemView.findViewById(R.id.txt_pick_10_n8);
                txtN9 = itemView.findViewById(R.id.txt_pick_10_n9);
                txtN10 = itemView.findViewById(R.id.txt_pick_10_n10);

                txtN11 = itemView.findViewById(R.id.txt_pick_10_n11);
                txtN12 = itemView.findViewById(R.id.txt_pick_10_n12);
                txtN13 = itemView.findViewById(R.id.txt_pick_10_n13);
                txtN14 = itemView.findViewById(R.id.txt_pick_10_n14);
                txtN15 = itemView.findViewById(R.id.txt_pick_10_n15);

                txtN16 = itemView.findViewById(R.id.txt_pick_10_n16);
                txtN17 = itemView.findViewById(R.id.txt_pick_10_n17);
                txtN18 = itemView.findViewById(R.id.txt_pick_10_n18);
                txtN19 = itemView.findViewById(R.id.txt_pick_10_n19);
                txtN20 = itemView.findViewById(R.id.txt_pick_10_n20);



            }

        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {

            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

            // attachToRoot is false because RecyclerView attaches item views itself. The parent
            // supplies the layout parameters.
            View itemView = layoutInflater.inflate(R.layout.pick_10_cardview_item, viewGroup, false);

            return new LotoViewHolder(itemView);

        }

        /**
         * Runs each time a card scrolls into view and overwrites all twenty-one text fields, so a
         * recycled card never keeps values from its previous row.
         */
        @Override
        public void onBindViewHolder(final LotoViewHolder viewHolder, int i) {

            // Position i is used directly as the index into the list, and i stays below
            // getItemCount.
            viewHolder.txtTirageDu.setText(Pick_10List.get(i).getTirage_du());

            // For example, a row whose JSON had n1 set to the string 07 shows exactly 07 here,
            // because the value was never parsed as a number.
            viewHolder.txtN1.setText(Pick_10List.get(i).getN1());
            viewHolder.txtN2.setText(Pick_10List.get(i).getN2());
            viewHolder.txtN3.setText(Pick_10List.get(i).getN3());
            viewHolder.txtN4.setText(Pick_10List.get(i).getN4());
            viewHolder.txtN5.setText(Pick_10List.get(i).getN5());

            viewHolder.txtN6.setText(Pick_10List.get(i).getN6());
            viewHolder.txtN7.setText(Pick_10List.get(i).getN7());
            viewHolder.txtN8.setText(Pick_10List.get(i).getN8());
            viewHolder.txtN9.setText(Pick_10List.get(i).getN9());
            viewHolder.txtN10.setText(Pick_10List.get(i).getN10());

            viewHolder.txtN11.setText(Pick_10List.get(i).getN11());
            viewHolder.txtN12.setText(Pick_10List.get(i).getN12());
            viewHolder.txtN13.setText(Pick_10List.get(i).getN13());
            viewHolder.txtN14.setText(Pick_10List.get(i).getN14());
            viewHolder.txtN15.setText(Pick_10List.get(i).getN15());

            viewHolder.txtN16.setText(Pick_10List.get(i).getN16());
            viewHolder.txtN17.setText(Pick_10List.get(i).getN17());
            viewHolder.txtN18.setText(Pick_10List.get(i).getN18());
            viewHolder.txtN19.setText(Pick_10List.get(i).getN19());
            viewHolder.txtN20.setText(Pick_10List.get(i).getN20());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Only delegates to the superclass.
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {

            // The row count tracks the shared list's current size, so an empty response gives zero
            // cards.
            return Pick_10List.size();


        }

    }





}
