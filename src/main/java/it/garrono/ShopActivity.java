/*
 * Shows the shop layout with no data behind it; tapping imageView2 finishes the screen, and inside
 * a TabGroupActivity that brings back the previous child.
 */
package it.garrono;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Shop screen: shows only its layout; nothing is loaded.
 */
public class ShopActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
