package in.velrito.javascript;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the terms, FAQ or privacy page at extra "level".
 */
public class InformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The "level" extra is the page address itself. JavaScript stays off here, unlike in
        // DetailActivity.
        webView.loadUrl(getIntent().getStringExtra("level"));
    }
}
