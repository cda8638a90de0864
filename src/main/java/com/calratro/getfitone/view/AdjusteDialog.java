/*
 * Shows a non-cancelable, content-sized dialog in one of two modes chosen at construction.
 * Progress mode shows a progress bar, progress text and tip under a cancel label; finish mode
 * hides them and shows a finished state with an OK label. Tapping the dialog_cancle area reports
 * the stored oprate code to the dismiss listener, if one is set, and then dismisses.
 */
package com.calratro.getfitone.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnDialogDismissListener;

public class AdjusteDialog extends Dialog {
    String mCancle;
    String mOK;
    String mFinish;
    TextView mTvDialogProgress;
    TextView mTvDialogState;
    TextView mTvDialogStateClick;
    TextView mTvDialogTip;
    RelativeLayout mDissDialog;
    ProgressBar mProgressbar;
    OnDialogDismissListener mOnDialogDismissListener;
    public AdjusteDialog(Context context,boolean isFinish) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.adjust_dialog);
        // The labels must be loaded before initView, because both mode setups read them.
        mCancle=context.getResources().getString(R.string.command_pop_cancel);
        mOK=context.getResources().getString(R.string.command_pop_ok);
        mFinish=context.getResources().getString(R.string.bpsetting_dymanic_finish);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Back press and outside taps are ignored, so the user closes it through the dialog_cancle
        // click and its listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView(isFinish);

    }
    int oprate;
    /**
     * The listener is read at click time, so it can be set after construction; oprate is handed
     * back unchanged in onDialogdismiss.
     */
    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener,int oprate) {
        mOnDialogDismissListener=onDialogDismissListener;
        this.oprate=oprate;
    }
    private void initView(boolean finish) {
        mDissDialog=(RelativeLayout) findViewById(R.id.dialog_cancle);
        mTvDialogState=(TextView) findViewById(R.id.dialog_state);
        mProgressbar=(ProgressBar) findViewById(R.id.dialog_progress_view);
        mTvDialogTip=(TextView) findViewById(R.id.dialog_tip);
        mTvDialogProgress=(TextView) findViewById(R.id.dialog_progress);
        mTvDialogStateClick=(TextView) findViewById(R.id.dialog_cancle_text);
        mDissDialog.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (null!=mOnDialogDismissListener) {
                    mOnDialogDismissListener.onDialogdismiss(oprate);
                }
                AdjusteDialog.this.dismiss();
            }
        });
       if (finish) {
           setFinishView();
       }else {
	   setProgressView();
	}
    }
    private void setProgressView() {
	mProgressbar.setVisibility(View.VISIBLE);
	mTvDialogProgress.setVisibility(View.VISIBLE);
	mTvDialogTip.setVisibility(View.VISIBLE);
	mTvDialogStateClick.setText(mCancle);
    }
    /**
     * Its text view is hidden in finish mode, so updates made there are not seen.
     */
    public void setDialogProgress(String progress) {
	mTvDialogProgress.setText(progress);
    }
    private void setFinishView() {
	mProgressbar.setVisibility(View.GONE);
	  mTvDialogProgress.setVisibility(View.GONE);
	  mTvDialogTip.setVisibility(View.GONE);
	  mTvDialogState.setText(mFinish);
	  mTvDialogStateClick.setText(mOK);
    }

}
