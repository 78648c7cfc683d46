/*
 * Checks FunSupport's device flow through a single listener: a status request for a serial, then a
 * login, then a config read. Each result is delivered on the main looper. setUp sets the
 * elnoren.cameras system property before init and registers a Recorder, which keeps statuses and
 * event strings in call order. tearDown removes both, so neither the singleton's listener nor the
 * JVM property carries into other tests. A serial listed in the property comes back online and any
 * other comes back offline.
 */
package com.elnoren.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elnoren.support.models.FunDevStatus;
import com.elnoren.support.models.FunDevType;
import com.elnoren.support.models.FunDevice;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FunSupportTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a recorder with empty
     * lists.
     */
    private final Recorder mRecorder = new Recorder();

    @Before
    public void setUp() {
        // Set before init. The tests expect CAM-B2, which is listed, to come back online and an
        // unlisted serial offline.
        System.setProperty("elnoren.cameras", "CAM-A1,CAM-B2");
        FunSupport.getInstance().init(RuntimeEnvironment.getApplication());
        // Registered the way LiveActivity does: once, as a device listener only.
        FunSupport.getInstance().registerOnFunDeviceListener(mRecorder);
    }

    @After
    public void tearDown() {
        // FunSupport is a singleton, so a recorder left registered would go on collecting during
        // later tests.
        FunSupport.getInstance().removeOnFunDeviceListener(mRecorder);
        System.clearProperty("elnoren.cameras");
    }

    @Test
    public void knownSerialGoesFromStatusThroughLoginToConfig() {
        FunSupport fun = FunSupport.getInstance();
        fun.requestDeviceStatus(FunDevType.EE_DEV_SMALLEYE, "CAM-B2");
        // Replies are posted to the main looper, so idling it delivers them before the lists are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        FunDevice reported = mRecorder.status.get(0);
        assertEquals("CAM-B2", reported.getDevSn());
        assertSame(FunDevStatus.STATUS_ONLINE, reported.devStatus);

        reported.loginName = "admin";
        reported.loginPsw = "";
        // findDeviceById must return the very object that was reported, so the credentials set on
        // it are the ones used at login.
        FunDevice device = fun.findDeviceById(reported.getId());
        assertSame(reported, device);
        fun.requestDeviceLogin(device);
        shadowOf(Looper.getMainLooper()).idle();
        // The login event arrives even though the recorder was registered only as a device
        // listener.
        assertEquals("login ok", mRecorder.events.get(0));
        assertTrue(device.hasLogin() && device.hasConnected());

        fun.requestDeviceConfig(device, "SystemInfo");
        shadowOf(Looper.getMainLooper()).idle();
        // events keeps call order, so the config result is the second entry, after the login.
        assertEquals("config ok SystemInfo", mRecorder.events.get(1));
    }

    @Test
    public void unknownSerialIsReportedOffline() {
        FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_SMALLEYE, "CAM-ZZ");
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown serial still produces a status report, and that report carries the serial.
        assertEquals("CAM-ZZ", mRecorder.status.get(0).getDevSn());
        assertSame(FunDevStatus.STATUS_OFFLINE, mRecorder.status.get(0).devStatus);
    }

    /** Implements both listener interfaces, as LiveActivity does. */
    private static class Recorder implements OnFunDeviceListener, OnFunDeviceOptListener {
        final List<FunDevice> status = new ArrayList<>();
        /**
         * Login and config outcomes are kept as short strings, so one assert checks both their
         * kind and their order.
         */
        final List<String> events = new ArrayList<>();

        @Override public void onDeviceStatusChanged(FunDevice funDevice) { status.add(funDevice); }
        @Override public void onDeviceLoginSuccess(FunDevice funDevice) { events.add("login ok"); }
        @Override public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) { events.add("login failed"); }
        @Override public void onDeviceGetConfigSuccess(FunDevice funDevice, String name, int seq) {
            events.add("config ok " + name);
        }
        @Override public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) { events.add("config failed"); }
        /**
         * Callbacks these tests do not check are left empty.
         */
        @Override public void onDeviceListChanged() { }
        @Override public void onDeviceAddedSuccess() { }
        @Override public void onDeviceAddedFailed(Integer errCode) { }
        @Override public void onDeviceRemovedSuccess() { }
        @Override public void onDeviceRemovedFailed(Integer errCode) { }
        @Override public void onAPDeviceListChanged() { }
        @Override public void onLanDeviceListChanged() { }
        @Override public void onDeviceSetConfigSuccess(FunDevice funDevice, String configName) { }
        @Override public void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode) { }
        @Override public void onDeviceChangeInfoSuccess(FunDevice funDevice) { }
        @Override public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) { }
        @Override public void onDeviceOptionSuccess(FunDevice funDevice, String option) { }
        @Override public void onDeviceOptionFailed(FunDevice funDevice, String option, Integer errCode) { }
        @Override public void onDeviceFileListChanged(FunDevice funDevice) { }
        @Override public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas) { }
    }
}
