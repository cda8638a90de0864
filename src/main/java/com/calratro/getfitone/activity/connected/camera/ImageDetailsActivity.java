/*
 * Shows every image path from FileUtil.addImageUrl in a ViewPager, opening at the "image_position"
 * intent extra with a "current/total" label. The inner adapter inflates one zoomable page per
 * position and decodes its file, falling back to the empty_photo drawable. The size field is
 * shared by the adapter's count and the label, and onPageSelected keeps the label current.
 * onResume and onPause report the page and session to Umeng.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情界面
 */
public class ImageDetailsActivity extends Activity implements ViewPager.OnPageChangeListener {


    private static final String TAG_UMENT = "单张图片";

    private ViewPager viewPager;

    private TextView pageText;

    private List<String> imgUrlList = new ArrayList<String>();

    /**
     * Replaced in onCreate by the real list size before the adapter is attached.
     */
    private int size = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        setContentView(R.layout.activity_image_details);
        //显示图片集合
        imgUrlList = FileUtil.addImageUrl();
        // Read before the adapter is set, so the page count always matches the loaded list.
        size = imgUrlList.size();
        //list中取出传释过来的图片位置
        int position = getIntent().getIntExtra("image_position", 0);
        pageText = (TextView) findViewById(R.id.page_text);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(this);
        // 设置ViewPager不可滑动
        viewPager.setEnabled(false);
        // With position 0 and five images the label reads "1/5"; onPageSelected rewrites it on
        // every page change.
        pageText.setText((position + 1) + "/" + size);
    }

    /**
     * 在友盟中统计该界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onResume here pair with onPageEnd and onPause in onPause, so Umeng
        // measures time spent on this screen.
        MobclickAgent.onPageStart(TAG_UMENT); //统计页面
        MobclickAgent.onResume(this); //统计时长
    }

    /**
     * 在友盟中移除该界面
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // 每当页面切换的时候，重新设置currentPage的文本内容
        pageText.setText((position + 1) + "/" + size);
    }

    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Uses the activity's size, which equals the number of loaded paths.
            return size;
        }

        /**
         * 是否为同一张图片
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        /**
         * 每次更换图片是时候都会执行这个方法
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page decodes its file at full resolution. A null decode falls back to
            // empty_photo, and an OutOfMemoryError leaves the page blank but still adds it.
            String imagePath = imgUrlList.get(position);//图片路径

            View view = LayoutInflater.from(ImageDetailsActivity.this).inflate(R.layout.zoom_image_layout, null);
            try {
                ZoomImageView imageView = (ZoomImageView) view.findViewById(R.id.zoom_image_view);
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.empty_photo);
                }
                imageView.setImageBitmap(bitmap);
            } catch (OutOfMemoryError e) {
            }
            container.addView(view);
            return view;
        }

        /**
         * 每次删除图片都会执行这个方法
         */
        @Override
        public void destroyItem(ViewGroup arg0, int position, Object arg2) {
            // Removes the same view that instantiateItem added and returned as the key.
            arg0.removeView((View) arg2);
        }
    }

}
