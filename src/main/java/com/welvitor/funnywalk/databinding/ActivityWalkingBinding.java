/*
 * Declares the walking screen's views as final public fields, so callers reach each one through
 * the binding instead of searching the view tree. The protected constructor hands the binding
 * component, the root view and the tracked-field count to ViewDataBinding, then assigns the
 * thirteen views in parameter order. A subclass must pass them in exactly that order, because the
 * run of consecutive TextView parameters would accept swapped arguments without any type error.
 */
package com.welvitor.funnywalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvitor.funnywalk.ui.custom.AQICircularProgressView;

/**
 * Holds one typed reference per view of the layout that the code uses. A concrete subclass
 * supplies them through the constructor.
 */
public abstract class ActivityWalkingBinding extends ViewDataBinding {
  /**
   * Typed as TextView, like the other iv-prefixed fields here, so text and click handling work
   * without a cast.
   */
  @NonNull
  public final TextView ivContinue;

  @NonNull
  public final TextView ivFinish;

  @NonNull
  public final TextView ivPause;

  @NonNull
  public final TextView ivPauseTips;

  /**
   * The only field with the custom circular progress type; a mismatched view in this slot fails at
   * the subclass's cast, not here.
   */
  @NonNull
  public final AQICircularProgressView progress;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWalkStatus;

  @NonNull
  public final TextView tvWalkType;

  @NonNull
  public final ConstraintLayout walkConstraintLayout;

  protected ActivityWalkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivContinue, TextView ivFinish, TextView ivPause, TextView ivPauseTips,
      AQICircularProgressView progress, TextView tvCountDown, TextView tvDistance,
      TextView tvEnergy, TextView tvSpeed, TextView tvTime, TextView tvWalkStatus,
      TextView tvWalkType, ConstraintLayout walkConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContinue = ivContinue;
    this.ivFinish = ivFinish;
    this.ivPause = ivPause;
    this.ivPauseTips = ivPauseTips;
    this.progress = progress;
    this.tvCountDown = tvCountDown;
    this.tvDistance = tvDistance;
    this.tvEnergy = tvEnergy;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvWalkStatus = tvWalkStatus;
    this.tvWalkType = tvWalkType;
    this.walkConstraintLayout = walkConstraintLayout;
  }
}
