/*
 * Robolectric tests of the launch path: Splash_Activity asks for ad consent on first launch,
 * stores the choice and Ad_Global.npaflag, and after three seconds opens the terms screen, or home
 * once terms are accepted. Cancel closes the splash with nothing stored, and offline with a stored
 * choice the dialog is skipped. Stored consent and preferences carry over within a test, which is
 * how the later launch in the first test skips the dialog.
 */
package com.talsavel.gutoen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.talsavel.gutoen.Activity.GujaratiDisclosure;
import com.talsavel.gutoen.Activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Splash_Activity launch() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void choose(int radioId, boolean expectedNpa) {
        // Set to the opposite first, so the assertion proves the click set it.
        Ad_Global.npaflag = !expectedNpa;
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(radioId).performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(expectedNpa, Ad_Global.npaflag);
    }

    @Test
    public void firstLaunchAsksConsentThenTermsThenHome_laterLaunchGoesStraightHome() {
        Splash_Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtprivacy).performClick();
        // The dialog's privacy link opens the same address as the terms screen.
        assertEquals(GujaratiDisclosure.strPrivacyUri, shadowOf(splash).getNextStartedActivity().getDataString());

        choose(R.id.radioPersonalized, false);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(splash).getConsentStatus());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GujaratiDisclosure.class.getName(), nextScreen(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        // Fifteen more simulated seconds prove a timed fallback does not start a second screen.
        assertNull("the 15-second fallback opens no second screen", nextScreen(splash));

        GujaratiDisclosure terms = Robolectric.buildActivity(GujaratiDisclosure.class).setup().get();
        terms.findViewById(R.id.btn_accept).performClick();
        // Accepting stores the flag that the next launch reads.
        assertTrue(AppPref.IsTermsAccept(terms));
        assertEquals(MainActivity.class.getName(), nextScreen(terms));

        Splash_Activity later = launch();
        // Still one dialog shown in all, so the second launch asked nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextScreen(later));
    }

    @Test
    public void cancelClosesTheSplashAndNothingOpens() {
        Splash_Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Twenty simulated seconds pass any timer, and still nothing opens.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(splash.isFinishing());
        assertNull(nextScreen(splash));
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(splash).getConsentStatus());
    }

    @Test
    public void nonPersonalizedIsStoredAndSetsNpa() {
        Splash_Activity splash = launch();
        choose(R.id.radioNonPersonalized, true);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(splash).getConsentStatus());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GujaratiDisclosure.class.getName(), nextScreen(splash));
    }

    @Test
    public void offlineTheConsentRequestFailsAndTheSplashGoesOn() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // A choice stored beforehand, then no network, so the consent request fails.
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        HostNetwork.offline();
        Ad_Global.npaflag = false;
        Splash_Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // npaflag follows the stored non-personalized choice even though the request failed.
        assertTrue("setnpa reads the stored choice", Ad_Global.npaflag);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GujaratiDisclosure.class.getName(), nextScreen(splash));
        // Terms stay unaccepted, which is why the terms screen opens.
        assertFalse(AppPref.IsTermsAccept(splash));
    }
}
