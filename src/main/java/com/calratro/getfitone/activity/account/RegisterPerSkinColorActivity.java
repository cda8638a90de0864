package com.calratro.getfitone.activity.account;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;

/**
 * Registration step before sex and birth date: the skin colour that the watch's optical sensor is
 * set for. A tap on one of the six swatches opens RegisterPerInfoActivity with its number, 1 to 6;
 * 0 means not set everywhere else.
 */
public class RegisterPerSkinColorActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG_UMENT = "注册个人信息设置界面[0.肤色]";
    private static final int[] SKIN_VIEWS = {R.id.registerskin_color_1, R.id.registerskin_color_2,
            R.id.registerskin_color_3, R.id.registerskin_color_4, R.id.registerskin_color_5,
            R.id.registerskin_color_6};

    @Override
    public View initVew() {
        return LayoutInflater.from(this).inflate(R.layout.activity_register_skincolor, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.head_title_skincolor));
        for (int id : SKIN_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int skin = 0;
        while (SKIN_VIEWS[skin] != view.getId()) {
            skin++;
        }
        Intent intent = new Intent(this, RegisterPerInfoActivity.class);
        intent.putExtra("registerinfo_person_skincolor", skin + 1);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }
}
