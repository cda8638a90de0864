/*
 * Builds a RecleViewBaseAdapter over three setting rows of title, two-content and toggle type, and
 * lays a RecyclerView out at a fixed 480x800 so that it creates the row views. It then checks each
 * row's text and that a row tap and a toggle tap reach their callbacks with the right positions.
 */
package com.calratro.getfitone.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.activity.callback.OnRecycleViewToggleCallback;
import com.calratro.getfitone.modle.SettingItemContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A settings list shows one row per SettingItemContent, in its type's layout, and reports taps by position. */
@RunWith(RobolectricTestRunner.class)
public class RecleViewBaseAdapterTest {
    /**
     * Both callbacks append to one list, so a single string comparison checks their order and
     * their arguments together.
     */
    private final List<String> taps = new ArrayList<>();

    @Test
    public void buildsRowsFromItemsAndReportsTaps() {
        Context context = RuntimeEnvironment.getApplication();
        List<SettingItemContent> items = new ArrayList<>();
        items.add(new SettingItemContent.Builder().setItemType(ListItemType.ITEM_TITLE).setTitle("More").build());
        items.add(new SettingItemContent.Builder().setItemType(ListItemType.ITEM_2CONTENT)
                .setImg(R.drawable.sp_level_3_normal).setContent0("Version").setContent1("1.0").build());
        items.add(new SettingItemContent.Builder().setItemType(ListItemType.ITEM_TOGGLE)
                .setImg(R.drawable.connect_success_pair).setContent0("Pair").setCheck(false).build());
        RecleViewBaseAdapter adapter = new RecleViewBaseAdapter(context, items);
        adapter.setBleItemOnclick(new OnRecycleViewClickCallback() {
            @Override
            public void OnRecycleViewClick(int position) {
                taps.add("row " + position);
            }
        });
        adapter.setToggleOnclick(new OnRecycleViewToggleCallback() {
            @Override
            public void OnRecycleViewToggleClick(int position, boolean isChecked) {
                taps.add("toggle " + position + " " + isChecked);
            }
        });
        // Without measure and layout the RecyclerView creates no child views, and getChildCount
        // would be zero.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new DividerItemDecoration(context, 1, false));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // All three rows fit in 800 px, so each item has a laid-out child at its own index.
        assertEquals(3, list.getChildCount());
        assertEquals("More", ((TextView) list.getChildAt(0).findViewById(R.id.setting_list_title)).getText().toString());
        assertEquals("1.0", ((TextView) list.getChildAt(1).findViewById(R.id.setting_list_content_1)).getText().toString());
        View pairRow = list.getChildAt(2);
        // The paired row hides its arrow.
        assertEquals(View.INVISIBLE, pairRow.findViewById(R.id.item_connnect_toggle_arrow).getVisibility());
        // The two-content row sits at position 1 and reports it through the row callback.
        list.getChildAt(1).performClick();
        // The toggle starts unchecked, so clicking it reports position 2 with true.
        pairRow.findViewById(R.id.item_connnect_toggle).performClick();
        assertEquals("[row 1, toggle 2 true]", taps.toString());
    }
}
