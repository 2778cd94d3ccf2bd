package com.welvitor.funnywalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welvitor.funnywalk.ui.custom.HorizontalProgressView;

/**
 * Holds one typed reference per view of the layout that the code uses. A concrete subclass
 * supplies them through the constructor.
 */
public abstract class ItemAqi72hourBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final TextView tvTime;

  protected ItemAqi72hourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalProgressView progressView, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.tvTime = tvTime;
  }
}
