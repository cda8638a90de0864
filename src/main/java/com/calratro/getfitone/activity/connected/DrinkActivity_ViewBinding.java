/*
 * Binds DrinkActivity's fields after the base binding has done its own: the required drink_list
 * view is looked up as a RecyclerView, and the drink title string is read from the source view's
 * resources. unbind clears the view field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.calratro.getfitone.activity.connected;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class DrinkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DrinkActivity target;

    @UiThread
    public DrinkActivity_ViewBinding(DrinkActivity target) {
        // Without a given source view, lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrinkActivity_ViewBinding(DrinkActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mDrinkRecycleView = Utils.findRequiredViewAsType(source, R.id.drink_list, "field 'mDrinkRecycleView'", RecyclerView.class);

        Resources res = source.getContext().getResources();
        target.mStrHeadTitle = res.getString(R.string.head_title_drink);
    }

    @Override
    public void unbind() {
        DrinkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDrinkRecycleView = null;

        super.unbind();
    }
}
