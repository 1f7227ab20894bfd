/*
 * Shows a splash screen and then either opens MainActivity or closes itself. With a network
 * connection it waits 2.5 seconds, then shows a loaded interstitial ad or goes straight to
 * MainActivity. Closing the ad also opens MainActivity and finishes the splash. Without a
 * connection it shows an error toast twice and finishes after 3.5 seconds. All delayed steps go
 * through one Handler, whose pending callbacks are removed in onDestroy.
 */
package com.norvara.marshmellokeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FirstActivity extends Activity {

    /**
     * Delay in milliseconds before the online splash ends and the ad or MainActivity takes over.
     */
    private static int SPLASH_TIME_OUT = 2500;
    /**
     * The offline delays count from the same moment, so the second toast (1500 ms) always comes
     * before the finish (3500 ms).
     */
    private static int OFFLINE_TOAST_TIME_OUT = 1500;
    private static int OFFLINE_FINISH_TIME_OUT = 3500;
int introsindex=1;
    int isinternetonINDEX = 0;


    /**
     * Assigned in onCreate only after scheduleSplash runs; the delayed runnable reads it 2500 ms
     * later, so it is set by then.
     */
    InterstitialAd mInterstitialAd;
    // Holds the pending splash callbacks, so that they can be dropped when the splash is destroyed.
    private final Handler handler = new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);


            scheduleSplash();


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);

        final Intent mainActivityIntent = new Intent(FirstActivity.this, MainActivity.class);


        // When the ad is shown, the splash runnable does not start MainActivity, so closing the ad
        // is the only way forward in that case.
        mInterstitialAd.setAdListener( new AdListener() {
                                           @Override
                                           public void onAdClosed() {


                                               startActivity(mainActivityIntent);
                                               finish();



                                           }
                                       });


    }


    /**
     * Posts the online or offline sequence to the handler, based on connectivity checked once at
     * creation.
     */
    private boolean scheduleSplash() {
        if (isOnline()) {
            final Intent mainActivityIntent = new Intent(FirstActivity.this, MainActivity.class);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                                // If the ad has not finished loading within 2500 ms, or the load
                                // failed, the user goes straight on without an ad.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {

                                    startActivity(mainActivityIntent);
                                    finish();



                                }





                }
            }, SPLASH_TIME_OUT);

        } else {
            Toast.makeText(getApplicationContext(), "Error, need INTERNET connection.", Toast.LENGTH_LONG).show();



            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    Toast.makeText(getApplicationContext(), "Error, need INTERNET connection.", Toast.LENGTH_LONG).show();




                }
            }, OFFLINE_TOAST_TIME_OUT);



            // The offline path never opens MainActivity; it only closes the splash.
            handler.postDelayed(new Runnable() {


                @Override
                public void run() {
                    finish();

                }
            }, OFFLINE_FINISH_TIME_OUT);
        }
        return false;
    }



    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable, so a destroyed splash cannot later start
        // MainActivity or call finish.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean isOnline() {
        ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectionManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and is connecting or connected,
        // available, and connected; a null active network means offline.
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting() &&
                connectionManager.getActiveNetworkInfo().isAvailable() &&
                connectionManager.getActiveNetworkInfo().isConnected();
    }



    }
