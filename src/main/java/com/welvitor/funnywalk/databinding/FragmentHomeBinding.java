/*
 * Declares the home fragment's eighteen views as final public fields for callers to use directly.
 * The protected constructor passes the binding component, root and tracked-field count to
 * ViewDataBinding and then assigns the views in parameter order. Fifteen of them are consecutive
 * TextViews, so a subclass that passes them out of order still compiles but wires the wrong views.
 */
package com.welvitor.funnywalk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds one typed reference per view of the layout that the code uses. A concrete subclass
 * supplies them through the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWeather;

  /**
   * The chart widget from the charting library, the only field whose type is not an Android
   * framework view.
   */
  @NonNull
  public final LineChart linechart;

  @NonNull
  public final TextView tvCurrStep;

  @NonNull
  public final TextView tvCurrTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSelDay;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWanCheng;

  @NonNull
  public final TextView tvWeek;

  /**
   * Held as a plain View, so only View methods such as background or visibility changes apply
   * without a cast.
   */
  @NonNull
  public final View viewShape;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWeather, LineChart linechart, TextView tvCurrStep, TextView tvCurrTime,
      TextView tvDay, TextView tvDistance, TextView tvEnergy, TextView tvFinished, TextView tvMin,
      TextView tvSelDay, TextView tvStepCount, TextView tvTarget, TextView tvTargetStep,
      TextView tvTips, TextView tvToday, TextView tvWanCheng, TextView tvWeek, View viewShape) {
    // The tracked-field count goes to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeather = ivWeather;
    this.linechart = linechart;
    this.tvCurrStep = tvCurrStep;
    this.tvCurrTime = tvCurrTime;
    this.tvDay = tvDay;
    this.tvDistance = tvDistance;
    this.tvEnergy = tvEnergy;
    this.tvFinished = tvFinished;
    this.tvMin = tvMin;
    this.tvSelDay = tvSelDay;
    this.tvStepCount = tvStepCount;
    this.tvTarget = tvTarget;
    this.tvTargetStep = tvTargetStep;
    this.tvTips = tvTips;
    this.tvToday = tvToday;
    this.tvWanCheng = tvWanCheng;
    this.tvWeek = tvWeek;
    this.viewShape = viewShape;
  }
}
