/*
 * Decides the first real screen after the splash by asking a server whether an update is required.
 * onCreate hides the action bar and calls checkUpdate, which sends one JSON array request. The
 * first element's update field picks the route: "1" opens updateActivity with the server's package
 * name, and any other integer hands over to AppOpenManagerSplashActivity with MainActivity as its
 * target. A network error or unreadable response opens MainActivity after a 500 ms delay. The
 * queue is stopped in onDestroy.
 */
package com.teldaren.mobapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.teldaren.mobapp.Utilitaire.AppOpenManagerSplashActivity;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;
import com.teldaren.mobapp.Utilitaire.updateActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    int results = 0;
    AppOpenManagerSplashActivity appOpenManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ToAppCompatName.Open(this);
        getSupportActionBar().hide();
        checkUpdate();


    }
    /**
     * Only queues the request. The choice of the next screen happens later in the listeners.
     */
    private int checkUpdate() {

        String url = "https://updates.example/usa/update/updateNewYork.php?p=" + getApplicationContext().getPackageName();


        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {

            public void onResponse(JSONArray response) {
                try {

                    // An empty array makes getJSONObject(0) throw, which leads to the delayed
                    // MainActivity fallback.
                    JSONObject jObject = response.getJSONObject(0);

                    // parseInt runs before the string check, so a non-integer value throws and
                    // takes the fallback. A value like "01" parses but fails equals("1") and goes
                    // to the ad branch.
                    results = Integer.parseInt(jObject.getString("update"));

                    if (jObject.getString("update").equals("1")) {


                        final String finalPackageName = jObject.getString("packagename");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(SplashActivity.this, updateActivity.class);
                                intent.putExtra("packagename", finalPackageName);
                                startActivity(intent);
                                // Finishing removes the splash from the back stack, so back does
                                // not return to it.
                                finish();
                            }
                        });


                    } else {
                        // This branch starts no activity itself; MainActivity.class is passed to
                        // the manager, which is kept in a field while fetchAd runs.
                        appOpenManager = new AppOpenManagerSplashActivity(SplashActivity.this, MainActivity.class);
                        appOpenManager.fetchAd();



                    }


                } catch (Exception e) {
                    // The 500 ms delay on the main looper keeps the splash up briefly before
                    // MainActivity starts, and finish drops the splash from the back stack.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        public void run() {


                            Intent refresh = new Intent(SplashActivity.this,
                                    MainActivity.class);
                            startActivity(refresh);
                            finish();
                        }
                    }, 500);
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error takes the same delayed fallback as an unreadable
                // response.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {


                        Intent refresh = new Intent(SplashActivity.this,
                                MainActivity.class);
                        startActivity(refresh);
                        finish();
                    }
                }, 500);

            }
        });


        requestQueue = Volley.newRequestQueue(SplashActivity.this);

        requestQueue.add(jsonArrayRequest);
        return results;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads run until it is stopped.
        requestQueue.stop();
    }



}
