/*
 * Turns on Firebase Realtime Database offline disk persistence when the app process starts.
 */
package com.lorvebex.ugc_net_anthro_paper_2_3;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class ugc_net_paper_1 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase requires this before any other use of the database, which is why it runs in
        // Application.onCreate.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
