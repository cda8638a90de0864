/*
 * Binds each of the 18 buttons on ShowBackActivity's layout to its onClick, keeping a reference to
 * each so unbind can detach the listeners. Every listener is a DebouncingOnClickListener whose
 * doClick passes the clicked view on unchanged, so onClick's switch on the view id decides what
 * happens. The base binding is set up first in the constructor and released last in unbind.
 */
package com.calratro.getfitone.activity.connected;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class ShowBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind. A null value means the binding was already
   * released.
   */
  private ShowBackActivity target;

  /**
   * Each of these fields holds one bound button so unbind can remove its listener. They are
   * written once in the constructor and nulled in unbind.
   */
  private View view2131296324;

  private View view2131296310;

  private View view2131296323;

  private View view2131296316;

  private View view2131296315;

  private View view2131296320;

  private View view2131296309;

  private View view2131296312;

  private View view2131296317;

  private View view2131296311;

  private View view2131296318;

  private View view2131296326;

  private View view2131296307;

  private View view2131296321;

  private View view2131296322;

  private View view2131296308;

  private View view2131296319;

  private View view2131296314;

  @UiThread
  public ShowBackActivity_ViewBinding(ShowBackActivity target) {
    // Uses the activity window's decor view as the root that is searched for the buttons.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBackActivity_ViewBinding(final ShowBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for every lookup, and the matching field keeps the lasting reference.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names
    // onClick in that error.
    view = Utils.findRequiredView(source, R.id.back_spu, "method 'onClick'");
    view2131296324 = view;
    // The debouncing is shared by all such listeners. After one click, further clicks on any of
    // these buttons are dropped until the main thread runs the re-enable step posted by that
    // click. A quick double tap therefore usually opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reaches the case that calls SqlHelperUtil.clearAllData and shows a toast.
    view = Utils.findRequiredView(source, R.id.back_cleardb, "method 'onClick'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button and the database buttons after it reach cases that start ShowDataActivity with
    // their own view extra, such as sport here.
    view = Utils.findRequiredView(source, R.id.back_sportdb, "method 'onClick'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reaches the case that sends rate as the view extra.
    view = Utils.findRequiredView(source, R.id.back_ratedb, "method 'onClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_origindb, "method 'onClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reaches the case that sends sleep as the view extra.
    view = Utils.findRequiredView(source, R.id.back_sleepdb, "method 'onClick'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_bpdb, "method 'onClick'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_drinkdb, "method 'onClick'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_readdb, "method 'onClick'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_downloaddb, "method 'onClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reaches the case that sends readagin as the view extra.
    view = Utils.findRequiredView(source, R.id.back_readdbagain, "method 'onClick'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_uploadtime, "method 'onClick'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_alarmlist, "method 'onClick'");
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Distinct from the back_spo2hdb_all button below. The two send spo2hdb and spo2hdball
    // respectively.
    view = Utils.findRequiredView(source, R.id.back_spo2hdb, "method 'onClick'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_spo2hdb_all, "method 'onClick'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reaches the case that sends binder as the view extra.
    view = Utils.findRequiredView(source, R.id.back_binder, "method 'onClick'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Leads to rejectCall, the one case that acts on the phone instead of opening a screen.
    view = Utils.findRequiredView(source, R.id.back_rejectCall, "method 'onClick'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like the others, but its onClick case does nothing, so a click here still uses up the
    // shared debounce and has no other effect.
    view = Utils.findRequiredView(source, R.id.back_none, "method 'onClick'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Detaches every listener and drops every view reference in the same order they were bound, then
   * lets the base class release its own bindings.
   */
  @Override
  public void unbind() {
    ShowBackActivity target = this.target;
    // Guards against a repeat call. target is nulled just after this check, so it fails only on a
    // second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the listener to null removes the forwarder that holds a reference to the activity.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    // Runs after this class's own cleanup, so the base bindings are released last.
    super.unbind();
  }
}
