/*
 * Does for TabSpec what RealTabHost does for TabHost. Tag, indicator and content calls run the
 * framework code, so specs built by newTabSpec carry real indicators and content when addTab
 * receives them. Setters return the real spec, so chained calls keep working.
 */
package com.talviren.kitchen.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Lets TabHost.TabSpec run its own code, beside RealTabHost. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
	@RealObject TabHost.TabSpec real;

	@Implementation protected String getTag() { return reflector(R.class, real).getTag(); }
	@Implementation protected TabHost.TabSpec setIndicator(View v) { return reflector(R.class, real).setIndicator(v); }
	@Implementation protected TabHost.TabSpec setIndicator(CharSequence c) { return reflector(R.class, real).setIndicator(c); }
	@Implementation protected TabHost.TabSpec setContent(TabHost.TabContentFactory f) { return reflector(R.class, real).setContent(f); }
	@Implementation protected TabHost.TabSpec setContent(int id) { return reflector(R.class, real).setContent(id); }

	@ForType(TabHost.TabSpec.class)
	interface R {
		@Direct String getTag();
		@Direct TabHost.TabSpec setIndicator(View v);
		@Direct TabHost.TabSpec setIndicator(CharSequence c);
		@Direct TabHost.TabSpec setContent(TabHost.TabContentFactory f);
		@Direct TabHost.TabSpec setContent(int id);
	}
}
