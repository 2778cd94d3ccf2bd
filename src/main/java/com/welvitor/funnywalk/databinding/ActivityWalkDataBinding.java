package com.welvitor.funnywalk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one typed reference per view of the layout that the code uses. A concrete subclass
 * supplies them through the constructor.
 */
public abstract class ActivityWalkDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvStepCount;

  protected ActivityWalkDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvDistance, TextView tvEnergy, TextView tvStepCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvDistance = tvDistance;
    this.tvEnergy = tvEnergy;
    this.tvStepCount = tvStepCount;
  }
}
