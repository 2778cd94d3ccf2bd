/*
 * Exposes the views of one layout as public final fields, each assigned once in the protected
 * constructor, so callers reach them without lookups. ActivityGoWalkBindingImpl is the subclass
 * here that fills them from its mapped array.
 */
package com.welvitor.funnywalk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one typed reference per view of the layout that the code uses. A concrete subclass
 * supplies them through the constructor.
 */
public abstract class ActivityGoWalkBinding extends ViewDataBinding {
  /**
   * The fields iv1 to iv6 and ivStart are typed as TextView, and viewAirLevel only as View,
   * whatever their names suggest.
   */
  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final TextView iv3;

  @NonNull
  public final TextView iv4;

  @NonNull
  public final TextView iv5;

  @NonNull
  public final TextView iv6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivStart;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final View viewAirLevel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass's casts of bindings[1] to bindings[12] rely on this parameter order. Swapping two
   * same-typed parameters would bind views to the wrong fields with no error.
   */
  protected ActivityGoWalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iv1, TextView iv2, TextView iv3, TextView iv4, TextView iv5, TextView iv6,
      ImageView ivBack, TextView ivStart, MagicIndicator magicIndicator, TextView tvAqi,
      View viewAirLevel, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivBack = ivBack;
    this.ivStart = ivStart;
    this.magicIndicator = magicIndicator;
    this.tvAqi = tvAqi;
    this.viewAirLevel = viewAirLevel;
    this.viewPager = viewPager;
  }
}
