/*
 * Full-screen splash that resets the daily count, settles ad consent and then opens MainActivity
 * if the terms were accepted, or GujaratiDisclosure if not. onCreate posts a 15-second fallback
 * navigation and calls fornpa. fornpa's consent callbacks set Ad_Global.npaflag and post a
 * 3-second navigation through afternpa, or show the consent dialog when the status is unknown.
 * Every navigation path ends in GoToMainScreen, which finishes the activity, so whichever timer
 * fires first navigates and later ones find it finishing and stop.
 */
package com.talsavel.gutoen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.talsavel.gutoen.Activity.GujaratiDisclosure;
import com.talsavel.gutoen.Activity.MainActivity;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

public class Splash_Activity extends Activity {


    Context context;
    /**
     * Cleared by GoToMainScreen, by onAdLoaded and before the consent dialog is shown.
     */
    boolean  Ad_Show=true;
    Splash_Activity splash_activity;
    /**
     * Checked in the consent callback before showing a dialog, which needs a live, non-finishing
     * activity.
     */
    private WeakReference<Splash_Activity> splash_activityWeakReference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);

        Ad_Show=true;
        Ad_Global.storetime(this);

        // Fallback: the splash moves on after 15 seconds even if no consent callback arrives.
        new Handler().postDelayed(new MainScreenNavigator(), 1000 * 15);

        // context must be set before fornpa, which passes it to ConsentInformation.
        context = this;
        splash_activity = this;
        splash_activityWeakReference = new WeakReference<>(splash_activity);
        fornpa();

    }

    /**
     * Clears Ad_Show, then opens the terms screen until the terms are accepted, then closes the
     * splash. Does nothing once the splash is finishing, so a later timer opens no second screen.
     */
    private void GoToMainScreen() {

        if (isFinishing()) return;

        Ad_Show=false;
        if (AppPref.IsTermsAccept(this)) {
            startActivity(new Intent(Splash_Activity.this, MainActivity.class));

        } else {
            startActivity(new Intent(Splash_Activity.this, GujaratiDisclosure.class));
        }

        finish();
    }


    class MainScreenNavigator implements Runnable {
        @Override
        public void run() {

            GoToMainScreen();
        }
    }

    private InterstitialAd interstitialAd;


    class InterstitialAdListener extends AdListener {
        @Override
        public void onAdLoaded() {


            if(interstitialAd.isLoaded() && Ad_Show) {
                Ad_Show=false;
            }

        }

        /**
         * A failed ad still leads on, through RetryNavigation after 3 seconds.
         */
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.

            new Handler().postDelayed(new RetryNavigation(), 3000);

        }


        @Override
        public void onAdClosed() {


            GoToMainScreen();


        }


        @Override
        public void onAdOpened() {
            super.onAdOpened();
            // Code to be executed when the ad is displayed.
        }


        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            // Code to be executed when the user has left the app.
        }


        class RetryNavigation implements Runnable {
            @Override
            public void run() {

                GoToMainScreen();


            }
        }

    }


    /**
     * Asks the consent SDK for the current status. In the EEA or at an unknown location,
     * PERSONALIZED or NON_PERSONALIZED sets npaflag and schedules navigation, while UNKNOWN shows
     * the dialog instead. Outside the EEA, npaflag is cleared and navigation is scheduled. If the
     * update fails, setnpa applies whatever status is stored and navigation is still scheduled.
     */
    public void fornpa() {

        ConsentInformation consentInformation = ConsentInformation.getInstance(context);

        consentInformation.requestConsentInfoUpdate(Ad_Global.publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                Log.d("consentStatus", consentStatus.toString());
                Log.d("conse", "" + ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown());
                // User's consent status successfully updated.
                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                        Ad_Global.npaflag = false;
                        afternpa();
                    }
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
                        Ad_Global.npaflag = true;
                        afternpa();
                    }

                    // No navigation is scheduled here; until the user answers, only the timer
                    // posted in onCreate leads on.
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.UNKNOWN) {

                        Ad_Show = false;
                        try {
                            // The callback is asynchronous, so the activity may already be gone or
                            // finishing, and a dialog needs a live activity window.
                            if (splash_activityWeakReference.get() != null && !splash_activityWeakReference.get().isFinishing()) {

                                showDialog();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // User is not in the EEA.
                    Ad_Global.npaflag = false;
                    afternpa();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Ad_Global.setnpa(Splash_Activity.this);
                afternpa();
            }
        });
    }

    public void afternpa() {
        // Navigates 3 seconds later. The 15-second timer posted in onCreate stays pending, but
        // finds the splash finishing then and opens nothing.
        new Handler().postDelayed(new MainScreenNavigator(), 3000);
    }

    /**
     * Passes true so the radio buttons aren't preset. OK stores the choice in ConsentInformation,
     * then setnpa reads it back to set npaflag and StartApp's consent, and navigation follows 3
     * seconds later. Cancel finishes the splash without opening another screen, and the pending
     * timer then finds it finishing.
     */
    private void showDialog() {
        Ad_Global.showPersonalizeDialog(true, Splash_Activity.this, getString(R.string.app_name), getString(R.string.app_description1), getString(R.string.app_description2), getString(R.string.app_description3), new TwoButtonDialogListener() {
            @Override
            public void onOk(boolean personalized) {
                if (personalized) {
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);

                } else {
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);

                }
                Ad_Global.setnpa(Splash_Activity.this);
                afternpa();

            }

            @Override
            public void onCancel() {

                finish();
            }

        });
    }
}
