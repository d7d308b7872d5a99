/*
 * Fetches past draws as a JSON array over HTTP and shows each one as a card with a draw_no value,
 * twenty number strings and an extra value. onCreate builds the screen, the empty Quick_draws list
 * and a vertical LinearLayoutManager, then calls call_API as its last step. call_API opens a
 * loading dialog and queues a Volley JsonArrayRequest. Its success listener turns every JSON
 * object into a Quick_draw, stores it in Quick_draws and installs a new RVAdapter. A JSON
 * exception or a network error closes the dialog and opens an error dialog instead. RVAdapter and
 * its LotoViewHolder map the 22 fields of each Quick_draw onto 22 TextViews of the card layout.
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
import com.teldaren.mobapp.Objets.Quick_draw;
import com.teldaren.mobapp.R;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuickDrawPastActivity extends AppCompatActivity {
    /**
     * Set at the end of call_API and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Shared between the response listener, which clears and refills it, and the adapter, which
     * reads it at bind time.
     */
    List<Quick_draw> Quick_draws;
    /**
     * Parse-loop scratch field; a new Quick_draw is assigned to it on every pass, so no two list
     * entries share an object.
     */
    private Quick_draw quick_draw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the rv and bannerContainer ids used below.
        setContentView(R.layout.activity_quick_draw_past);

        ToAppCompatName.Open(QuickDrawPastActivity.this);

        setTitle("Quick Draw - Past Drawings");
        // Enabling Up is what makes the android.R.id.home item reach onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before call_API, because onResponse clears it first.
        Quick_draws = new ArrayList<>();

        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip some
        // layout passes.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        AdControl.setBanner(QuickDrawPastActivity.this, findViewById(R.id.bannerContainer));

        // Requested last so the list and RecyclerView are ready when the listener installs the
        // adapter.
        call_API();
    }

    private void call_API() {

        // Closed again on all three outcomes below: success, a thrown parse exception and a Volley
        // error.
        Messages.showLoadingDialog("Loading, Please wait...", QuickDrawPastActivity.this);

        // Both listeners run on the main thread, which is why they can call setAdapter and show
        // dialogs.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                ("http://resultsfeed.example/loto_usa_api/Api/getAllNY_Quick_draw.php", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first means a repeated response replaces the earlier rows
                            // instead of appending to them.
                            Quick_draws.clear();

                            // One Quick_draw per array element, kept in server order; an empty
                            // array leaves the list empty and still sets the adapter.
                            for (int i = 0; i < response.length(); i++) {
                                quick_draw = new Quick_draw();

                                // Each key must be present in every object: a missing one throws
                                // JSONException, skips setAdapter and ends in the catch, so a
                                // single malformed element discards the whole result.
                                quick_draw.setN1(response.getJSONObject(i).getString("n1"));
                                quick_draw.setN2(response.getJSONObject(i).getString("n2"));
                                quick_draw.setN3(response.getJSONObject(i).getString("n3"));
                                quick_draw.setN4(response.getJSONObject(i).getString("n4"));
                                quick_draw.setN5(response.getJSONObject(i).getString("n5"));
                                quick_draw.setN6(response.getJSONObject(i).getString("n6"));
                                quick_draw.setN7(response.getJSONObject(i).getString("n7"));
                                quick_draw.setN8(response.getJSONObject(i).getString("n8"));
                                quick_draw.setN9(response.getJSONObject(i).getString("n9"));
                                quick_draw.setN10(response.getJSONObject(i).getString("n10"));
                                quick_draw.setN11(response.getJSONObject(i).getString("n11"));
                                quick_draw.setN12(response.getJSONObject(i).getString("n12"));
                                quick_draw.setN13(response.getJSONObject(i).getString("n13"));
                                quick_draw.setN14(response.getJSONObject(i).getString("n14"));
                                quick_draw.setN15(response.getJSONObject(i).getString("n15"));
                                quick_draw.setN16(response.getJSONObject(i).getString("n16"));
                                quick_draw.setN17(response.getJSONObject(i).getString("n17"));
                                quick_draw.setN18(response.getJSONObject(i).getString("n18"));
                                quick_draw.setN19(response.getJSONObject(i).getString("n19"));
                                quick_draw.setN20(response.getJSONObject(i).getString("n20"));
                                // draw_no and extra are read as strings like the numbers and are
                                // later shown through txtNo and txtExtra.
                                quick_draw.setDraw_no(response.getJSONObject(i).getString("draw_no"));
                                quick_draw.setExtra(response.getJSONObject(i).getString("extra"));

                                Quick_draws.add(quick_draw);

                            }
                            // A new adapter over the same list replaces any earlier one, which
                            // makes the RecyclerView lay out all rows again.
                            rva = new RVAdapter(Quick_draws);
                            recyclerView.setAdapter(rva);

                            Messages.closeDialog();
                        } catch (Exception ee) {
                            Messages.closeDialog();
                            Messages.showErrorDialog("Error", QuickDrawPastActivity.this);                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Messages.closeDialog();
                        Messages.showErrorDialog("Error", QuickDrawPastActivity.this);                    }
                });

        // A fresh queue per call; adding the request is what starts the fetch.
        requestQueue = Volley.newRequestQueue(QuickDrawPastActivity.this);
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
            // finish closes the screen; returning true marks the menu event as handled.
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
        List<Quick_draw> Quick_drawList;

        /**
         * Keeps a reference to the passed list, so it sees later changes to Quick_draws.
         */
        RVAdapter(List<Quick_draw> persons) {
            this.Quick_drawList = persons;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent for layout params but not attached; RecyclerView attaches
            // it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_draw_cardview_item, parent, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder LotoViewHolder, int position) {
            // position indexes Quick_drawList; each TextView gets the matching getter's string,
            // txtNo the draw_no and txtExtra the extra value.
            LotoViewHolder.txtNo.setText(Quick_drawList.get(position).getDraw_no());
            LotoViewHolder.txtN1.setText(Quick_drawList.get(position).getN1());
            LotoViewHolder.txtN2.setText(Quick_drawList.get(position).getN2());
            LotoViewHolder.txtN3.setText(Quick_drawList.get(position).getN3());
            LotoViewHolder.txtN4.setText(Quick_drawList.get(position).getN4());
            LotoViewHolder.txtN5.setText(Quick_drawList.get(position).getN5());
            LotoViewHolder.txtN6.setText(Quick_drawList.get(position).getN6());
            LotoViewHolder.txtN7.setText(Quick_drawList.get(position).getN7());
            LotoViewHolder.txtN8.setText(Quick_drawList.get(position).getN8());
            LotoViewHolder.txtN9.setText(Quick_drawList.get(position).getN9());
            LotoViewHolder.txtN10.setText(Quick_drawList.get(position).getN10());
            LotoViewHolder.txtN11.setText(Quick_drawList.get(position).getN11());
            LotoViewHolder.txtN12.setText(Quick_drawList.get(position).getN12());
            LotoViewHolder.txtN13.setText(Quick_drawList.get(position).getN13());
            LotoViewHolder.txtN14.setText(Quick_drawList.get(position).getN14());
            LotoViewHolder.txtN15.setText(Quick_drawList.get(position).getN15());
            LotoViewHolder.txtN16.setText(Quick_drawList.get(position).getN16());
            LotoViewHolder.txtN17.setText(Quick_drawList.get(position).getN17());
            LotoViewHolder.txtN18.setText(Quick_drawList.get(position).getN18());
            LotoViewHolder.txtN19.setText(Quick_drawList.get(position).getN19());
            LotoViewHolder.txtN20.setText(Quick_drawList.get(position).getN20());
            LotoViewHolder.txtExtra.setText(Quick_drawList.get(position).getExtra());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Row count follows the list size, so an empty response shows no cards.
            return Quick_drawList.size();
        }

        /**
         * Holds the 22 TextViews found once per inflated card; their ids use the txt_quick_draw_
         * prefix and must exist in quick_draw_cardview_item.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtNo, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtN7, txtN8, txtN9, txtN10, txtN11, txtN12, txtN13, txtN14, txtN15, txtN16, txtN17, txtN18, txtN19, txtN20, txtExtra;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtNo = itemView.findViewById(R.id.txt_quick_draw_no);
                txtN1 = itemView.findViewById(R.id.txt_quick_draw_n1);
                txtN2 = itemView.findViewById(R.id.txt_quick_draw_n2);
                txtN3 = itemView.findViewById(R.id.txt_quick_draw_n3);
                txtN4 = itemView.findViewById(R.id.txt_quick_draw_n4);
                txtN5 = itemView.findViewById(R.id.txt_quick_draw_n5);
                txtN6 = itemView.findViewById(R.id.txt_quick_draw_n6);
                txtN7 = itemView.findViewById(R.id.txt_quick_draw_n7);
                txtN8 = itemView.findViewById(R.id.txt_quick_draw_n8);
                txtN9 = itemView.findViewById(R.id.txt_quick_draw_n9);
                txtN10 = itemView.findViewById(R.id.txt_quick_draw_n10);
                txtN11 = itemView.findViewById(R.id.txt_quick_draw_n11);
                txtN12 = itemView.findViewById(R.id.txt_quick_draw_n12);
                txtN13 = itemView.findViewById(R.id.txt_quick_draw_n13);
                txtN14 = itemView.findViewById(R.id.txt_quick_draw_n14);
                txtN15 = itemView.findViewById(R.id.txt_quick_draw_n15);
                txtN16 = itemView.findViewById(R.id.txt_quick_draw_n16);
                txtN17 = itemView.findViewById(R.id.txt_quick_draw_n17);
                txtN18 = itemView.findViewById(R.id.txt_quick_draw_n18);
                txtN19 = itemView.findViewById(R.id.txt_quick_draw_n19);
                txtN20 = itemView.findViewById(R.id.txt_quick_draw_n20);
                txtExtra = itemView.findViewById(R.id.txt_quick_draw_extra);
            }
        }
    }
}
