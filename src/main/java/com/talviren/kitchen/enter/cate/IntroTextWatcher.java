package com.talviren.kitchen.enter.cate;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the counter under the editor at the number of the 48 characters still free.
 */
class IntroTextWatcher implements TextWatcher {
  final CateIntroActivity target;

  IntroTextWatcher(CateIntroActivity target) {
    this.target = target;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    target.tv.setText("" + (48 - s.length()));
  }
}
