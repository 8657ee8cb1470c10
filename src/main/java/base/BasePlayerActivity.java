package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** The app's base activity: every screen is an AppCompatActivity. */
public abstract class BasePlayerActivity extends AppCompatActivity {

    public ActionBar getActionBarCompat() {
        // Null when the activity's theme has no action bar.
        return getSupportActionBar();
    }
}
