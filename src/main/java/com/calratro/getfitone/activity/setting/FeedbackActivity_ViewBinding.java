/*
 * Connects FeedbackActivity's text fields, five image slots, counters, image layout and progress
 * bar to views under the given root, and routes clicks to the activity. All five image slots send
 * the clicked view to the same addImgClick handler, so that handler must tell the slots apart by
 * the view it receives. The OK button calls postFeedback. Message and title strings are copied
 * from resources at construction, and unbind clears the view fields and removes all six listeners,
 * and it may run only once.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private FeedbackActivity target;

  /**
   * Each slot's view is kept here so unbind can detach its listener; the same holds for the next
   * four fields.
   */
  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  private View viewImg4;

  private View viewImg5;

  /**
   * The OK button has no field on the activity, so this is its only stored reference.
   */
  private View viewOk;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type.
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mFeedbackContent'", EditText.class);
    target.feedbackContentCount = Utils.findRequiredViewAsType(source, R.id.feedback_content_count, "field 'feedbackContentCount'", TextView.class);
    target.mFeedbackContact = Utils.findRequiredViewAsType(source, R.id.feedback_contact, "field 'mFeedbackContact'", EditText.class);
    // This view is both cast into feedbackImg1 and given a listener, and the four slots below
    // repeat the same steps with their own ids.
    view = Utils.findRequiredView(source, R.id.feedback_img1, "field 'feedbackImg1' and method 'addImgClick'");
    target.feedbackImg1 = Utils.castView(view, R.id.feedback_img1, "field 'feedbackImg1'", ImageView.class);
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view itself lets one handler serve all five slots.
        target.addImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_img2, "field 'feedbackImg2' and method 'addImgClick'");
    target.feedbackImg2 = Utils.castView(view, R.id.feedback_img2, "field 'feedbackImg2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_img3, "field 'feedbackImg3' and method 'addImgClick'");
    target.feedbackImg3 = Utils.castView(view, R.id.feedback_img3, "field 'feedbackImg3'", ImageView.class);
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_img4, "field 'feedbackImg4' and method 'addImgClick'");
    target.feedbackImg4 = Utils.castView(view, R.id.feedback_img4, "field 'feedbackImg4'", ImageView.class);
    viewImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_img5, "field 'feedbackImg5' and method 'addImgClick'");
    target.feedbackImg5 = Utils.castView(view, R.id.feedback_img5, "field 'feedbackImg5'", ImageView.class);
    viewImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImgClick(p0);
      }
    });
    target.feedbackImgCount = Utils.findRequiredViewAsType(source, R.id.feedback_img_count, "field 'feedbackImgCount'", TextView.class);
    target.feedbackImglayout = Utils.findRequiredViewAsType(source, R.id.feedback_imglayout, "field 'feedbackImglayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.feedback_progress, "field 'progressBar'", ProgressBar.class);
    // The OK button is bound only for its click, and postFeedback takes no argument.
    view = Utils.findRequiredView(source, R.id.feedback_ok, "method 'postFeedback'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postFeedback();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are copied into plain fields; unbind leaves them set because they hold no view
    // references.
    target.mFeedbackSuccess = res.getString(R.string.feedback_success);
    target.mNetworkErr = res.getString(R.string.command_network_err);
    target.mNetworkOvertimeErr = res.getString(R.string.command_network_err_conectoutime);
    target.mFeedbackContentNotnull = res.getString(R.string.feedback_content_notnull);
    target.mStrHeadTitle = res.getString(R.string.setting_fragment_feedback);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedbackContent = null;
    target.feedbackContentCount = null;
    target.mFeedbackContact = null;
    target.feedbackImg1 = null;
    target.feedbackImg2 = null;
    target.feedbackImg3 = null;
    target.feedbackImg4 = null;
    target.feedbackImg5 = null;
    target.feedbackImgCount = null;
    target.feedbackImglayout = null;
    target.progressBar = null;

    // Each listener is removed before its reference is dropped, so no slot or button keeps calling
    // into the released activity.
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewImg4.setOnClickListener(null);
    viewImg4 = null;
    viewImg5.setOnClickListener(null);
    viewImg5 = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    // The base class unbinds its own part last.
    super.unbind();
  }
}
