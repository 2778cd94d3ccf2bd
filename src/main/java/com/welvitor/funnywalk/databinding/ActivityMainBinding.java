package com.welvitor.funnywalk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one typed reference per view of the layout that the code uses. A concrete subclass
 * supplies them through the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewNews;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerView, ImageView ivHome, ImageView ivNews, View viewHome, View viewNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerView = centerView;
    this.ivHome = ivHome;
    this.ivNews = ivNews;
    this.viewHome = viewHome;
    this.viewNews = viewNews;
  }
}
