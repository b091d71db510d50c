/*
 * Collects an organisation name and a link from two text fields and emails them as a request
 * through whatever mail app the user chooses, or returns to the Welcome screen. A banner ad is
 * loaded in onCreate. sendMail reads the fields again at click time, so the values copied in
 * onCreate are replaced before anything is sent.
 */
package com.lorvebex.ugc_net_anthro_paper_2_3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RequestToAddActivity extends AppCompatActivity {

    String organisationName;
    String linkToPayslip;
    EditText mEtOrganisation;
    EditText mEtLinkToPayslip;
    Button mBtnSendRequest;
    Button mBtnCancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_to_add);
        //AD
        AdView mAdView = findViewById(R.id.adView5);
        AdRequest mAdRequest=new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd(mAdRequest);
        //AD
        mEtOrganisation=findViewById(R.id.etOrganisation);
        mEtLinkToPayslip=findViewById(R.id.etLinkToPayslip);
        mBtnSendRequest=findViewById(R.id.btnSendRequest);
        mBtnCancel=findViewById(R.id.btnCancel);
        organisationName=mEtOrganisation.getText().toString();
        linkToPayslip=mEtLinkToPayslip.getText().toString();
    }


    public void sendMail(View view) {
        organisationName=mEtOrganisation.getText().toString();
        linkToPayslip=mEtLinkToPayslip.getText().toString();
        // Both fields are required; if either is blank, only a toast is shown and no intent is
        // built.
        if ((organisationName.isEmpty())||(linkToPayslip.isEmpty())){
            Toast.makeText(this, "Please fill empty field", Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "From Ugc Net Geography App Add Request");
            // For example, "Org A" and "a.example" give the body "Organisation Name : Org A", a
            // newline, then "Website Link :  a.example".
            intent.putExtra(Intent.EXTRA_TEXT, "Organisation Name : " + organisationName + "\nWebsite Link :  " + linkToPayslip);
            intent.setType("message/rfc822");
            // The chooser lets the user pick the mail app instead of relying on a default handler.
            startActivity(Intent.createChooser(intent, "Send Email"));
        }
    }


    /**
     * CLEAR_TASK together with NEW_TASK empties the current task and makes Welcome its new root,
     * so Back from Welcome will not come back here; finish() then closes this screen too.
     */
    public void onBack(View view) {
        Intent intent= new Intent(this,Welcome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
