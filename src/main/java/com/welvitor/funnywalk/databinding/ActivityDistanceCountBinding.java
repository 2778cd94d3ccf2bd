/*
 * Holds typed references to the views of the distance count layout, obtained by inflating that
 * layout or by binding an existing view of it. The static factories all reach the library's
 * inflateInternal or bind with this layout id and a binding component, the default one when none
 * is passed. A subclass fills the final fields once through the protected constructor.
 */
package com.welvitor.funnywalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.welvitor.funnywalk.R;

public abstract class ActivityDistanceCountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvBu;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTitle;

  /**
   * View arguments come in alphabetical field order; the subclass shown passes 0 for
   * _localFieldCount.
   */
  protected ActivityDistanceCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, MagicIndicator magicIndicator,
      RecyclerView recycleView, TextView tvBu, TextView tvStepCount, TextView tvTip,
      TextView tvTitle, View viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.recycleView = recycleView;
    this.tvBu = tvBu;
    this.tvStepCount = tvStepCount;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityDistanceCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDistanceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDistanceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_distance_count; the other inflate overloads end here or in the
    // variant below.
    return ViewDataBinding.<ActivityDistanceCountBinding>inflateInternal(inflater, R.layout.activity_distance_count, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDistanceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is unparented.
    return ViewDataBinding.<ActivityDistanceCountBinding>inflateInternal(inflater, R.layout.activity_distance_count, null, false, component);
  }

  public static ActivityDistanceCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDistanceCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_distance_count layout.
    return (ActivityDistanceCountBinding)bind(component, view, R.layout.activity_distance_count);
  }
}
