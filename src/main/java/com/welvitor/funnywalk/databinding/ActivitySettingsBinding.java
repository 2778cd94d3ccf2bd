/*
 * Exposes seven views of one layout as final fields, each assigned once in the protected
 * constructor. ActivitySettingsBindingImpl is the subclass here that supplies them from its mapped
 * array.
 */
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
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * The four cl fields are typed only as View, so callers need a cast for anything beyond View.
   */
  @NonNull
  public final View clAboutUs;

  @NonNull
  public final View clPrivate;

  @NonNull
  public final View clService;

  @NonNull
  public final View clVersion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionname;

  /**
   * The subclass's casts rely on this parameter order. Swapping two same-typed parameters would
   * bind views to the wrong fields with no error.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clAboutUs, View clPrivate, View clService, View clVersion, ImageView ivBack,
      TextView tvTitle, TextView tvVersionname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAboutUs = clAboutUs;
    this.clPrivate = clPrivate;
    this.clService = clService;
    this.clVersion = clVersion;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvVersionname = tvVersionname;
  }
}
