/*
 * Opens a page in its own activity. startWebActivity packs the url and title into an Intent, and
 * onCreate reads them back to build a vertical layout with the title above a WebView that loads
 * the url.
 */
package com.xl.sdklibrary.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xl.sdklibrary.Manager.AppCoreManger;

/**
 * Shows a title and loads a url in a WebView.
 */
public class WebActivity extends Activity {

    public static void startWebActivity(String url, String title) {
        Application app = AppCoreManger.getInstance().getApplication();
        Intent intent = new Intent(app, WebActivity.class);
        // The Application context is not an Activity, and Android requires a new-task flag to
        // start an activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "url" and "title" keys must match the getStringExtra calls in onCreate.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        app.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        layout.addView(title);
        layout.addView(webView);
        setContentView(layout);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
