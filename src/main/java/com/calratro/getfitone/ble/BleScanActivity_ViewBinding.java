/*
 * Binds the scan activity's swipe layout, recycler view, help-icon click handler and four string
 * resources into its fields, and clears them again in unbind. The one-argument constructor passes
 * the window's decor view as the view to search. The base binding is set up first, then this
 * class's own fields.
 */
package com.calratro.getfitone.ble;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class BleScanActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Used by unbind to clear the activity's view fields. Set to null on the first unbind, so a
     * second call throws.
     */
    private BleScanActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View toBleScanHelpView;

    @UiThread
    public BleScanActivity_ViewBinding(BleScanActivity bleScanActivity) {
        this(bleScanActivity, bleScanActivity.getWindow().getDecorView());
    }

    @UiThread
    public BleScanActivity_ViewBinding(final BleScanActivity bleScanActivity, View view) {
        super(bleScanActivity, view);
        this.target = bleScanActivity;
        bleScanActivity.mSwipefreshlayout = Utils.findRequiredViewAsType(view, R.id.bleconnect_swipeRefreshLayout, "field 'mSwipefreshlayout'", SwipeRefreshLayout.class);
        bleScanActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.bleconnect_itemsRecyclerView, "field 'mRecycleView'", RecyclerView.class);
        // If the id is missing from the layout, the failure message names toBleScanHelp.
        this.toBleScanHelpView = Utils.findRequiredView(view, R.id.head_img_right, "method 'toBleScanHelp'");
        // The debouncing listener ignores taps that come before the previous click has been
        // handled, so a double tap opens help only once.
        this.toBleScanHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bleScanActivity.toBleScanHelp();
            }
        });
        // Only the view fields and the listener are cleared in unbind. These string fields keep
        // their values.
        Resources resources = view.getContext().getResources();
        bleScanActivity.mStrHeadTitle = resources.getString(R.string.head_title_bleconnect);
        bleScanActivity.mStrLastConnect = resources.getString(R.string.ble_connect_last_disconnect);
        bleScanActivity.mBinderDevice = resources.getString(R.string.bleconnected_item_pairaccount);
        bleScanActivity.mCannotFindServer = resources.getString(R.string.ble_connect_cannot_find_server);
    }

    @Override
    public void unbind() {
        BleScanActivity bleScanActivity = this.target;
        if (bleScanActivity != null) {
            this.target = null;
            bleScanActivity.mSwipefreshlayout = null;
            bleScanActivity.mRecycleView = null;
            // Removing the listener drops the view's hold on the anonymous listener, which
            // captures the activity.
            this.toBleScanHelpView.setOnClickListener(null);
            this.toBleScanHelpView = null;
            // Base bindings are released after this class's own, the reverse of the order in the
            // constructor.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
