package com.welvitor.funnywalk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one typed reference per view of the layout that the code uses. A concrete subclass
 * supplies them through the constructor.
 */
public abstract class ActivityEnergyCountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvStepCount;

  protected ActivityEnergyCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MagicIndicator magicIndicator, RecyclerView recycleView,
      TextView tvStepCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.recycleView = recycleView;
    this.tvStepCount = tvStepCount;
  }
}
