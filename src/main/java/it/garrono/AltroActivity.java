/*
 * Shows a menu screen of six images, each of which, when tapped, opens another screen inside the
 * enclosing tab group rather than as a standalone activity. onCreate binds the images by view id,
 * then attaches one click listener per image. Every listener casts getParent() to TabGroupActivity
 * and passes it a string key plus an Intent for the target class. The activity therefore works
 * only when hosted as a child of a TabGroupActivity.
 */
package it.garrono;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.garrono.utils.TabGroupActivity;

public class AltroActivity extends Activity
{
	/**
	 * Field names do not follow the view ids in order: media is imageView5, soc imageView4,
	 * sponsor imageView6, biglietto imageView8, shop imageView3 and match imageView7. A change to
	 * the layout ids means updating these lookups.
	 */
	ImageView soc, sponsor, media, biglietto, shop, match;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_altro);
		media = (ImageView) findViewById(R.id.imageView5);
		soc = (ImageView) findViewById(R.id.imageView4);
		sponsor = (ImageView) findViewById(R.id.imageView6);
		biglietto = (ImageView) findViewById(R.id.imageView8);
		shop = (ImageView) findViewById(R.id.imageView3);
		match = (ImageView) findViewById(R.id.imageView7);

		sponsor.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// If this activity is started outside a TabGroupActivity, getParent() is null or
				// of another type, and the tap throws instead of navigating.
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("SponsorTabActivity", new Intent(AltroActivity.this,
						SponsorTabActivity.class));

			}
		});

		soc.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("SocietaActivity", new Intent(AltroActivity.this,
						SocietaActivity.class));

			}
		});

		media.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("MediaActivity", new Intent(AltroActivity.this, MediaActivity.class));

			}
		});

		match.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("MatchActivity", new Intent(AltroActivity.this, MatchActivity.class));

			}
		});

		shop.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("ShopActivity", new Intent(AltroActivity.this, ShopActivity.class));

			}
		});

		biglietto.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("BigliettoActivity", new Intent(AltroActivity.this,
						BigliettoActivity.class));

			}
		});
	}

}
