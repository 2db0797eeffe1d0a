/*
 * Checks that the themes named in the manifest resolve. It compares the application and launcher
 * activity theme IDs, then applies the application theme to a new Theme and checks that
 * windowActionBar resolves to 0.
 */
package com.galraRex.kamengApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void manifestThemesResolve() throws Exception {
        assertEquals(R.style.Theme_KamengApp, app.getApplicationInfo().theme);
        // The Activity is named by a string, so renaming the class makes this lookup fail.
        assertEquals(R.style.AppTheme_Launcher, app.getPackageManager()
                .getActivityInfo(new ComponentName(app, "com.galraRex.kamengApp.ui.SplashActivity"), 0).theme);
        Theme theme = res.newTheme();
        theme.applyStyle(app.getApplicationInfo().theme, true);
        TypedValue v = new TypedValue();
        // Passing true follows attribute references through the parent styles until a value is
        // found.
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.windowActionBar, v, true));
        assertEquals(0, v.data);  // NoActionBar, inherited from AppCompat through Base.Theme.KamengApp
    }
}
