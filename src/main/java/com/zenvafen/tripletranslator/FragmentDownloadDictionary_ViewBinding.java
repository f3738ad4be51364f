/*
 * Fills FragmentDownloadDictionary's two view fields from the inflated layout and clears them
 * again on unbind; the fragment's ButterKnife.bind call creates it.
 */
package com.zenvafen.tripletranslator;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentDownloadDictionary_ViewBinding implements Unbinder {
  private FragmentDownloadDictionary target;

  @UiThread
  public FragmentDownloadDictionary_ViewBinding(FragmentDownloadDictionary target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has another view type,
    // naming the field in the message.
    target.downloadDictionaryButton = Utils.findRequiredViewAsType(source, R.id.download_dictionary_button, "field 'downloadDictionaryButton'", Button.class);
    target.noThankYouTextView = Utils.findRequiredViewAsType(source, R.id.no_thank_you_text_view, "field 'noThankYouTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDownloadDictionary target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadDictionaryButton = null;
    target.noThankYouTextView = null;
  }
}
