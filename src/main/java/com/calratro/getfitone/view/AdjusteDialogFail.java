package com.calratro.getfitone.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnDialogDismissListener;
import com.calratro.getfitone.activity.callback.OnDialogRetryListener;

/**
 * Shows a non-cancelable failure dialog with a cancel button and an OK button. Cancel reports the
 * stored oprate code to the dismiss listener, and OK calls the retry listener. Each button checks
 * its listener for null at click time and then dismisses the dialog.
 */
public class AdjusteDialogFail extends Dialog {
    TextView mTvDialogTitel;
    TextView mTvDialogContent;
    TextView mTvDialogCancel;
    TextView mTvDialogOK;
    OnDialogRetryListener onDialogRetryListener;
    OnDialogDismissListener mOnDialogDismissListener;
    public AdjusteDialogFail(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.adjust_dialogfail);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        setTitle("title");
        // Back press and outside taps are ignored, so the user has to close it with one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        initView();
    }
    private int oprate;
    /**
     * oprate is handed back unchanged in onDialogdismiss; only the cancel button calls this
     * listener.
     */
    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener,int oprate) {
        mOnDialogDismissListener=onDialogDismissListener;
        this.oprate=oprate;
    }
    public void setOnDialogRetryListener(
            OnDialogRetryListener onDialogRetryListener) {
        this.onDialogRetryListener = onDialogRetryListener;
    }
    private void initView() {
        mTvDialogTitel=(TextView) findViewById(R.id.dialogfail_title);
        mTvDialogContent=(TextView) findViewById(R.id.dialogfail_content);
        mTvDialogCancel=(TextView) findViewById(R.id.dialogfail_cancel);
        mTvDialogOK=(TextView) findViewById(R.id.dialogfail_ok);
        mTvDialogCancel.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (null!=mOnDialogDismissListener) {
                    mOnDialogDismissListener.onDialogdismiss(oprate);
                }
                AdjusteDialogFail.this.dismiss();
            }
        });
        // Retry runs before dismiss, and the dismiss listener is not told on this path.
        mTvDialogOK.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
        	if (null!=onDialogRetryListener) {
        	    onDialogRetryListener.onDialogRetry();
        	}
        	AdjusteDialogFail.this.dismiss();
            }
        });
    }

}
