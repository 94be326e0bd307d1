/*
 * Sets up a five-tab host in which every tab runs an activity started from its own Intent and
 * shows an indicator inflated from the same default_view layout. The selected tab is shown by
 * swapping the background drawable of the whole tab widget, one drawable per tab id, rather than
 * by changing the indicators. Once all tabs are added, removeStrip clears the widget's bottom
 * strip.
 */
package it.garrono;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MainActivity extends TabActivity {

	/**
	 * Kept as a field so the tab-change listener can still reach the widget after onCreate
	 * returns.
	 */
	TabHost tabHost;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tabHost = getTabHost();
	
		// Each tab gets its own inflated view because a view can have only one parent, so one
		// shared instance would fail when the second tab is added.
		View view1=View.inflate(this, R.layout.default_view, null);
		View view2=View.inflate(this, R.layout.default_view, null);
		View view3=View.inflate(this, R.layout.default_view, null);
		View view4=View.inflate(this, R.layout.default_view, null);
		View view5=View.inflate(this, R.layout.default_view, null);
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("uno").setIndicator(view1).setContent(new Intent(this, HomeGroup.class));
	
		tabHost.addTab(tabSpec);
		TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("due").setIndicator(view2).setContent(new Intent(this, NewsGroup.class));
		tabHost.addTab(tabSpec2);
		TabHost.TabSpec tabSpec3 = tabHost.newTabSpec("tre").setIndicator(view3).setContent(new Intent(this, TeamGroup.class));
		tabHost.addTab(tabSpec3);
		TabHost.TabSpec tabSpec4 = tabHost.newTabSpec("quattro").setIndicator(view4).setContent(new Intent(this, CalendarioGroup.class));
		tabHost.addTab(tabSpec4);
		TabHost.TabSpec tabSpec5 = tabHost.newTabSpec("cinque").setIndicator(view5).setContent(new Intent(this, AltroGroup.class));
		tabHost.addTab(tabSpec5);
		removeStrip();
		
		// The listener is attached after the tabs are added, so the switch to the first tab made
		// by addTab does not reach it and only later changes set a background. An id matching none
		// of the five leaves the background unchanged.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				if(tabId.equals("uno")){
					tabHost.getTabWidget().setBackgroundResource(R.drawable.tab1);
				}
				if(tabId.equals("due")){
					tabHost.getTabWidget().setBackgroundResource(R.drawable.tab2);
				}
				if(tabId.equals("tre")){
					tabHost.getTabWidget().setBackgroundResource(R.drawable.tab3);
				}
				if(tabId.equals("quattro")){
					tabHost.getTabWidget().setBackgroundResource(R.drawable.tab4);
				}
				if(tabId.equals("cinque")){
					tabHost.getTabWidget().setBackgroundResource(R.drawable.tab5);
				}
			}
		});
	}

	// Hides the tab widget's bottom strip via reflection, falling back to setStripEnabled
	private void removeStrip()
	{
	    final TabWidget tw = getTabWidget();

	    try 
	    { 
	        // getDeclaredField looks only at the runtime class itself, so if either field is
	        // absent there, the NoSuchFieldException branch takes over.
	        final Field mBottomLeftStrip = tw.getClass().getDeclaredField("mBottomLeftStrip");
	        final Field mBottomRightStrip = tw.getClass().getDeclaredField("mBottomRightStrip");
	        if (!mBottomLeftStrip.isAccessible()) {
	            mBottomLeftStrip.setAccessible(true);
	        }
	        if (!mBottomRightStrip.isAccessible()) {
	            mBottomRightStrip.setAccessible(true);
	        }
	        mBottomLeftStrip.set(tw, new ColorDrawable(Color.TRANSPARENT));
	        mBottomRightStrip.set(tw, new ColorDrawable(Color.TRANSPARENT));
	    } 
	    catch (NoSuchFieldException e) 
	    {
	        try { 
	            Method method;
	            method = tw.getClass().getDeclaredMethod("setStripEnabled", boolean.class);
	            method.invoke(tw, false);
	        } 
	        catch (Exception e2) 
	        { 
	            e2.printStackTrace();
	        }
	    } 
	    catch (Exception e) 
	    {
	        // Any other reflective failure, such as denied access, is logged with an empty tag and
	        // gets no fallback.
	        Log.e("","Failed removing tabui bottom strip",e);
	    }
	}
}
