/*
 * Assigns the privacy screen's back button field from a view tree and nulls it on unbind. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be set.
 */
package ru.lordevik.partyrun.activities.privacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lordevik.partyrun.R;

/**
 * Binds the privacy screen's back button by id. It is required and must be an ImageButton.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtnPrivacy, "field 'backBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's backBtn is null, so any code that reads it must run before unbind.
    target.backBtn = null;
  }
}
