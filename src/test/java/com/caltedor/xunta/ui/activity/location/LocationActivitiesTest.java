/*
 * Drives ShowDialogActivity and ViewLocationActivity under Robolectric against an AppServer bound
 * to base_url, checking toasts, dialogs, saved settings, started routes and the map's status and
 * markers. Each test gets a fresh server; reset stops it, runs pending main-looper work and
 * destroys ARouter, so routes from addRoute don't carry over. Replies arrive on Retrofit threads
 * and reach the UI through postValue, so tests wait with idleUntil.
 */
package com.caltedor.xunta.ui.activity.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.caltedor.xunta.R;
import com.caltedor.xunta.event.UpdataSosPhoneEvent;
import com.caltedor.xunta.stubs.AppServer;
import com.caltedor.xunta.utils.JumpUtils;
import com.caltedor.xunta.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationActivitiesTest {
    /**
     * These are phone-shaped usernames: start saves ME as the current user, while FRIEND and
     * STRANGER exist on the server only when a test adds them.
     */
    static final String ME = "13800000001", FRIEND = "13800000002", STRANGER = "13800000003";
    AppServer server;
    int sosEvents;
    /**
     * Set by startLocation so tests can drive pause, resume and destroy.
     */
    ActivityController<ViewLocationActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Binds the host and port of base_url, so the app's Retrofit calls reach this server.
        server = new AppServer(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    @After
    public void reset() {
        server.stop();
        idle();
        ARouter.getInstance().destroy();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds, idling the looper each round so posted
     * values run, then fails if done is still false.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void addRoute(String path) {
        // Maps the path to a plain Activity in the group named by its first segment, such as
        // member for /member/pay, so navigation starts an intent that getNextStartedActivity
        // returns.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, path.split("/")[1], -1, 0)));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    ShowDialogActivity start(Integer type) {
        // Saved before the activity starts so that it sees ME as the logged-in user; a null type
        // leaves the extra out.
        SPUtils.setParam("username", ME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDialogActivity.class);
        if (type != null) intent.putExtra("type", type);
        return Robolectric.buildActivity(ShowDialogActivity.class, intent).setup().get();
    }

    static void confirm(ShowDialogActivity activity, String phone) {
        activity.etPhone.setText(phone);
        click(activity.tvComfirm);
    }

    static String prompt() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt)).getText().toString();
    }

    @Test
    public void serviceContactIsCopiedAndCloseFinishes() {
        // Type 2 shows the service email, and confirm copies it to the clipboard.
        ShowDialogActivity activity = start(2);
        String email = activity.getString(R.string.service_email);
        assertEquals(email, activity.tvKefu.getText().toString());
        click(activity.tvComfirm);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(email, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服邮箱已复制", ShadowToast.getTextOfLatestToast());
        click(activity.ivClose);
        assertTrue(activity.isFinishing());
    }

    /**
     * Registered only around the saving confirm, so sosEvents counts that post alone.
     */
    @Subscribe
    public void on(UpdataSosPhoneEvent event) {
        sosEvents++;
    }

    @Test
    public void sosPhoneIsSavedAndAnnounced() {
        ShowDialogActivity activity = start(1);
        assertEquals("修改紧急联系电话", activity.tvTitle.getText().toString());
        // An empty phone keeps the dialog open and shows a toast.
        confirm(activity, "");
        assertEquals("输入手机号码才能保存", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        EventBus.getDefault().register(this);
        // A valid number is saved under helpphone, announced once and closes the activity.
        confirm(activity, "13912345678");
        EventBus.getDefault().unregister(this);
        assertEquals("13912345678", SPUtils.getParam("helpphone", ""));
        assertEquals(1, sosEvents);
        assertTrue(activity.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addFriendChecksNumberThenPaysOrAsksServer() throws Exception {
        server.addUser(STRANGER);
        addRoute(JumpUtils.PAY);
        ShowDialogActivity activity = start(null);
        assertEquals("定位手机号码", activity.tvTitle.getText().toString());
        // Empty and too-short numbers are rejected locally; reset clears the earlier toast so each
        // check sees a fresh one.
        for (String bad : new String[]{"", "12345"}) {
            ShadowToast.reset();
            confirm(activity, bad);
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        }
        confirm(activity, ME);
        assertEquals("不能添加自己好友", ShadowToast.getTextOfLatestToast());
        // With isToll defaulting to true and isVip to false, a valid stranger opens the pay route
        // instead of calling the server.
        confirm(activity, STRANGER);
        assertTrue(shadowOf(activity.getApplication()).getNextStartedActivity() != null);
        // Gives a stray request 300 ms to land before asserting that none was sent.
        Thread.sleep(300);
        assertFalse(server.hasRequest(ME, STRANGER));
        // As a VIP the same number reaches the server, which records the request, and the success
        // prompt appears.
        SPUtils.setParam("isVip", true);
        confirm(activity, STRANGER);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(server.hasRequest(ME, STRANGER));
        assertEquals("您的好友请求已经发送成功", prompt());
    }

    @Test
    public void serverAnswersShowResultDialogs() throws Exception {
        // isToll false skips payment and titles the dialog 添加好友 instead of 定位手机号码.
        SPUtils.setParam("isToll", false);
        server.addUser(FRIEND);
        server.addFriends(ME, FRIEND);
        ShowDialogActivity activity = start(null);
        assertEquals("添加好友", activity.tvTitle.getText().toString());
        // An unregistered number gets check 0 and the not-registered dialog.
        confirm(activity, "13800000009");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("对方还未注册本软件，需要先邀请对方注册本软件才可添加定位", prompt());
        Dialog notRegistered = ShadowDialog.getLatestDialog();
        click(notRegistered.findViewById(R.id.iv_close));
        assertFalse(notRegistered.isShowing());
        confirm(activity, FRIEND);
        // Waits for a different dialog, because the first stays the latest until the reply
        // arrives.
        idleUntil(() -> ShadowDialog.getLatestDialog() != notRegistered);
        assertEquals("对方已经是您的好友，可在好友列表里面查看", prompt());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverDownToastsMessage() throws Exception {
        SPUtils.setParam("isToll", false);
        // A stopped server makes the call fail, so the onFailure message is toasted.
        server.stop();
        confirm(start(null), STRANGER);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    ViewLocationActivity startLocation() {
        // listBean is passed as a JSON string, the form that withObject extras take.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewLocationActivity.class)
                .putExtra("listBean", "{\"friendUsername\":\"" + FRIEND + "\"}");
        controller = Robolectric.buildActivity(ViewLocationActivity.class, intent);
        return controller.setup().get();
    }

    static String ymd(long millis) {
        // Uses the same yyyy-MM-dd form as DateUtil.getToday, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(millis));
    }

    static String day(int year, int month, int date) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, date);
    }

    BaiduMap startAtNewestLocation() throws Exception {
        // Times 1000, 2000 and 1500 are added out of order; the server's TreeMap returns the
        // highest time, so the point at 2000 is the expected centre.
        server.addLocation(FRIEND, 1000, "30.0", "120.0");
        server.addLocation(FRIEND, 2000, "31.2304", "121.4737");
        server.addLocation(FRIEND, 1500, "29.0", "119.0");
        BaiduMap map = startLocation().bmapView.getMap();
        // The status is set once the location reply has been applied to the map.
        idleUntil(() -> map.mapStatus != null);
        return map;
    }

    /**
     * Expects exactly one marker, the centre at the newest point with zoom 18, and the marker at
     * the centre.
     */
    static void assertOneMarkerAtNewest(BaiduMap map) {
        assertEquals(1, map.overlays.size());
        LatLng at = map.mapStatus.target, marker = ((MarkerOptions) map.overlays.get(0)).position;
        // Doubles print as parsed, so "31.2304" stays 31.2304, and the float zoom 18 prints as
        // 18.0.
        assertEquals("31.2304,121.4737,18.0", at.latitude + "," + at.longitude + "," + map.mapStatus.zoom);
        assertEquals(at.latitude + "," + at.longitude, marker.latitude + "," + marker.longitude);
    }

    @Test
    public void showsTodayAndCentresOnNewestLocation() throws Exception {
        BaiduMap map = startAtNewestLocation();
        assertEquals(ymd(System.currentTimeMillis()), controller.get().tvTime.getText().toString());
        assertOneMarkerAtNewest(map);
    }

    @Test
    public void noLocationToastsServerMessage() throws Exception {
        // FRIEND has no records, so the server fails with its message and the activity toasts it.
        startLocation();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无位置记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationButtonRecentresWithOneMarker() throws Exception {
        BaiduMap map = startAtNewestLocation();
        // Cleared so that only the button can set it again; the check follows the click with no
        // wait for the server, and a single marker shows the first one isn't duplicated.
        map.mapStatus = null;
        click(controller.get().findViewById(R.id.iv_location));
        assertOneMarkerAtNewest(map);
    }

    static DatePickerDialog openPicker(ViewLocationActivity activity) {
        // The latest dialog is the platform DatePickerDialog that the mypicker builder creates.
        click(activity.findViewById(R.id.ll_select_data));
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    static String shown(DatePickerDialog dialog) {
        DatePicker picker = dialog.getDatePicker();
        // The picker's month is 0-based, hence the + 1.
        return day(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    @Test
    public void datePickerOpensOnShownDateUpToTodayAndSetsChoice() {
        ViewLocationActivity activity = startLocation();
        String today = activity.tvTime.getText().toString();
        DatePickerDialog dialog = openPicker(activity);
        // Opens on the shown date, and the max date, the end of today, still formats as today.
        assertEquals(today, shown(dialog));
        assertEquals(today, ymd(dialog.getDatePicker().getMaxDate()));
        dialog.cancel();
        assertEquals(today, activity.tvTime.getText().toString());
        dialog = openPicker(activity);
        // Month index 0 is January, so confirming day 5 of 2020 shows 2020-01-05, and reopening
        // the picker starts there.
        dialog.getDatePicker().updateDate(2020, 0, 5);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2020-01-05", activity.tvTime.getText().toString());
        assertEquals("2020-01-05", shown(openPicker(activity)));
    }

    @Test
    public void queryPathHandsSelectedDayToPathPage() {
        addRoute(JumpUtils.VIEW_PATH);
        ViewLocationActivity activity = startLocation();
        click(activity.findViewById(R.id.iv_query_path));
        // The registered route lets navigation start an intent that carries the bean as JSON.
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        JsonObject bean = JsonParser.parseString(next.getStringExtra("viewPathBean")).getAsJsonObject();
        assertEquals(FRIEND, bean.get("friendUsername").getAsString());
        // The bean's year, 1-based month and date match the shown day.
        assertEquals(activity.tvTime.getText().toString(),
                day(bean.get("year").getAsInt(), bean.get("month").getAsInt(), bean.get("date").getAsInt()));
    }

    @Test
    public void backFinishesAndLifecycleReachesMap() {
        ViewLocationActivity activity = startLocation();
        // Takes the activity through pause and resume; back then finishes it, and destroy
        // completes.
        controller.pause().resume();
        click(activity.ivBack);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
