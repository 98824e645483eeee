/*
 * A shadow that forwards the listed TabHost methods to the framework's own code, so tabs really
 * get indicator views and a current tab, which MainActivity reads back. Each @Implementation calls
 * the same method through a reflector proxy whose @Direct methods run the real code rather than
 * the shadow, so nothing recurses into this class. Methods not listed keep ShadowViewGroup's
 * behavior.
 */
package com.talviren.kitchen.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Lets TabHost run its own code: Robolectric's ShadowTabHost adds no tab views, which MainActivity reads back. */
@Implements(TabHost.class)
public class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
	/**
	 * Robolectric injects the TabHost instance this shadow stands for.
	 */
	@RealObject TabHost real;

	@Implementation protected TabHost.TabSpec newTabSpec(String tag) { return reflector(R.class, real).newTabSpec(tag); }
	@Implementation protected void addTab(TabHost.TabSpec spec) { reflector(R.class, real).addTab(spec); }
	@Implementation protected void setCurrentTab(int i) { reflector(R.class, real).setCurrentTab(i); }
	@Implementation protected void setCurrentTabByTag(String t) { reflector(R.class, real).setCurrentTabByTag(t); }
	@Implementation protected int getCurrentTab() { return reflector(R.class, real).getCurrentTab(); }
	@Implementation protected String getCurrentTabTag() { return reflector(R.class, real).getCurrentTabTag(); }
	@Implementation protected void setOnTabChangedListener(TabHost.OnTabChangeListener l) { reflector(R.class, real).setOnTabChangedListener(l); }
	@Implementation protected View getCurrentView() { return reflector(R.class, real).getCurrentView(); }
	@Implementation protected TabWidget getTabWidget() { return reflector(R.class, real).getTabWidget(); }

	@ForType(TabHost.class)
	interface R {
		@Direct TabHost.TabSpec newTabSpec(String tag);
		@Direct void addTab(TabHost.TabSpec spec);
		@Direct void setCurrentTab(int i);
		@Direct void setCurrentTabByTag(String t);
		@Direct int getCurrentTab();
		@Direct String getCurrentTabTag();
		@Direct void setOnTabChangedListener(TabHost.OnTabChangeListener l);
		@Direct View getCurrentView();
		@Direct TabWidget getTabWidget();
	}
}
