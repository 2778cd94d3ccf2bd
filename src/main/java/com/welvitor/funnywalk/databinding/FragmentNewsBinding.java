/*
 * Declares six news fragment views as final public fields, assigned in constructor order after
 * ViewDataBinding receives the binding component, root and tracked-field count.
 */
package com.welvitor.funnywalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one typed reference per view of the layout that the code uses. A concrete subclass
 * supplies them through the constructor.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  /**
   * Typed as TextView, not ImageView.
   */
  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final TextView tvCurrTime;

  /**
   * The four numbered fields are plain Views, so any View subtype fits them and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View viewWhiteCornor1;

  @NonNull
  public final View viewWhiteCornor2;

  @NonNull
  public final View viewWhiteCornor3;

  @NonNull
  public final View viewWhiteCornor4;

  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivSetting, TextView tvCurrTime, View viewWhiteCornor1, View viewWhiteCornor2,
      View viewWhiteCornor3, View viewWhiteCornor4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.tvCurrTime = tvCurrTime;
    this.viewWhiteCornor1 = viewWhiteCornor1;
    this.viewWhiteCornor2 = viewWhiteCornor2;
    this.viewWhiteCornor3 = viewWhiteCornor3;
    this.viewWhiteCornor4 = viewWhiteCornor4;
  }
}
