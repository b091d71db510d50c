// Stand-in for the support library's AppCompatActivity (appcompat-v7 can't be had here): the platform Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * No AppCompat theme is required, unlike the library.
 */
public class AppCompatActivity extends Activity {
}
