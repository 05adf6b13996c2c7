package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.miletix.filesgo.service.BaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrefsAndPropsTest {
    public static class CountingService extends BaseService {
        int inits;

        @Override
        public void init() {
            inits++;
        }

        @Override
        public void onAction(String action, Intent intent) {
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void agreementSavedThroughPrefUtilsOpensTheServices() {
        Intent agree = new Intent("com.miletix.filesgo.service.AGREE");
        CountingService service = Robolectric.buildService(CountingService.class, agree).create().get();
        service.onStartCommand(agree, 0, 1);
        assertEquals(0, service.inits);

        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        service.onStartCommand(agree, 0, 2);
        assertEquals(1, service.inits);
    }

    @Test
    public void cloudCopyInFilesDirWinsOverTheAssetDefault() throws Exception {
        ProductAdControl control = ProductAdControl.getInstance(app);
        assertFalse(control.isEnabled());
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "product_ad_control.prop"))) {
            out.write("enable=1\n");
        }
        assertTrue(control.isEnabled());
    }

    @Test
    public void readsWithoutContextAndFallsBackToCodeDefaults() {
        AppContext.init(app);
        assertEquals(2, PropUtils.get(null, "home_function_card.prop", "first_id", 9));
        assertEquals(7, PropUtils.getInt(app, "missing.prop", "k", 7));
        assertEquals(0.5f, PropUtils.getFloat(app, "w_c_i_d.prop", "share_link", 0.5f), 0f);
    }

    @Test
    public void setIntStoresTheValueAndTellsListeners() {
        AppContext.init(app);
        final List<String> changed = new ArrayList<>();
        AppContext.addPropListener(changed::add, "juhe_ads_config.prop");
        PropUtils.setInt(app, "juhe_ads_config.prop", "show_splash_ad", 1);
        assertEquals(1, PropUtils.getInt(app, "juhe_ads_config.prop", "show_splash_ad", 0));
        assertEquals("juhe_ads_config.prop", changed.get(0));
    }

    @Test
    public void startupStagesRunByTheProcessTheAppIsIn() {
        DefaultPolicy policy = new DefaultPolicy();
        AppContext.init(app, 1, "1.0", false, app.getPackageName() + ":remote", 35, 2);
        assertTrue(policy.shouldRun("crash", Stage.APPLICATION_CREATE, 2));
        assertFalse(policy.shouldRun("crash", Stage.APPLICATION_CREATE, 1));
        AppContext.init(app, 1, "1.0", false, app.getPackageName(), 35, 1);
        assertTrue(policy.shouldRun("crash", Stage.APPLICATION_CREATE, 1));
        assertFalse(policy.shouldRun("crash", Stage.APPLICATION_CREATE, 2));
    }
}
