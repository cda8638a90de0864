/*
 * Adds two drink records to the watch, reads them through BluetoothService, and expects the drink
 * screen to list them with one adapter item per record.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertEquals;

import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrinkActivityTest extends ConnectedWatch {
    @Test
    public void listsTheRecordsReadFromTheWatch() {
        watch.addDrink(1, 20, 0, 90, 2, true);
        watch.addDrink(2, 21, 0, 60, 3, false);
        // The bound flag is cleared before readData runs, so the read takes place with the watch
        // unbound.
        SpUtil.saveBoolean(context, "ble_is_binder", false);
        service.readData();
        idle();

        DrinkActivity activity = Robolectric.buildActivity(DrinkActivity.class).setup().get();
        assertEquals(2, activity.drinkAdaper.getItemCount());
    }
}
