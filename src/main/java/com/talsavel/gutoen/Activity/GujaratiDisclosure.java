/*
 * Shows the terms screen with a privacy link and an accept button. Accepting stores the acceptance
 * flag through AppPref, opens the home screen and finishes this screen, so Back from home does not
 * return here; the launch test shows a later launch going straight home once the flag is set.
 */
package com.talsavel.gutoen.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talsavel.gutoen.Ad_Global;
import com.talsavel.gutoen.AppPref;
import com.talsavel.gutoen.R;

/**
 * The terms screen, shown until the user accepts the disclosure.
 */
public class GujaratiDisclosure extends Activity {

    // A placeholder address: the app's own privacy page is not part of this source.
    public static String strPrivacyUri = "https://example.com/privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gujarati_disclosure);

        findViewById(R.id.txt_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens strPrivacyUri through Ad_Global; the launch test's consent dialog opens
                // this same address.
                Ad_Global.privacyuriparse(strPrivacyUri, GujaratiDisclosure.this);
            }
        });

        findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPref.setIsTermsAccept(GujaratiDisclosure.this, true);
                startActivity(new Intent(GujaratiDisclosure.this, MainActivity.class));
                finish();
            }
        });
    }
}
