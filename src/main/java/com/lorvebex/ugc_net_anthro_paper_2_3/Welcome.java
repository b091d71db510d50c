/*
 * Acts as the app's home screen: it shows a banner ad, preloads an interstitial, animates the
 * title views and shows the last quiz name saved in the "Quiz_Used" preferences. Two navigation
 * handlers store a destination key in activityToGo and call displayInterstitial. If the ad is
 * ready it is shown, and the listener's onAdClosed later calls switchActivity with that same
 * field. If it is not ready, switchActivity runs at once. The remaining handlers open share, mail,
 * browser or dialog screens directly.
 */
package com.lorvebex.ugc_net_anthro_paper_2_3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Welcome extends AppCompatActivity {
    String lastQuiz;
    String lastUrl;
    String whereToOpen;
    String lastSet;
    TextView mLastQuiz;
    TextView mlastSet;
    /**
     * Fallback when "last_quiz" has never been saved; switchActivity compares lastQuiz against it
     * to tell that nothing has been chosen yet.
     */
    String DEFAULT1="W E L C O M E";
    String DEFAULT2="Wish you all the best";
    String DEFAULT3="inapp";
    String DEFAULT4="www.google.com";

    String activityToGo;
    InterstitialAd interstitialAd;
    String lastVisitedPayslipLink;
    Button mSelectOffice;
    TextView mTvOnline;
    TextView mTvNps;
    TextView mTvPran;
    TextView mTvStatement;
    Animation uptodown,downtoup,rotate,slide_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        //AD
        AdView mAdView=findViewById(R.id.adView);
        AdRequest mAdRequest=new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd(mAdRequest);
        // The interstitial is loaded only here, once per creation of this activity, using the same
        // request as the banner.
        interstitialAd=new InterstitialAd(Welcome.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(mAdRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Reads activityToGo when the ad closes, so every caller must set that field
                // before showing the ad.
                switchActivity(activityToGo);
            }
        });

        //AD

        mLastQuiz=findViewById(R.id.tvLastQuiz);
        mSelectOffice=findViewById(R.id.btnPran);

        mTvOnline=findViewById(R.id.tvTitleOnline);
        mTvNps=findViewById(R.id.tvTitleNps);
        mTvPran=findViewById(R.id.tvTitlePran);
        mTvStatement=findViewById(R.id.tvTitleStatement);

        uptodown = AnimationUtils.loadAnimation(this, R.anim.uptodown);
        downtoup = AnimationUtils.loadAnimation(this, R.anim.downtoup);
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        mTvOnline.setAnimation(uptodown);
        mTvNps.setAnimation(downtoup);
        mTvPran.setAnimation(slide_right);
        mTvStatement.setAnimation(uptodown);

        // getBlinkAnimation gives one pass plus 15 repeats of 75 ms each, about 1.2 s in all.
        // Because the mode is REVERSE, the 16th pass runs 0 to 1, so the button ends fully
        // visible.
        mSelectOffice.startAnimation(getBlinkAnimation());
        // Must run after mLastQuiz is bound above, and it sets lastQuiz, which switchActivity
        // checks later.
        showLastQuizNo();
        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }


    public void showPranStatement(View view) {
        // The key must match the string that switchActivity compares against exactly, or no
        // navigation happens.
        activityToGo="ActivityMain";
        displayInterstitial(activityToGo);
    }

    private void displayInterstitial(String toOpen) {
        // Show the interstitial if it is loaded, otherwise switch right away
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            switchActivity(toOpen);
        }
    }

    public Animation getBlinkAnimation()
    {
        Animation animation=new AlphaAnimation(1,0);
        animation.setDuration(75);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(15);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * Dispatches on a string key, and an unknown key does nothing. For "PaySlipActivity", lastQuiz
     * still equal to DEFAULT1 means no last_quiz was saved when showLastQuizNo ran, so the user
     * only gets a prompt. Otherwise the preferences are read again and the saved last_url is
     * opened in a viewing app, falling back to DEFAULT4 when none is stored.
     */
    private void switchActivity(String activity) {
        if ((activity.equals("PaySlipActivity"))){
            if (lastQuiz.equals(DEFAULT1)){
                Toast.makeText(Welcome.this, "Please select your Organization", Toast.LENGTH_LONG).show();
            }

            else{
                SharedPreferences sharedPreferences = getSharedPreferences("Quiz_Used", Context.MODE_PRIVATE);
                lastQuiz=sharedPreferences.getString("last_quiz",DEFAULT1);
                lastUrl=sharedPreferences.getString("last_url",DEFAULT4);
                lastSet=sharedPreferences.getString("last_set",DEFAULT2);
                whereToOpen=sharedPreferences.getString("where_to_open",DEFAULT3);
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(lastUrl)));

        }
        }

        else if(activity.equals("ActivityMain")){
            Intent i = new Intent(Welcome.this, MainActivity.class);
            // Clearing the task and starting a new one makes MainActivity the only activity left,
            // so Back will not return to this screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }


    /**
     * Consumes the settings item without acting on it, and passes every other item to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public void exit(View view) {
        // The dialog is not cancelable, so Back or a tap outside cannot dismiss it; only Yes or No
        // closes it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        // Ends the whole process, not just this activity.
                        System.exit(0);
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends the install message as plain text through an app the user picks from a chooser.
     */
    public void shareThisApp(View view){
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody ="Hey! Install this UGC Net NTA Anthropology Solved Paper 2-3 App, Its very nice https://play.google.com/store/apps/details?id=com.lorvebex.ugc_net_anthro_paper_2_3";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "GPF Online Statement App");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Select your app to share by"));
    }

    /**
     * Unlike RequestToAddActivity.sendMail, this sends a fixed subject and body and needs no
     * input.
     */
    public void sendMail(View view) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Msg from UGC Net NTA Anthropology Solved Papers app");
            intent.putExtra(Intent.EXTRA_TEXT, "hey, whats up, Tell me about your app ");
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, "Send Email"));
    }

    public void moreApps(View view) {
        // The target URI comes from the developer_id string resource rather than being written
        // here.
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.developer_id))));
    }

    public void goToRequestToAdd(View view) {
        startActivity(new Intent(Welcome.this,RequestToAddActivity.class));
    }

        /**
         * Reads last_quiz and last_set from the private "Quiz_Used" preferences, using DEFAULT1
         * and DEFAULT2 when they are missing, and shows only last_quiz. It is called only from
         * onCreate, so the label shows the stored value as it was when the screen was created.
         */
        public void showLastQuizNo() {
        SharedPreferences sharedPreferences = getSharedPreferences("Quiz_Used", Context.MODE_PRIVATE);
        lastQuiz=sharedPreferences.getString("last_quiz",DEFAULT1);
        lastSet=sharedPreferences.getString("last_set",DEFAULT2);
        mLastQuiz.setText(lastQuiz);
    }

    public void goToLastOffice(View view) {
        // Uses the key that switchActivity treats as "open the last saved link".
        activityToGo="PaySlipActivity";
        displayInterstitial(activityToGo);
    }

    public void goToPrivacyPolicy(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://apps-blog.example/p/privacy-policy.html")));
    }

    public void showDisclaimer(View view) {
        // The 500 passed here becomes the dialog's vertical offset in showAlert.
        showAlert("DISCLAIMER","This app does not represent any government or private entity, and source of information is their organizations' respective websites that users may also access separately, which is openly available to public on internet.\n.\nThis Application only helps users to go to their organizations' websites pages, that provide gpf statement from their organizations",500);
    }

    /**
     * height is used as a y offset rather than a size. Because gravity is TOP|LEFT, x=100 and
     * y=height are measured from the screen's top-left corner.
     */
    public void showAlert(String title,String message,int height){
        AlertDialog alertDialog=new AlertDialog.Builder(this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Window features have to be requested before the dialog's content is created, which is
        // why this comes before show().
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams=alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        layoutParams.gravity= Gravity.TOP|Gravity.LEFT;
        layoutParams.x=100;
        layoutParams.y=height;
        alertDialog.show();
    }

    public void goToHelp(View view) {
        // Opens the help page in a browser through ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://statement-help.example/2018/10/online-statement-help.html")));
    }
}
