package com.weldarix.newweaponmods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the app as the launcher does: through the launch intent for its package. */
    static Activity start() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void listsTheCatalogueInOrder() throws Exception {
        ListView modsList = start().findViewById(R.id.mods_list);

        assertEquals(12, modsList.getCount());
        assertEquals("Terraria Weapons V2 Addon", modsList.getItemAtPosition(0));
        assertEquals("Meat Weapons Addon", modsList.getItemAtPosition(11));
    }
}
