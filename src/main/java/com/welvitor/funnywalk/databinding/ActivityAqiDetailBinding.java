/*
 * Holds typed references to the views of the AQI detail layout and obtains them either by
 * inflating that layout or by binding an already inflated view. Each static factory funnels into
 * the library's inflateInternal or bind with the layout id and a binding component, the default
 * one when none is given. A subclass then fills the final fields through the protected
 * constructor. The fields are assigned once and never change, so callers reach views directly
 * instead of looking them up by id.
 */
package com.welvitor.funnywalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.ui.custom.AQICircularProgressView;

public abstract class ActivityAqiDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AQICircularProgressView progressView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tv72title;

  @NonNull
  public final TextView tvAqiLevel;

  @NonNull
  public final TextView tvIndexKey;

  @NonNull
  public final TextView tvIndexValue;

  @NonNull
  public final TextView tvLevel0;

  @NonNull
  public final TextView tvLevel100;

  @NonNull
  public final TextView tvLevel200;

  @NonNull
  public final TextView tvLevel300;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View view72;

  @NonNull
  public final View viewTitle;

  /**
   * The view arguments arrive in alphabetical field order, not layout order; _localFieldCount
   * counts observed fields, and the subclass shown passes 0.
   */
  protected ActivityAqiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivLocation, ConstraintLayout layout,
      AQICircularProgressView progressView, RecyclerView recycleView, TextView tv72title,
      TextView tvAqiLevel, TextView tvIndexKey, TextView tvIndexValue, TextView tvLevel0,
      TextView tvLevel100, TextView tvLevel200, TextView tvLevel300, TextView tvSuggestion,
      TextView tvTitle, TextView tvUpdateTime, View view72, View viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.layout = layout;
    this.progressView = progressView;
    this.recycleView = recycleView;
    this.tv72title = tv72title;
    this.tvAqiLevel = tvAqiLevel;
    this.tvIndexKey = tvIndexKey;
    this.tvIndexValue = tvIndexValue;
    this.tvLevel0 = tvLevel0;
    this.tvLevel100 = tvLevel100;
    this.tvLevel200 = tvLevel200;
    this.tvLevel300 = tvLevel300;
    this.tvSuggestion = tvSuggestion;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.view72 = view72;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityAqiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAqiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null, in which case
    // the layout is created without parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAqiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_aqi_detail; every other inflate overload ends here or in the
    // two-argument variant below.
    return ViewDataBinding.<ActivityAqiDetailBinding>inflateInternal(inflater, R.layout.activity_aqi_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAqiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment, so the returned root view is unparented.
    return ViewDataBinding.<ActivityAqiDetailBinding>inflateInternal(inflater, R.layout.activity_aqi_detail, null, false, component);
  }

  public static ActivityAqiDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAqiDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_aqi_detail layout.
    return (ActivityAqiDetailBinding)bind(component, view, R.layout.activity_aqi_detail);
  }
}
