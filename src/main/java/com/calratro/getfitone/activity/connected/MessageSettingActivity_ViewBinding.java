/*
 * Connects MessageSettingActivity to its layout. The two-argument constructor looks up views by
 * resource id under a root view and writes them straight into the activity's fields. It also
 * attaches a debounced click handler to the header's right-hand image and copies two colors and
 * three strings out of resources. The one-argument constructor supplies the activity window's
 * decor view as that root. Each notification source gets a toggle plus a row made of a
 * RelativeLayout, a divider view and, for the apps from WeChat on, a TextView and ImageView pair.
 * unbind undoes the field assignments and the listener, may succeed only once per binding, and
 * runs the base binding last, while the constructor runs it first.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

/**
 * Binds the activity-specific views; the super calls in the constructor and unbind run the base
 * binding's own work around this class's work.
 */
public class MessageSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  private MessageSettingActivity target;

  /**
   * Held only so unbind can detach the listener from it, since no activity field stores this view.
   */
  private View headImgRightView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs; otherwise the required lookups below fail.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any ancestor of the listed ids. Every lookup is a required one, so a layout that
   * lacks an id, or holds a widget of another class under it, makes construction throw with the
   * quoted description, and fields later in the sequence stay unassigned.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    // Base bindings are made before this class's, so a failure there stops construction before any
    // field below is set.
    super(target, source);

    // Stored so unbind can reach the activity later without being handed it again.
    this.target = target;

    // Twenty toggles, one per notification source, from phone calls through the catch-all other.
    // Each is cast-checked as ToggleButton, so changing the widget class in the layout breaks
    // binding rather than producing a wrong-typed field.
    target.mTogglePhonecall = Utils.findRequiredViewAsType(source, R.id.msg_setting_phonecalltoggle, "field 'mTogglePhonecall'", ToggleButton.class);
    target.mTogglePhonenote = Utils.findRequiredViewAsType(source, R.id.msg_setting_phonenotetoggle, "field 'mTogglePhonenote'", ToggleButton.class);
    target.mToggleWechat = Utils.findRequiredViewAsType(source, R.id.msg_setting_wechattoggle, "field 'mToggleWechat'", ToggleButton.class);
    target.mToggleQQ = Utils.findRequiredViewAsType(source, R.id.msg_setting_qqtoggle, "field 'mToggleQQ'", ToggleButton.class);
    target.mToggleSina = Utils.findRequiredViewAsType(source, R.id.msg_setting_sinatoggle, "field 'mToggleSina'", ToggleButton.class);
    target.mToggleFacebook = Utils.findRequiredViewAsType(source, R.id.msg_setting_facebook, "field 'mToggleFacebook'", ToggleButton.class);
    target.mToggleTwitter = Utils.findRequiredViewAsType(source, R.id.msg_setting_twitter, "field 'mToggleTwitter'", ToggleButton.class);
    target.mToggleFlickr = Utils.findRequiredViewAsType(source, R.id.msg_setting_flickr, "field 'mToggleFlickr'", ToggleButton.class);
    target.mToggleLinkIn = Utils.findRequiredViewAsType(source, R.id.msg_setting_linkedin, "field 'mToggleLinkIn'", ToggleButton.class);
    target.mToggleWhatsApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_whatsapp, "field 'mToggleWhatsApp'", ToggleButton.class);
    target.mToggleLines = Utils.findRequiredViewAsType(source, R.id.msg_setting_lines, "field 'mToggleLines'", ToggleButton.class);
    target.mToggleInstagram = Utils.findRequiredViewAsType(source, R.id.msg_setting_instagram, "field 'mToggleInstagram'", ToggleButton.class);
    target.mToggleSnapChat = Utils.findRequiredViewAsType(source, R.id.msg_setting_snapchat, "field 'mToggleSnapChat'", ToggleButton.class);
    target.mToggleSkype = Utils.findRequiredViewAsType(source, R.id.msg_setting_skype, "field 'mToggleSkype'", ToggleButton.class);
    target.mToggleGmail = Utils.findRequiredViewAsType(source, R.id.msg_setting_gmail, "field 'mToggleGmail'", ToggleButton.class);
    target.mToggleAliwawa = Utils.findRequiredViewAsType(source, R.id.msg_setting_aliwawa, "field 'mToggleAliwawa'", ToggleButton.class);
    target.mToggleDindin = Utils.findRequiredViewAsType(source, R.id.msg_setting_dindin, "field 'mToggleDindin'", ToggleButton.class);
    target.mToggleCompanyQQ = Utils.findRequiredViewAsType(source, R.id.msg_setting_companyqq, "field 'mToggleCompanyQQ'", ToggleButton.class);
    target.mToggleCompanyWeChat = Utils.findRequiredViewAsType(source, R.id.msg_setting_companywechat, "field 'mToggleCompanyWeChat'", ToggleButton.class);
    target.mToggleOther = Utils.findRequiredViewAsType(source, R.id.msg_setting_other, "field 'mToggleOther'", ToggleButton.class);
    // From here each source gets a row container and a divider. The phone and message rows have
    // only those two, while each app row from WeChat on also gets a label and an icon.
    target.mLayPhone = Utils.findRequiredViewAsType(source, R.id.msg_setting_phone_lay, "field 'mLayPhone'", RelativeLayout.class);
    // Dividers are bound as plain View with no cast check, so any widget class in the layout
    // satisfies them.
    target.mLinePhone = Utils.findRequiredView(source, R.id.msg_setting_phone_line, "field 'mLinePhone'");
    target.mLayMsg = Utils.findRequiredViewAsType(source, R.id.msg_setting_msg_lay, "field 'mLayMsg'", RelativeLayout.class);
    target.mLineMsg = Utils.findRequiredView(source, R.id.msg_setting_msg_line, "field 'mLineMsg'");
    target.mLayWechat = Utils.findRequiredViewAsType(source, R.id.msg_setting_wechat_lay, "field 'mLayWechat'", RelativeLayout.class);
    target.mLineWechat = Utils.findRequiredView(source, R.id.msg_setting_wechat_line, "field 'mLineWechat'");
    // Labels and icons come from shared numbered ids rather than per-app ids. Suffix 2 is WeChat
    // and the number rises by one per row, so QQ uses item_connnect_content3 and
    // item_connnect_img3, and other ends at 19. Changing which number a row's widgets carry in the
    // layout changes which activity field receives them.
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.item_connnect_content2, "field 'tvWechat'", TextView.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.item_connnect_img2, "field 'imgWechat'", ImageView.class);
    target.mLayQQ = Utils.findRequiredViewAsType(source, R.id.msg_setting_qq_lay, "field 'mLayQQ'", RelativeLayout.class);
    target.mLineQQ = Utils.findRequiredView(source, R.id.msg_setting_qq_line, "field 'mLineQQ'");
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.item_connnect_content3, "field 'tvQQ'", TextView.class);
    target.imgQQ = Utils.findRequiredViewAsType(source, R.id.item_connnect_img3, "field 'imgQQ'", ImageView.class);
    target.mLaySina = Utils.findRequiredViewAsType(source, R.id.msg_setting_sina_lay, "field 'mLaySina'", RelativeLayout.class);
    target.mLineSina = Utils.findRequiredView(source, R.id.msg_setting_sina_line, "field 'mLineSina'");
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.item_connnect_content4, "field 'tvSina'", TextView.class);
    target.imgSina = Utils.findRequiredViewAsType(source, R.id.item_connnect_img4, "field 'imgSina'", ImageView.class);
    target.mLayFacebook = Utils.findRequiredViewAsType(source, R.id.msg_setting_facebook_lay, "field 'mLayFacebook'", RelativeLayout.class);
    target.mLineFacebook = Utils.findRequiredView(source, R.id.msg_setting_facebook_line, "field 'mLineFacebook'");
    target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.item_connnect_content5, "field 'tvFacebook'", TextView.class);
    target.imgFacebook = Utils.findRequiredViewAsType(source, R.id.item_connnect_img5, "field 'imgFacebook'", ImageView.class);
    target.mLayTwitter = Utils.findRequiredViewAsType(source, R.id.msg_setting_twitter_lay, "field 'mLayTwitter'", RelativeLayout.class);
    target.mLineTwitter = Utils.findRequiredView(source, R.id.msg_setting_twitter_line, "field 'mLineTwitter'");
    target.tvTwitter = Utils.findRequiredViewAsType(source, R.id.item_connnect_content6, "field 'tvTwitter'", TextView.class);
    target.imgTwitter = Utils.findRequiredViewAsType(source, R.id.item_connnect_img6, "field 'imgTwitter'", ImageView.class);
    target.mLayFlicker = Utils.findRequiredViewAsType(source, R.id.msg_setting_flickr_lay, "field 'mLayFlicker'", RelativeLayout.class);
    target.mLineFlicker = Utils.findRequiredView(source, R.id.msg_setting_flickr_line, "field 'mLineFlicker'");
    target.tvFlicker = Utils.findRequiredViewAsType(source, R.id.item_connnect_content7, "field 'tvFlicker'", TextView.class);
    target.imgFlickr = Utils.findRequiredViewAsType(source, R.id.item_connnect_img7, "field 'imgFlickr'", ImageView.class);
    target.mLayLinkIn = Utils.findRequiredViewAsType(source, R.id.msg_setting_linkedin_lay, "field 'mLayLinkIn'", RelativeLayout.class);
    target.mLineLinkIn = Utils.findRequiredView(source, R.id.msg_setting_linkedin_line, "field 'mLineLinkIn'");
    target.tvLinkIn = Utils.findRequiredViewAsType(source, R.id.item_connnect_content8, "field 'tvLinkIn'", TextView.class);
    target.imgLinkedIn = Utils.findRequiredViewAsType(source, R.id.item_connnect_img8, "field 'imgLinkedIn'", ImageView.class);
    // Fields are assigned directly, so renaming one in the activity needs the same change here and
    // in unbind, or the build fails.
    target.mLayWhatsApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_whatsapp_lay, "field 'mLayWhatsApp'", RelativeLayout.class);
    target.mLineWhatsApp = Utils.findRequiredView(source, R.id.msg_setting_whatsapp_line, "field 'mLineWhatsApp'");
    target.tvWhatsApp = Utils.findRequiredViewAsType(source, R.id.item_connnect_content9, "field 'tvWhatsApp'", TextView.class);
    target.imgWhatsApp = Utils.findRequiredViewAsType(source, R.id.item_connnect_img9, "field 'imgWhatsApp'", ImageView.class);
    target.mLayLinesApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_lines_lay, "field 'mLayLinesApp'", RelativeLayout.class);
    target.mLineLinesApp = Utils.findRequiredView(source, R.id.msg_setting_line_line, "field 'mLineLinesApp'");
    target.tvLines = Utils.findRequiredViewAsType(source, R.id.item_connnect_content10, "field 'tvLines'", TextView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.item_connnect_img10, "field 'imgLine'", ImageView.class);
    target.mLayInstagramApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_instagram_lay, "field 'mLayInstagramApp'", RelativeLayout.class);
    target.mLineInstagramApp = Utils.findRequiredView(source, R.id.msg_setting_instagram_line, "field 'mLineInstagramApp'");
    target.tvInstagram = Utils.findRequiredViewAsType(source, R.id.item_connnect_content11, "field 'tvInstagram'", TextView.class);
    target.imgInstagram = Utils.findRequiredViewAsType(source, R.id.item_connnect_img11, "field 'imgInstagram'", ImageView.class);
    target.mLaySnapchatApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_snapchat_lay, "field 'mLaySnapchatApp'", RelativeLayout.class);
    target.mLineSnapchatApp = Utils.findRequiredView(source, R.id.msg_setting_snapchat_line, "field 'mLineSnapchatApp'");
    target.tvSnapchat = Utils.findRequiredViewAsType(source, R.id.item_connnect_content12, "field 'tvSnapchat'", TextView.class);
    target.imgSnapchat = Utils.findRequiredViewAsType(source, R.id.item_connnect_img12, "field 'imgSnapchat'", ImageView.class);
    target.mLaySkypeApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_skype_lay, "field 'mLaySkypeApp'", RelativeLayout.class);
    target.mLineSkypeApp = Utils.findRequiredView(source, R.id.msg_setting_skype_line, "field 'mLineSkypeApp'");
    target.tvSkype = Utils.findRequiredViewAsType(source, R.id.item_connnect_content13, "field 'tvSkype'", TextView.class);
    target.imgSkype = Utils.findRequiredViewAsType(source, R.id.item_connnect_img13, "field 'imgSkype'", ImageView.class);
    target.mLayGmailApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_gmail_lay, "field 'mLayGmailApp'", RelativeLayout.class);
    target.mLineGmailApp = Utils.findRequiredView(source, R.id.msg_setting_gmail_line, "field 'mLineGmailApp'");
    target.tvGmail = Utils.findRequiredViewAsType(source, R.id.item_connnect_content14, "field 'tvGmail'", TextView.class);
    target.imgGmail = Utils.findRequiredViewAsType(source, R.id.item_connnect_img14, "field 'imgGmail'", ImageView.class);
    target.mLayAliwawaApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_aliwawa_lay, "field 'mLayAliwawaApp'", RelativeLayout.class);
    target.mLineAliwawaApp = Utils.findRequiredView(source, R.id.msg_setting_aliwawa_line, "field 'mLineAliwawaApp'");
    target.tvAliwawa = Utils.findRequiredViewAsType(source, R.id.item_connnect_content15, "field 'tvAliwawa'", TextView.class);
    target.imgAliwawa = Utils.findRequiredViewAsType(source, R.id.item_connnect_img15, "field 'imgAliwawa'", ImageView.class);
    target.mLayDindinApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_dindin_lay, "field 'mLayDindinApp'", RelativeLayout.class);
    target.mLineDindinApp = Utils.findRequiredView(source, R.id.msg_setting_dindin_line, "field 'mLineDindinApp'");
    target.tvDindin = Utils.findRequiredViewAsType(source, R.id.item_connnect_content16, "field 'tvDindin'", TextView.class);
    target.imgDindin = Utils.findRequiredViewAsType(source, R.id.item_connnect_img16, "field 'imgDindin'", ImageView.class);
    target.mLayCompanyQQApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_companyqq_lay, "field 'mLayCompanyQQApp'", RelativeLayout.class);
    target.mLineCompanyQQApp = Utils.findRequiredView(source, R.id.msg_setting_companyqq_line, "field 'mLineCompanyQQApp'");
    target.tvCompanyQQ = Utils.findRequiredViewAsType(source, R.id.item_connnect_content17, "field 'tvCompanyQQ'", TextView.class);
    target.imgCompanyQQ = Utils.findRequiredViewAsType(source, R.id.item_connnect_img17, "field 'imgCompanyQQ'", ImageView.class);
    target.mLayCompanyWeChatApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_companywechat_lay, "field 'mLayCompanyWeChatApp'", RelativeLayout.class);
    target.mLineCompanyWeChatApp = Utils.findRequiredView(source, R.id.msg_setting_companywechat_line, "field 'mLineCompanyWeChatApp'");
    target.tvCompanyWeChat = Utils.findRequiredViewAsType(source, R.id.item_connnect_content18, "field 'tvCompanyWeChat'", TextView.class);
    target.imgCompanyWeChat = Utils.findRequiredViewAsType(source, R.id.item_connnect_img18, "field 'imgCompanyWeChat'", ImageView.class);
    target.mLayOtherApp = Utils.findRequiredViewAsType(source, R.id.msg_setting_other_lay, "field 'mLayOtherApp'", RelativeLayout.class);
    target.mLineOtherApp = Utils.findRequiredView(source, R.id.msg_setting_other_line, "field 'mLineOtherApp'");
    // Last row, suffix 19; the numbered pairs run unbroken from 2 to 19, eighteen app rows in all.
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.item_connnect_content19, "field 'tvOther'", TextView.class);
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.item_connnect_img19, "field 'imgOther'", ImageView.class);
    // The description names the handler method rather than a field, so a layout missing the header
    // image reports onSettingMsg in the exception.
    View view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onSettingMsg'");
    // Saved so unbind can remove the listener.
    headImgRightView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so two rapid taps invoke onSettingMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the captured final parameter, not the field, so without the detach in unbind a
        // click could still reach the activity after its fields were cleared.
        target.onSettingMsg();
      }
    });

    // Resources are resolved from the source view's context; for the decor view that is the
    // activity's own context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors are resolved to ARGB ints once here, so the activity sees the values for the
    // configuration in effect at bind time.
    target.supportColor = ContextCompat.getColor(context, R.color.item_setting_content);
    target.unSupportColor = ContextCompat.getColor(context, R.color.text_second);
    // Header title, the text shown when disconnected, and the text shown on success, copied as
    // values at bind time.
    target.mStrHeadTitle = res.getString(R.string.head_title_msgetting);
    target.isNotConnected = res.getString(R.string.command_ble_disconnect_toast);
    target.openSuccess = res.getString(R.string.setting_longseat_open_success);
  }

  /**
   * Releases the view references and the click listener set up by the constructor; the activity's
   * fields read null afterwards.
   */
  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // A second call throws with this message instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any reset below, so even if a later step throws, a retry reports bindings
    // already cleared instead of repeating partial work.
    this.target = null;

    // Nulls each toggle in the same order the constructor set them, so the activity object stops
    // referencing the view tree; activity code reading these fields after unbind gets null.
    target.mTogglePhonecall = null;
    target.mTogglePhonenote = null;
    target.mToggleWechat = null;
    target.mToggleQQ = null;
    target.mToggleSina = null;
    target.mToggleFacebook = null;
    target.mToggleTwitter = null;
    target.mToggleFlickr = null;
    target.mToggleLinkIn = null;
    target.mToggleWhatsApp = null;
    target.mToggleLines = null;
    target.mToggleInstagram = null;
    target.mToggleSnapChat = null;
    target.mToggleSkype = null;
    target.mToggleGmail = null;
    target.mToggleAliwawa = null;
    target.mToggleDindin = null;
    target.mToggleCompanyQQ = null;
    target.mToggleCompanyWeChat = null;
    target.mToggleOther = null;
    // Rows, dividers, labels and icons are cleared the same way. This list must mirror the
    // constructor's, since a field assigned there and not cleared here keeps its view reachable
    // from the activity.
    target.mLayPhone = null;
    target.mLinePhone = null;
    target.mLayMsg = null;
    target.mLineMsg = null;
    target.mLayWechat = null;
    target.mLineWechat = null;
    target.tvWechat = null;
    target.imgWechat = null;
    target.mLayQQ = null;
    target.mLineQQ = null;
    target.tvQQ = null;
    target.imgQQ = null;
    target.mLaySina = null;
    target.mLineSina = null;
    target.tvSina = null;
    target.imgSina = null;
    target.mLayFacebook = null;
    target.mLineFacebook = null;
    target.tvFacebook = null;
    target.imgFacebook = null;
    target.mLayTwitter = null;
    target.mLineTwitter = null;
    target.tvTwitter = null;
    target.imgTwitter = null;
    target.mLayFlicker = null;
    target.mLineFlicker = null;
    target.tvFlicker = null;
    target.imgFlickr = null;
    target.mLayLinkIn = null;
    target.mLineLinkIn = null;
    target.tvLinkIn = null;
    target.imgLinkedIn = null;
    target.mLayWhatsApp = null;
    target.mLineWhatsApp = null;
    target.tvWhatsApp = null;
    target.imgWhatsApp = null;
    target.mLayLinesApp = null;
    target.mLineLinesApp = null;
    target.tvLines = null;
    target.imgLine = null;
    target.mLayInstagramApp = null;
    target.mLineInstagramApp = null;
    target.tvInstagram = null;
    target.imgInstagram = null;
    target.mLaySnapchatApp = null;
    target.mLineSnapchatApp = null;
    target.tvSnapchat = null;
    target.imgSnapchat = null;
    target.mLaySkypeApp = null;
    target.mLineSkypeApp = null;
    target.tvSkype = null;
    target.imgSkype = null;
    target.mLayGmailApp = null;
    target.mLineGmailApp = null;
    target.tvGmail = null;
    target.imgGmail = null;
    target.mLayAliwawaApp = null;
    target.mLineAliwawaApp = null;
    target.tvAliwawa = null;
    target.imgAliwawa = null;
    target.mLayDindinApp = null;
    target.mLineDindinApp = null;
    target.tvDindin = null;
    target.imgDindin = null;
    target.mLayCompanyQQApp = null;
    target.mLineCompanyQQApp = null;
    target.tvCompanyQQ = null;
    target.imgCompanyQQ = null;
    target.mLayCompanyWeChatApp = null;
    target.mLineCompanyWeChatApp = null;
    target.tvCompanyWeChat = null;
    target.imgCompanyWeChat = null;
    target.mLayOtherApp = null;
    target.mLineOtherApp = null;
    target.tvOther = null;
    target.imgOther = null;

    // Dropping the anonymous listener releases its captured activity; without this the header view
    // would keep the activity reachable and could still call onSettingMsg.
    headImgRightView.setOnClickListener(null);
    headImgRightView = null;

    // Base bindings are released after this class's own, the reverse of the constructor's order.
    super.unbind();
  }
}
