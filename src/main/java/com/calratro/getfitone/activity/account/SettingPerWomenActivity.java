/*
 * Shows a five-row list, a title row and the four stages, and acts on the tapped row. initData
 * makes sure the account has a WomenBean, creating one at stage NONE. OnRecycleViewClick maps the
 * row through ROW_STATUS and, when it differs from a stage already stored, asks for confirmation
 * before calling openStatus. openStatus either opens the due-date picker, whose OK arrives in
 * OnPopClickC, or starts the next screen and finishes this one.
 */
package com.calratro.getfitone.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.adapter.ListItemType;
import com.calratro.getfitone.adapter.WomanSettingAdapter;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.SettingItemContent;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.PopTimePreing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Subscriber;

/**
 * The list of women's stages. A tap on another stage than the stored one asks first; then the
 * period stages open the menses screen, the mother stage its own screen, and pregnancy asks for
 * the due date, which is saved here. The account's WomenBean row is made first, because the next
 * screens save into it.
 */
public class SettingPerWomenActivity extends BaseActivity implements OnRecycleViewClickCallback, OnPopClickCallback {
    /** The stage of each list row; the first row is the title. */
    private static final WomenStatus[] ROW_STATUS = {WomenStatus.NONE, WomenStatus.MENES,
            WomenStatus.PREREADY, WomenStatus.PREING, WomenStatus.MAMAMI};
    private Context mContext = this;
    @BindView(R.id.settinginfo_women)
    RecyclerView mSettingRecycleView;
    @BindString(R.string.head_title_women)
    String mStrHeadTitle;
    @BindString(R.string.settingper_women_title)
    String mStrWomenTitle;
    @BindString(R.string.women_status_menes)
    String mStrWomenMenes;
    @BindString(R.string.women_status_preready)
    String mStrWomenPreready;
    @BindString(R.string.women_status_preing)
    String mStrWomenPreing;
    @BindString(R.string.women_status_mamami)
    String mStrWomenMamami;
    @BindString(R.string.main_oad_dialog_title)
    String mStringTitle;
    @BindString(R.string.setting_women_ischangestatus)
    String mChangeContent;
    @BindString(R.string.main_oad_dialog_ok)
    String mStringOk;
    @BindString(R.string.fgm_home_binder_dialog_no)
    String mStringNo;
    /**
     * The inflated root, kept as the anchor for the due-date popup.
     */
    View view;
    /**
     * The account's row, loaded or created in initData; every later method reads or saves it, so
     * they rely on initData having run.
     */
    WomenBean womenBean;

    @Override
    public View initVew() {
        view = LayoutInflater.from(this).inflate(R.layout.activity_setting_perinfo_women, null);
        return view;
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
        mHeadLayout.setBackgroundColor(getResources().getColor(R.color.app_color_helper_women));
        womenBean = SqlHelperUtil.getInstance(mContext).getWomen();
        if (womenBean == null) {
            womenBean = new WomenBean();
            womenBean.setAccount(SpUtil.getString(mContext, "info_account_name", ""));
            // A fresh row starts at NONE, so the first stage picked opens with no dialog.
            womenBean.setWomenstatus(WomenStatus.NONE.getValue());
            womenBean.save();
        }
        List<SettingItemContent> list = new ArrayList<>();
        // The title is position 0, matching ROW_STATUS[0] = NONE. The four items follow in
        // ROW_STATUS order, from position 1 MENES to position 4 MAMAMI.
        list.add(new SettingItemContent.Builder().setItemType(ListItemType.ITEM_TITLE).setTitle(mStrWomenTitle).build());
        list.add(item(R.drawable.register_menes, mStrWomenMenes));
        list.add(item(R.drawable.register_menes_preready, mStrWomenPreready));
        list.add(item(R.drawable.register_preing, mStrWomenPreing));
        list.add(item(R.drawable.register_mamami, mStrWomenMamami));
        WomanSettingAdapter adapter = new WomanSettingAdapter(mContext, list);
        // Row taps come back through OnRecycleViewClick with the row's position.
        adapter.setBleItemOnclick(this);
        mSettingRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mSettingRecycleView.setAdapter(adapter);
    }

    private SettingItemContent item(int img, String content) {
        return new SettingItemContent.Builder().setItemType(ListItemType.ITEM_1CONTENT).setImg(img).setContent0(content).build();
    }

    @Override
    public void OnRecycleViewClick(int position) {
        final WomenStatus status = ROW_STATUS[position];
        WomenStatus stored = WomenStatus.getStatusByValue(womenBean.getWomenstatus());
        // The title row opens nothing.
        if (status == WomenStatus.NONE) {
            return;
        }
        // Example: with MENES stored, tapping MENES (position 1) opens at once, while tapping
        // PREING (position 3) shows the change dialog first.
        if (stored == WomenStatus.NONE || stored == status) {
            openStatus(status);
            return;
        }
        // The negative button has no listener, so it only closes the dialog and the stored stage
        // stays.
        new AlertDialog.Builder(mContext).setTitle(mStringTitle).setMessage(mChangeContent)
                .setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStatus(status);
                    }
                }).setNegativeButton(mStringNo, null).show();
    }

    private void openStatus(WomenStatus status) {
        // Pregnancy is completed on this screen through the picker and OnPopClickC; the other
        // stages hand off to another screen.
        if (status == WomenStatus.PREING) {
            String expect = womenBean.getExpecteday();
            // A value shorter than 10 characters cannot be split as yyyy-MM-dd, so the picker
            // starts 280 days after today instead.
            if (expect == null || expect.length() < 10) {
                expect = DateUtil.getOffsetDate(DateUtil.getToday(), 280);
            }
            // Splits yyyy-MM-dd into year, month and day for the three wheels: characters 0-3, 5-6
            // and 8-9.
            String[] date = {expect.substring(0, 4), expect.substring(5, 7), expect.substring(8, 10)};
            new PopTimePreing(mContext, getString(R.string.women_due_date), date, this)
                    .showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            return;
        }
        Intent intent;
        // MAMAMI has its own screen; MENES and PREREADY share the menses screen, which learns the
        // stage from womenstatusvalue.
        if (status == WomenStatus.MAMAMI) {
            intent = new Intent(mContext, SettingMaMaMiActivity.class);
        } else {
            intent = new Intent(mContext, SettingPerMensesActivity.class);
            intent.putExtra("womenstatusvalue", status.getValue());
        }
        startActivity(intent);
        // Closing here means going back from the next screen skips this list.
        finish();
    }

    /** The due date picked: pregnancy is saved and sent to the server. */
    @Override
    public void OnPopClickC(String[] values) {
        womenBean.setWomenstatus(WomenStatus.PREING.getValue());
        womenBean.setExpecteday(values[0] + "-" + values[1] + "-" + values[2]);
        // The last period is set 280 days before the due date, the same span used for the default
        // due date, so the two dates agree.
        womenBean.setMeneslasterday(DateUtil.getOffsetDate(womenBean.getExpecteday(), -280));
        womenBean.save();
        SpUtil.saveBoolean(mContext, "fuction_womendetail", true);
        Map<String, String> map = new HashMap<>();
        // The stage goes as the literal 3. The unused child fields and the last period go as 0,
        // and the period length and cycle as the 5 and 28 defaults.
        map.put("StageOfLife", "3");
        map.put("ExpectedDateOfChild", womenBean.getExpecteday());
        map.put("LastMenstrualDate", "0");
        map.put("MenstrualLength", "5");
        map.put("MenstrualCycle", "28");
        map.put("ChildSex", "0");
        map.put("ChildBirth", "0");
        // All three callbacks are empty, so the outcome is ignored; the local row is already saved
        // and the screen closes without waiting.
        CHttpUtilCommon.getInstance().updatePersonInfo(map, new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Response<TUserBean> response) {
            }
        });
        finish();
    }
}
