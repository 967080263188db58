/*
 * Shows one page by address in a WebView built in code, with JavaScript turned on, and offers a
 * bookmark action in the options menu. open puts the address and the title into the intent's
 * extras. onCreate copies them into the url and title fields, and the menu action later passes
 * those fields to BookmarkActivity.save.
 */
package in.velrito.javascript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a lesson or snippet page: extra "url" is its address and "value" its title.
 */
public class DetailActivity extends AppCompatActivity {

    private String url;
    private String title;

    static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("value", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("value");
        // Without a title extra, the activity keeps its default title.
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bookmark) {
            // When no title came with the intent, the address is used as the label, so the
            // bookmark row still shows some text.
            BookmarkActivity.save(this, title != null ? title : url, url);
            Toast.makeText(this, "Bookmarked", Toast.LENGTH_SHORT).show();
            // Returning true marks the item as handled, so the superclass is not asked to handle
            // it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
