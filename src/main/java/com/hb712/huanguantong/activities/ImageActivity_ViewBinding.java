/*
 * Hooks a click listener from ImageActivity's image view to its onViewClicked handler, and keeps
 * that view so unbind can remove the listener later; the one-argument constructor looks the view
 * up under the activity's window decor view.
 */
package com.hb712.huanguantong.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View view7f0901db;

  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
  }
}
