/*
 * Base for screens that share a header bar. onCreate inflates the subclass's view, binds the
 * header title, icons and back control through ButterKnife, then hands over to the subclass hooks.
 * Subclasses supply initVew and initData; the Umeng page-tracking helpers are separate overloads
 * that subclasses call from their own lifecycle methods.
 */
package com.calratro.getfitone.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;

public abstract class BaseActivity extends Activity
{
    @BindView(R.id.head_tv_center)
    public TextView baseHeadTv;
    @BindView(R.id.head_img_left)
    public ImageView baseImgLeft;
    @BindView(R.id.head_img_right)
    public ImageView baseImgRight;
    @BindView(R.id.head_layout)
    public RelativeLayout mHeadLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The view must be set before binding, because the binder searches the window's decor view
        // for the header IDs and fails if any is missing.
        setContentView(initVew());
        ButterKnife.bind(BaseActivity.this);

        // Both hooks run after binding, so subclasses can already use the header fields here; save
        // receives null on a fresh start.
        save(savedInstanceState);
        initData();
    }

    public void initHeadView(String name)
    {
        baseHeadTv.setText(name);
        // INVISIBLE rather than GONE keeps the right icon's space in the layout.
        baseImgRight.setVisibility(View.INVISIBLE);
    }

    public void save(Bundle savedInstanceState)
    {
    }


    public abstract View initVew();

    @OnClick(R.id.head_img_backlayout)
    public void back()
    {
        finish();
    }

    public abstract void initData();


    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * These overloads are not lifecycle callbacks and nothing in this class calls them, so a
     * subclass must call the pair itself, each onResume with a matching onPause and the same page
     * name.
     */
    public void onResume(Context mContext, String fragmentName)
    {
        MobclickAgent.onPageStart(fragmentName); // 统计页面
        //友盟统计
        MobclickAgent.onResume(mContext);
    }

    public void onPause(Context mContext, String fragmentName)
    {
        MobclickAgent.onPageEnd(fragmentName);
        //友盟统计
        MobclickAgent.onPause(mContext);
    }
}
