/*
 * Lets the user pick a place for a sending address (type 0) or a receiving address (type 1) from a
 * map or from saved history. The map centre is reverse geocoded, and the nearby places returned
 * fill the "nearby" list. Saved addresses are fetched through the presenter, filtered by city in
 * setAddress, and shown on the "common" tab. Tapping an entry writes it into the AddressModel from
 * the intent, then either returns that model or, when isGeo is true, opens AddressActivity. A
 * RESULT_OK from any page opened here is passed back to the caller unchanged.
 */
package com.dallafen.cyuser.ui.home.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jaeger.library.StatusBarUtil;
import com.dallafen.cyuser.R;
import com.dallafen.cyuser.UserApplication;
import com.dallafen.cyuser.base.BaseActivity;
import com.dallafen.cyuser.constant.Gps;
import com.dallafen.cyuser.ui.home.adapter.AddressAdapter;
import com.dallafen.cyuser.ui.home.adapter.HistoryAddressAdapter;
import com.dallafen.cyuser.ui.home.model.AddressModel;
import com.dallafen.cyuser.ui.home.model.HistoryAddressModel;
import com.dallafen.cyuser.ui.home.presenter.HistoryAddressPresenter;
import com.dallafen.cyuser.ui.home.view.HistoryAddressView;
import com.dallafen.cyuser.utils.LogUtils;
import com.dallafen.cyuser.utils.RxToast;
import com.dallafen.cyuser.utils.UserInfoUtils;
import com.dallafen.cyuser.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址选择页
 */
public class SelectAddressActivity extends BaseActivity implements HistoryAddressView{

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.address_list)
    RecyclerView addressList;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Places from the latest reverse geocode that kept any. Item clicks index into it by position,
     * so it must be the same list last given to addressAdapter.
     */
    private List<PoiInfo> data;
    /**
     * Stays null until setAddress runs. The common tab reads null as an error and an empty list as
     * "no entries".
     */
    private List<HistoryAddressModel> historyData;
    /**
     * Read from the "model" extra and changed in place by item clicks before being sent back as
     * the result.
     */
    private AddressModel addressModel;
    private int mType;//寄件地址type=0，收件地址为type=1

    //百度地图相关
    private BaiduMap mBaiduMap;
    /**
     * Map centre that last started a reverse geocode, compared in onMapStatusChangeFinish.
     */
    private LatLng currentStatus;
    /**
     * Point the map was last centred on, by a geocode result or initMap(model). The to-location
     * button animates back to it.
     */
    private LatLng convertLatLng;

    private AddressAdapter addressAdapter;
    private HistoryAddressAdapter historyAddressAdapter;
    private LoadingLayout loadingLayout;

    private HistoryAddressPresenter addressPresenter;

    //以下都是百度地图相关
    private GeoCoder geoCoder;

    //Geo搜索返回
    private OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        // Forward geocode of the city name started by loadData. A found location is reverse
        // geocoded to fill the nearby list, and the map animates there at zoom 17.
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            if (geoCodeResult != null) {
                convertLatLng = geoCodeResult.getLocation();
                if (convertLatLng != null) {
                    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                    reverseGeoCodeOption.location(convertLatLng);//经纬度

                    geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(convertLatLng, 17.0f);
                    mBaiduMap.animateMapStatus(statusUpdate);//移动到指定位置
                }
            }
        }

        // Each result replaces data with a fresh list. Places are kept only when the returned
        // address text contains the city in addressModel. Example: city "北京市" and address
        // "北京市海淀区…" shows the places; an address in another city shows a toast and an empty list.
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult != null) {
                data = new ArrayList<>();
                if (reverseGeoCodeResult.getPoiList() == null || reverseGeoCodeResult.getPoiList().size() == 0) {
                    //无数据
                    addressAdapter.setData(data);
                } else {
                    String currentCityName = addressModel.getCity();
                    if (reverseGeoCodeResult.getAddress().contains(currentCityName)) {
                        //如果是当前城市，附近地点显示
                        data = reverseGeoCodeResult.getPoiList();
                        addressAdapter.setData(data);
                    } else {
                        //不在当前城市
                        RxToast.normal("不在当前城市,无法获取地点");
                        data.clear();
                        addressAdapter.setData(data);
                    }
                }
            }
        }
    };
    //百度地图移动监听
    private BaiduMap.OnMapStatusChangeListener statusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            if (checkNetState()) {
            }
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Runs when a drag or animation settles, so the nearby list follows the map centre.
            LatLng target = mapStatus.target;
            // Compares object references, not coordinates. Storing target below makes the next
            // call compare against this centre.
            if (target != currentStatus) {
                //只有中心点变化，才会响应这个方法
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                option.location(target);
                geoCoder.reverseGeoCode(option);//Geo搜索
                currentStatus = target;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);

        // initMap and initGeoCoder must run before initView, because initView calls loadData,
        // which uses mBaiduMap and geoCoder. initList creates the adapter that the geocoder
        // callbacks write to.
        initMap();
        initGeoCoder();
        initView();
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the geocoder and the map view along with the activity.
        geoCoder.destroy();
        mMapView.onDestroy();
    }

    /**
     * 初始化首次显示地图界面
     */
    private void initMap() {
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);//LOGO在地图右下方
        mMapView.showScaleControl(false);//比例尺
        mMapView.showZoomControls(false);//缩小放大按钮
        mBaiduMap = mMapView.getMap();//获取当前map控制对象
        // 地图初始化
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapStatusChangeListener(statusChangeListener);//监听地图移动
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Both adapters serve the same RecyclerView. Only one is attached at a time, swapped by
        // the ll_left and ll_right clicks.
        addressAdapter = new AddressAdapter(addressList);
        addressList.setAdapter(addressAdapter);
        historyAddressAdapter = new HistoryAddressAdapter(addressList);
        addressAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (data.get(position) != null) {
                    Intent intent = new Intent();
                    addressModel.setPOI(data.get(position).name);
                    addressModel.setPOI_info("");
                    if (data.get(position).location != null) {
                        addressModel.setLatitude(data.get(position).location.latitude);
                        addressModel.setLongitude(data.get(position).location.longitude);
                    }
                    intent.putExtra("model", addressModel);
                    intent.putExtra("from", 1);
                    if (addressModel.isGeo()) {
                        intent.setClass(mActivity, AddressActivity.class);
                        mSwipeBackHelper.forward(intent, 106);//此页面返回需要关闭所有页面
                    } else {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        historyAddressAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Intent intent = new Intent();
                // History entries store latitude in CoordinateX and longitude in CoordinateY.
                // parseDouble throws NumberFormatException on a non-numeric value.
                addressModel.setPOI(historyData.get(position).getSendaddress());
                addressModel.setPOI_info("");
                addressModel.setCity(historyData.get(position).getCity());
                addressModel.setLatitude(Double.parseDouble(historyData.get(position).getCoordinateX()));
                addressModel.setLongitude(Double.parseDouble(historyData.get(position).getCoordinateY()));
                intent.putExtra("model", addressModel);
                intent.putExtra("from", 1);
                if (addressModel.isGeo()) {
                    intent.setClass(mActivity, AddressActivity.class);
                    mSwipeBackHelper.forward(intent, 106);//此页面返回需要关闭所有页面
                } else {
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 初始化地图数据以及中心点
     */
    private void initMap(AddressModel model) {
        // Used when isGeo is false: centres on the model's stored coordinates instead of geocoding
        // the city. It also reverse geocodes that point to fill the nearby list.
        convertLatLng = new LatLng(model.getLatitude(), model.getLongitude());

        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(convertLatLng);//经纬度

        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(convertLatLng, 17.0f);
        mBaiduMap.animateMapStatus(statusUpdate);//移动到指定位置
    }

    private void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 50, null);

        // The "model" extra is required; getType is called on it at once.
        addressModel = (AddressModel) getIntent().getSerializableExtra("model");

        mType = addressModel.getType();
        addressPresenter = new HistoryAddressPresenter();
        addressPresenter.attach(this);
        // Wraps the list so it can show loading, empty, error or content. Retry reruns loadData.
        loadingLayout = LoadingLayout.wrap(addressList);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    /**
     * 根据类型加载历史地址，并定位地图
     */
    private void loadData() {
        // History is requested only for a logged-in user, as one page of up to 999 entries. mType
        // picks the title and the Type filter; any other value sends no request and sets no title.
        if (UserApplication.getInstance().isLogin()) {
            Map<String, String> params = new HashMap<>();
            params.put("Uid", UserInfoUtils.getUid(mActivity));
            params.put("Pcount", "999");
            params.put("page", "1");
            if (mType == 0) {
                tvTitle.setText("寄件地址");
                params.put("Type", "出发地");
                addressPresenter.getHistoryAddress(params);
            } else if (mType == 1) {
                tvTitle.setText("收件地址");
                params.put("Type", "目的地");
                addressPresenter.getHistoryAddress(params);
            }
        }
        if (addressModel.isGeo()) {
            // Geocodes the city with "市" stripped from the address part, e.g. city "上海市" gives
            // address "上海".
            geoCoder.geocode(new GeoCodeOption().
                    city(addressModel.getCity()).
                    address(addressModel.getCity().replace("市", "")));
        } else {
            initMap(addressModel);
        }
    }

    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_to_location,
            R.id.ll_left, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(mActivity, SearchAddressActivity.class);
                intent.putExtra("model", addressModel);
                mSwipeBackHelper.forward(intent, 105);//此页面返回需要关闭所有页面
                break;
            case R.id.iv_to_location:
                if (addressModel != null) {
                    // Re-centres on the last geocoded or stored point at zoom 17.
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(convertLatLng, 17.0f);
                    mBaiduMap.animateMapStatus(statusUpdate);//移动到指定位置
                }
                break;
            case R.id.ll_left:
                //附近
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                tvLeft.setTextColor(getResources().getColor(R.color.black));
                tvRight.setTextColor(getResources().getColor(R.color.grayB9));
                // Nearby tab: highlights the left label, reattaches the place adapter and reloads
                // it with the current data.
                loadingLayout.showContent();
                addressList.setAdapter(addressAdapter);
                addressAdapter.setData(data);
                break;
            case R.id.ll_right:
                //常用
                if (UserApplication.getInstance().isLogin()) {
                    ivRight.setVisibility(View.VISIBLE);
                    ivLeft.setVisibility(View.INVISIBLE);
                    tvRight.setTextColor(getResources().getColor(R.color.black));
                    tvLeft.setTextColor(getResources().getColor(R.color.grayB9));
                    addressList.setAdapter(historyAddressAdapter);
                    if (historyData == null) {
                        loadingLayout.showError();
                    } else {
                        if (historyData.size() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                            historyAddressAdapter.setData(historyData);
                        }
                    }
                } else {
                    RxToast.normal("请先登录");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from AddressActivity (106) or SearchAddressActivity (105) is forwarded
        // unchanged and this page closes, so the whole chain returns to the caller. Other result
        // codes leave this page open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void setAddress(String pagecount, List<HistoryAddressModel> data) {
        // pagecount must parse as an int. A zero count gives an empty list. Otherwise entries are
        // kept when their city, with "市" removed, matches Gps.CITY if addressModel's city equals
        // Gps.CITY, else Gps.SEL_CITY. Example: an entry "广州" matches Gps.CITY "广州市", since both
        // become "广州". The adapter is not updated here; the list appears on the next common-tab
        // click.
        int pageCount = Integer.parseInt(pagecount);
        if (pageCount == 0) {
            historyData = new ArrayList<>();
        } else {
            historyData = new ArrayList<>();
            if (data != null) {
                if (addressModel.getCity().equals(Gps.CITY)) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getCity().replace("市", "").equals(Gps.CITY.replace("市", ""))) {
                            LogUtils.d(data.get(i).getCity() + "===" + Gps.CITY);
                            historyData.add(data.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getCity().replace("市", "").equals(Gps.SEL_CITY.replace("市", ""))) {
                            LogUtils.d(data.get(i).getCity() + "===" + Gps.SEL_CITY);
                            historyData.add(data.get(i));
                        }
                    }
                }

            }
        }
    }

    /**
     * Presenter messages and loading states are ignored here. If setAddress never runs,
     * historyData stays null and the common tab shows its error view.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * A failed history request changes nothing here; only setAddress assigns historyData.
     */
    @Override
    public void onFail() {

    }
}
