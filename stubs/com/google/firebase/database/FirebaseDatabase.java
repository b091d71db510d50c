// Stand-in for the Realtime Database client: one instance that keeps the persistence setting.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private boolean persistenceEnabled;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * Never throws, unlike the library once the database is in use.
     */
    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }
}
