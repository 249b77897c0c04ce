/*
 * Static provider that reads the view from a VideoModule and throws NullPointerException instead
 * of returning null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.VideoContract;

import dagger.internal.Preconditions;

public final class VideoModule_GetViewFactory {
  public static VideoContract.View getView(VideoModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
