/*
 * Connects ProtocolActivity's views: it puts the protocol_content TextView into content and wires
 * the agree button to agreeProtocol. unbind clears both links.
 */
package com.calratro.getfitone.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View view7f090024;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // With no source view given, the window's decor view is used as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.protocol_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree, "method 'agreeProtocol'");
    view7f090024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeProtocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second unbind call fails here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    view7f090024.setOnClickListener(null);
    view7f090024 = null;
  }
}
