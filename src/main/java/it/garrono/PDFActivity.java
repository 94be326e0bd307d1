/*
 * Loads into its WebView the address the starting intent carries and otherwise just waits;
 * imageView2 finishes it so the calling screen returns.
 */
package it.garrono;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

/**
 * Shows a match program: the address in the extra package name + "url", loaded in the WebView.
 */
public class PDFActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf);
		WebView web = (WebView) findViewById(R.id.webView1);
		// The key depends on getPackageName at run time, so the sender must build it the same way
		// for the address to be found.
		web.loadUrl(getIntent().getStringExtra(getPackageName() + "url"));
		findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
