// Stand-in for androidx.appcompat's AppCompatActivity, which no registry reached here serves:
// a plain android.app.Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
