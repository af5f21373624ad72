/*
 * Binds the bottom_sheet_webview layout by exposing its root RelativeLayout and its child
 * ObservableWebView as fields. Both inflate methods inflate the layout and then call bind. bind
 * looks up the required child and throws a NullPointerException naming the resource if it is
 * absent.
 */
package com.milavio.webviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavio.webviewer.R;
import com.milavio.webviewer.ui.reserved.ObservableWebView;

public final class BottomSheetWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ObservableWebView webView;

  private BottomSheetWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, the view is added
    // afterwards with addView, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and goes to the throw. id still holds the ID
    // that failed lookup, which feeds the error message.
    missingId: {
      // The container field is the root view itself, so container and getRoot() return the same
      // object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetWebviewBinding((RelativeLayout) rootView, container, webView);
    }
    // getResourceName returns the full "package:type/entry" name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
