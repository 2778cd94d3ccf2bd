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
public abstract class ItemForecastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSkycon;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvSkycon;

  @NonNull
  public final TextView tvTem;

  protected ItemForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSkycon, TextView tvAqi, TextView tvDate, TextView tvDate1, TextView tvSkycon,
      TextView tvTem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSkycon = ivSkycon;
    this.tvAqi = tvAqi;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvSkycon = tvSkycon;
    this.tvTem = tvTem;
  }
}
