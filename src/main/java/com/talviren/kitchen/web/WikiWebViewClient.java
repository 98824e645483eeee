/*
 * Loads every link the page follows into the same WebView and returns true, so navigation stays
 * inside the activity.
 */
package com.talviren.kitchen.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WikiWebViewClient extends WebViewClient {
  final WikiActivity activity;

  WikiWebViewClient(WikiActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
