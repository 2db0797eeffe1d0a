package com.galraRex.kamengApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    private void assertNames(int id, String type, String name) {
        assertEquals(type + "/" + name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
    }

    @Test
    public void handWrittenIdsNameTheirResources() {
        assertNames(R.string.app_name, "string", "app_name");
        assertNames(R.string.hello_blank_fragment, "string", "hello_blank_fragment");
        assertNames(R.style.Theme_KamengApp, "style", "Theme.KamengApp");
        assertNames(R.style.Base_Theme_KamengApp, "style", "Base.Theme.KamengApp");
        assertNames(R.style.AppTheme_Launcher, "style", "AppTheme.Launcher");
        assertNames(com.galrarex.lib_base.R.style.AppTheme, "style", "AppTheme");
        assertNames(R.xml.backup_rules, "xml", "backup_rules");
        assertNames(R.xml.data_extraction_rules, "xml", "data_extraction_rules");
        assertNames(R.xml.file_paths, "xml", "file_paths");
        assertNames(R.xml.network_security_config, "xml", "network_security_config");
        assertNames(R.mipmap.ic_launcher, "mipmap", "ic_launcher");
        assertEquals("卡盟", res.getString(R.string.app_name));
        // library ids after the attr/anim type swap
        assertNames(androidx.appcompat.R.anim.abc_fade_in, "anim", "abc_fade_in");
        assertNames(androidx.appcompat.R.attr.colorPrimary, "attr", "colorPrimary");
    }

    @Test
    public void everyResourceOfAFieldsNameHasTheFieldsValue() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.galrarex.lib_base.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    int found = res.getIdentifier(f.getName(), type.getSimpleName(), app.getPackageName());
                    if (found != 0) assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), found);
                }
            }
        }
    }

    @Test
    public void manifestThemesResolve() throws Exception {
        assertEquals(R.style.Theme_KamengApp, app.getApplicationInfo().theme);
        assertEquals(R.style.AppTheme_Launcher, app.getPackageManager()
                .getActivityInfo(new ComponentName(app, "com.galraRex.kamengApp.ui.SplashActivity"), 0).theme);
        Theme theme = res.newTheme();
        theme.applyStyle(app.getApplicationInfo().theme, true);
        TypedValue v = new TypedValue();
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.windowActionBar, v, true));
        assertEquals(0, v.data);  // NoActionBar, inherited from AppCompat through Base.Theme.KamengApp
    }

    @Test
    public void appSetsBothAppGlobals() {
        assertSame(App.class, app.getClass());
        assertSame(app, com.galrarex.lib_base.app.AppGlobals.getApplication());
        assertSame(app, com.galrarex.lib_net.app.AppGlobals.getApplication());
    }
}
