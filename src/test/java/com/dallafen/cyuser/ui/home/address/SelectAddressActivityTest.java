/*
 * Robolectric tests of address picking. Each screen is built from a crafted or captured intent,
 * posted callbacks run when the main looper is idled, and results are passed back by hand with
 * receiveResult. The expected names and counts come from the place and history data that the map,
 * geocoder and history server read.
 */
package com.dallafen.cyuser.ui.home.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.dallafen.cyuser.R;
import com.dallafen.cyuser.ui.home.HomeActivity;
import com.dallafen.cyuser.ui.home.model.AddressModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.*;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

	@Test
	public void homePicksCityPlaceThroughAddressDetail() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		click(home, R.id.tv_send);
		IntentForResult toPicker = shadowOf(home).getNextStartedActivityForResult();
		SelectAddressActivity picker = start(SelectAddressActivity.class, toPicker.intent);
		// The summary is the first row's name and the row count: a city-only model lists five
		// places, the first named 杭州.
		assertEquals("杭州 5", shown(picker));
		IntentForResult toDetail = tap(picker);
		// With geo set, tapping a place opens the detail screen with request code 106 instead of
		// returning.
		assertEquals(106, toDetail.requestCode);
		AddressActivity detail = start(AddressActivity.class, toDetail.intent);
		((TextView) detail.findViewById(R.id.et_detail)).setText("3号楼");
		click(detail, R.id.tv_confirm);
		shadowOf(picker).receiveResult(toDetail.intent, RESULT_OK, shadowOf(detail).getResultIntent());
		shadowOf(home).receiveResult(toPicker.intent, RESULT_OK, shadowOf(picker).getResultIntent());
		// POI 杭州 plus detail 3号楼, shown in tvSend because the request code was 0.
		assertEquals("杭州3号楼", text(home, R.id.tv_send));
	}

	@Test
	public void nearbyPlacesFollowTheMapInTheModelCityAndReturnForCoordinates() {
		SelectAddressActivity picker = open(0, true);
		// Each move re-lists places near the map centre: one near this point, none near the next.
		moveMap(picker, 30.2908, 120.2129);
		assertEquals("杭州东站 1", shown(picker));
		assertSame(picker.findViewById(R.id.mapView), picker.mMapView);
		moveMap(picker, 30.5, 120.5);
		assertEquals("", shown(picker));
		click(picker, R.id.iv_to_location);
		assertEquals("杭州 5", shown(picker));
		// A point outside 杭州市 should toast and clear the list.
		moveMap(picker, 31.24, 121.49);
		assertEquals("不在当前城市,无法获取地点", getTextOfLatestToast());
		assertEquals("", shown(picker));
		// Without geo, a tap returns the place directly, with from set to 1.
		tap(picker = open(0, false));
		assertEquals("武林广场 30.2717 1", result(picker));
	}

	@Test
	public void searchReturnsPlaceFoundAndBackCloses() {
		SelectAddressActivity picker = open(0, true);
		click(picker, R.id.iv_search);
		IntentForResult next = shadowOf(picker).getNextStartedActivityForResult();
		SearchAddressActivity search = start(SearchAddressActivity.class, next.intent);
		TextView keyword = search.findViewById(R.id.et_search);
		click(search, R.id.tv_search);
		keyword.setText("雷峰塔");
		click(search, R.id.tv_search);
		assertTrue(showedToast("请输入地址") && showedToast("未找到该地点") && !search.isFinishing());
		keyword.setText("武林广场");
		click(search, R.id.tv_search);
		shadowOf(picker).receiveResult(next.intent, RESULT_OK, shadowOf(search).getResultIntent());
		// A search hit comes back with from 0 and the geocoded latitude.
		assertEquals("武林广场 30.2717 0", result(picker));
		click(picker = open(0, true), R.id.iv_back);
		assertTrue(picker.isFinishing());
	}

	@Test
	public void historyListsSignedInUserEntriesOfTypeAndCity() throws Exception {
		SelectAddressActivity picker = open(0, true);
		click(picker, R.id.ll_right);
		assertEquals("请先登录", getTextOfLatestToast());
		signIn("u1");
		// The first load is expected to fail; tapping the message, which is child 1 of the
		// LoadingLayout wrapping the list, retries.
		assertEquals("加载失败，点击重试", history(picker));
		((ViewGroup) list(picker).getParent()).getChildAt(1).performClick();
		// User u1 has two type-0 entries, the first named 武林广场.
		assertEquals("武林广场 2", history(picker));
		click(picker, R.id.ll_left);
		assertEquals("杭州 5", shown(picker));
		assertEquals("寄件地址", text(picker, R.id.tv_title));
		picker = open(1, false);
		assertEquals("收件地址", text(picker, R.id.tv_title));
		// Type 1 lists u1's other entry, and a tap returns it with its stored latitude and from 1.
		assertEquals("杭州东站 1", history(picker));
		tap(picker);
		assertEquals("杭州东站 30.2908 1", result(picker));
		signIn("u9");
		assertEquals("暂无数据", history(open(0, true)));
	}

	/**
	 * Mirrors HomeActivity's model but with fixed coordinates and a chosen geo flag.
	 */
	private static SelectAddressActivity open(int type, boolean geo) {
		AddressModel model = new AddressModel();
		model.setType(type);
		model.setCity("杭州市");
		model.setGeo(geo);
		model.setLatitude(30.2717);
		model.setLongitude(120.1637);
		return start(SelectAddressActivity.class, new Intent().putExtra("model", model));
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setClass retargets the intent to the screen; idling afterwards delivers callbacks posted
		// during setup, such as geocoder answers.
		T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
		idleMainLooper();
		return activity;
	}

	private static void signIn(String uid) {
		// Writes the same preferences key that UserInfoUtils reads; commit is synchronous, so the
		// next login check sees it.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("uid", uid).commit();
	}

	//点常用，等历史地址（至多5秒）：列表或提示
	private static String history(Activity picker) throws InterruptedException {
		TextView message = (TextView) ((ViewGroup) list(picker).getParent()).getChildAt(1);
		click(picker, R.id.ll_right);
		// Re-clicks every 50 ms, up to 100 times, while the failure prompt stays.
		for (int i = 0; i < 100 && message.getText().toString().startsWith("加载失败"); i++) {
			Thread.sleep(50);
			click(picker, R.id.ll_right);
		}
		return message.isShown() ? message.getText().toString() : shown(picker);
	}

	private static void moveMap(Activity picker, double latitude, double longitude) {
		MapView map = picker.findViewById(R.id.mapView);
		// The BaiduMap here posts start, change and finish to the main looper, and idling delivers
		// them.
		map.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17f));
		idleMainLooper();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idleMainLooper();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static RecyclerView list(Activity picker) {
		return picker.findViewById(R.id.address_list);
	}

	private static String shown(Activity picker) {
		int count = list(picker).getAdapter().getItemCount();
		// An empty list gives an empty string; otherwise the result looks like 杭州东站 1.
		return count == 0 ? "" : ((TextView) list(picker).getChildAt(0).findViewById(R.id.tv_name)).getText() + " " + count;
	}

	private static IntentForResult tap(Activity picker) {
		list(picker).getChildAt(0).performClick();
		// Null when the tap finished the picker instead of starting another screen.
		return shadowOf(picker).getNextStartedActivityForResult();
	}

	//关闭并返回："地点+详情 纬度 from"
	private static String result(Activity picker) {
		assertTrue(picker.isFinishing());
		assertEquals(RESULT_OK, shadowOf(picker).getResultCode());
		Intent data = shadowOf(picker).getResultIntent();
		AddressModel model = (AddressModel) data.getSerializableExtra("model");
		// For example, POI 武林广场, an empty detail, latitude 30.2717 and from 1 give 武林广场 30.2717 1.
		return model.getPOI() + model.getPOI_info() + " " + model.getLatitude() + " " + data.getIntExtra("from", 0);
	}
}
