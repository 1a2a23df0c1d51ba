/*
 * Checks under Robolectric that the manifest's application is the TSoftApplication singleton and
 * has an rx bus. It also checks that the remote config defaults file yields version_code 5.
 */
package com.brivinia.tsoftpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationStartsFromTheManifestWithConfigAndBus() {
        TSoftApplication app = (TSoftApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TSoftApplication.getInstance());
        assertNotNull(TSoftApplication.Companion.getRxBus());
        // The defaults are applied first, so getLong reads the value from that file.
        TSoftApplication.Companion.getRemoteConfig().setDefaults(R.xml.remote_config_defaults);
        assertEquals(5L, TSoftApplication.Companion.getRemoteConfig().getLong("version_code"));
    }
}
