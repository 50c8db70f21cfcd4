/*
 * Static helpers for the app's ads and consent. Loading native-lib lets the native methods supply
 * the publisher id in publisherIds. storetime keeps a per-day counter in AppPref, and isOnline
 * checks the network. showPersonalizeDialog asks the user to choose personalized or
 * non-personalized ads and hands the choice to a TwoButtonDialogListener, and privacyuriparse
 * opens the privacy page. setnpa turns the consent status stored by ConsentInformation into
 * npaflag and StartApp's consent setting. The splash screen calls storetime first, passes
 * publisherIds to the consent update, and runs setnpa after the dialog's choice.
 */
package com.talsavel.gutoen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavel.gutoen.Activity.GujaratiDisclosure;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Date;

public class  Ad_Global {

  // The native library must be loaded before the publisher id is read from it
  static {
        System.loadLibrary("native-lib");
    }

    public static String AD_Full="";
    public  static  String Ad_Banner="";
    /**
     * One-element array built when the class loads; the splash passes it to
     * requestConsentInfoUpdate.
     */
    public static  String[] publisherIds = {StrPUBLISHERID()};

    /**
     * True when ads should be non-personalized; written by setnpa and by the splash's consent
     * callback.
     */
    public static  boolean npaflag=false;


    public static  int adCounter=0;
    public static  int adCounter_dic=0;

    public static  int showcount=6;

    /**
     * Resets the daily count. Today is formatted as yyyy-MM-dd and compared, ignoring case, with
     * the stored date; on a mismatch the new date is saved and the count set to 0. Further calls
     * on the same day change nothing.
     */
    public static void storetime(Context context) {

        Date myDate = new Date();
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(myDate);
        Log.d("Date", date);
        if (!AppPref.getdate(context).equalsIgnoreCase(date)) {
            AppPref.setStoreDate(context,date);
            AppPref.setCount(context,0);
        }
    }


    /**
     * A network that is still connecting counts as online; with no active network the info is null
     * and the result is false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Builds and shows the consent dialog. When UpdateConsetntStatus is false, the radio buttons
     * are preset from the stored consent status; when true they keep the layout's state. OK calls
     * listener.onOk(true) only if the personalized button is checked, otherwise onOk(false), then
     * dismisses. Cancel dismisses and calls onCancel.
     */
    public static void showPersonalizeDialog(final boolean UpdateConsetntStatus, final Context context, String txtTitle, String txtDesc1, String txtDesc2, final String txtdesc3, final TwoButtonDialogListener listener) {

        final Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.alert_dialog_addmob);
        // Back and outside taps cannot close it, so it closes through its two buttons, each of
        // which calls the listener.
        dialog.setCancelable(false);
        // Transparent window, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTitle_, txtDesc1_, txtDesc2_, txtDesc3_, txtPrivacy;

        txtTitle_ = dialog.findViewById(R.id.txtTitle);
        txtDesc1_ = dialog.findViewById(R.id.txtDesc1);

        txtDesc2_ = dialog.findViewById(R.id.txtDesc2);
        txtDesc3_ = dialog.findViewById(R.id.txtDesc3);
        txtPrivacy = dialog.findViewById(R.id.txtprivacy);

        txtPrivacy.setText("Learn how " + context.getResources().getString(R.string.app_name) + " and our partners collect and use data."  );
        txtPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyuriparse(GujaratiDisclosure.strPrivacyUri, context);
            }
        });

        final RadioButton rd_personalized, rd_non_personalized;
        final RadioGroup radioGroup;
        Button btnCancel, btnOk;


        rd_personalized = dialog.findViewById(R.id.radioPersonalized);
        rd_non_personalized = dialog.findViewById(R.id.radioNonPersonalized);
        radioGroup = dialog.findViewById(R.id.radioGroup);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnOk = dialog.findViewById(R.id.btnOk);

        txtTitle_.setText(txtTitle);
        txtDesc1_.setText(txtDesc1);
        txtDesc2_.setText(txtDesc2);
        txtDesc3_.setText(txtdesc3);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });


        if (!UpdateConsetntStatus) {

            Log.d(" consentStatus setti", "" + ConsentInformation.getInstance(context).getConsentStatus());

            rd_non_personalized.setChecked(ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED);


            rd_personalized.setChecked(ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED);


        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (radioGroup.getCheckedRadioButtonId() == R.id.radioPersonalized) {
                    listener.onOk(true);
                } else {
                    listener.onOk(false);
                }

                dialog.dismiss();


            }
        });


        dialog.show();
    }

    public static void privacyuriparse(String privacy, Context context) {

        Uri webpage = Uri.parse(privacy);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // NO_HISTORY keeps the viewer out of the back stack once it is left; NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the first intent, this retries with the fixed privacy URI and
            // no extra flags.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GujaratiDisclosure.strPrivacyUri)));
        }

    }





    /**
     * PERSONALIZED clears npaflag and passes false as the last argument to
     * StartAppSDK.setUserConsent; NON_PERSONALIZED sets npaflag and passes true. Any other status,
     * such as UNKNOWN, changes neither.
     */
    public static void setnpa(Context context) {
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
            npaflag = false;
            StartAppSDK.setUserConsent(context,
                    "pas",
                    System.currentTimeMillis(),
                    false);
        }

        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            npaflag = true;
            StartAppSDK.setUserConsent(context,
                    "pas",
                    System.currentTimeMillis(),
                    true);
        }

        Log.d("consentStatus setting", "" + ConsentInformation.getInstance(context).getConsentStatus());

    }


    private static native String StrPUBLISHERID();


    private static native String StrADFULL();


    private static native String StrADBANNER();




}
