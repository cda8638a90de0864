/*
 * Shows a non-cancelable dialog with a title, two buttons, and either a read-only message or an
 * editable text field, and reports the button choice through CallBack. The typed text is not
 * passed to the callback. It is stored in the static description field just before the positive
 * callback runs, so callers read it with getDescription inside doPositiveButtonthing. Both show
 * methods write that field, so a later dialog overwrites what an earlier one stored.
 */
package com.calratro.getfitone.activity.gps.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratro.getfitone.R;

public class DialogUtils {

    /**
     * Last text captured from a dialog's edit field; it is null until a dialog has been shown, and
     * every dialog shares it because it is static.
     */
    private static String description;


    public static void showDialog(Context context, String title, String content,boolean isShow,final CallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view=LayoutInflater.from(context).inflate(R.layout.fit_dialog, null);
        final Button btn_cancle=(Button) view.findViewById(R.id.btn_cancle);
        TextView tv_content=(TextView) view.findViewById(R.id.tv_content);
        TextView tv_title=(TextView) view.findViewById(R.id.tv_title);
        final EditText et_descriptiom=(EditText) view.findViewById(R.id.et_descriptiom);
        final  Button  btn_ok=(Button) view.findViewById(R.id.btn_ok);
        // isShow picks the editable field over the message text; content is still set on the
        // hidden message view.
        if (isShow) {
            tv_content.setVisibility(View.GONE);
            et_descriptiom.setVisibility(View.VISIBLE);
        }else{
            tv_content.setVisibility(View.VISIBLE);
            et_descriptiom.setVisibility(View.GONE);
        }

        tv_title.setText(title);
        tv_content.setText(content);
        // The back key and outside touches cannot close it, so normally one of the two buttons
        // closes it and fires a callback.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        // Captures the field's text at show time, before any typing; the OK button handler updates
        // it with the typed text.
        setDescription(et_descriptiom.getText().toString());
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Description is left at the value captured at show time, so text typed before
                // cancelling is not stored.
                dialog.dismiss();
                callBack.doNegativeButtonthing();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stored before the callback so that getDescription inside doPositiveButtonthing
                // sees the typed text.
                setDescription(et_descriptiom.getText().toString());
                dialog.dismiss();
                callBack.doPositiveButtonthing();
            }
        });

    }

    /**
     * Same flow as showDialog but with the dialog_single_sport layout; the editor background
     * container is shown or hidden together with the edit field.
     */
    public static void showDialogSingleSport(Context context, String title, String content,boolean isShow,final CallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_single_sport, null);
        final Button btn_cancle=(Button) view.findViewById(R.id.btn_cancle);
        TextView tv_content=(TextView) view.findViewById(R.id.tv_content);
        TextView tv_title=(TextView) view.findViewById(R.id.tv_title);
        final EditText et_descriptiom=(EditText) view.findViewById(R.id.et_descriptiom);
        final  Button  btn_ok=(Button) view.findViewById(R.id.btn_ok);
        RelativeLayout rl_editor_backgroup = (RelativeLayout) view.findViewById(R.id.rl_editor_backgroup);
        if (isShow) {
            tv_content.setVisibility(View.GONE);
            et_descriptiom.setVisibility(View.VISIBLE);
            rl_editor_backgroup.setVisibility(View.VISIBLE);
        }else{
            tv_content.setVisibility(View.VISIBLE);
            et_descriptiom.setVisibility(View.GONE);
            rl_editor_backgroup.setVisibility(View.GONE);
        }

        tv_title.setText(title);
        tv_content.setText(content);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        // Resets description to the field's initial text, discarding any value left by an earlier
        // dialog.
        setDescription(et_descriptiom.getText().toString());
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.doNegativeButtonthing();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same order as in showDialog: store the text, dismiss, then run the positive
                // callback.
                setDescription(et_descriptiom.getText().toString());
                dialog.dismiss();
                callBack.doPositiveButtonthing();
            }
        });

    }


    /**
     * Meant to be read in doPositiveButtonthing; after a cancel, it holds the field's text as it
     * was at show time.
     */
    public static String getDescription() {
        return description;
    }

    public static void setDescription(String description) {
        DialogUtils.description = description;
    }

    /**
     * Implemented by callers. doNegativeButtonthing runs after the cancel button and
     * doPositiveButtonthing after OK, each once the dialog has been dismissed.
     */
    public static interface CallBack {

        public void doNegativeButtonthing();
        public void doPositiveButtonthing();

    }
}
