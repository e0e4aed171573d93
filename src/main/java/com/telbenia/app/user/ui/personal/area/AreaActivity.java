package com.telbenia.app.user.ui.personal.area;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.utils.PermissionDialogUtil;
import com.telbenia.app.widgets.view.SwitchButton;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.data.SharedData;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AreaActivity extends MVPBaseActivity implements AreaView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.toolbarText)
    TextView mToolbarText;
    @BindView(R.id.toolbarSave)
    TextView mBtnSave;
    @BindView(R.id.txtArea)
    TextView mTxtArea;
    @BindView(R.id.switchPlayer)
    SwitchButton mSwitchPlayer;

    private String currentCity = "";
    private LocationClient locationClient;
    private LocationListener locationListener;
    private LocationManager locationManager;
    private boolean locationEnabled;
    private Handler handler;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            handler = null;
        }
    }

    protected AreaPresenter newPresenter() {
        return new AreaPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_player_area;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        initLocation();
        handler = new ActivityHandler(this);
    }

    private static class ActivityHandler extends Handler {
        private WeakReference<AreaActivity> activityRef;

        ActivityHandler(AreaActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AreaActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        String data = (String) msg.obj;
                        if (data != null && activity.mTxtArea != null) {
                            activity.mTxtArea.setText(data);
                        }

                        break;
                    default:
                }
            }
        }
    }

    private void initLocation() {
        locationClient = new LocationClient(KerryEnvironment.getContext());
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    /**
     * 百度定位监听
     */
    private class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation.getLocType() == 61) {
                currentCity = bdLocation.getProvince() + bdLocation.getCity();
                Message message = new Message();
                message.obj = currentCity;
                handler.sendMessage(message);

            } else if (bdLocation.getLocType() == 161) {
                currentCity = bdLocation.getProvince() + bdLocation.getCity();
                Message message = new Message();
                message.obj = currentCity;
                handler.sendMessage(message);

            }
        }

        @Override
        public void onConnectHotSpotMessage(String message, int state) {
        }
    }

    @Override
    public void setView() {
        mToolbarText.setText(getString(R.string.player_area_title));

        String city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            mTxtArea.setText(KerryEnvironment.getString(R.string.player_area));
        } else {
            mTxtArea.setText(city);
        }

        locationEnabled = SharedData.getInstance().getBoolean("open_area_loc" + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId(), false);
        mSwitchPlayer.setChecked(isGpsEnabled(this) && locationEnabled);

        if (locationManager == null) {
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    @Override
    public void setListener() {

        mSwitchPlayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                locationEnabled = isChecked;
                if (isChecked) {
                    Logger.log("");
                    if ("".equals(currentCity)) {
                        checkLocationSettings();
                    } else {
                        mTxtArea.setText(currentCity);
                    }
                } else {
                    mTxtArea.setText(KerryEnvironment.getString(R.string.player_area));
                    Logger.log("");
                }
            }
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.toolbarSave) {
            SharedData.getInstance().putBoolean("open_area_loc"
                    + ServiceHelper
                    .getService(UserServiceApi.class)
                    .getUserSession().getProfile().getId(), locationEnabled);
            saveArea();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (locationClient.isStarted()) {
            locationClient.stop();
        } else {
            locationClient.start();
        }
        locationEnabled = true;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        mTxtArea.setText(KerryEnvironment.getString(R.string.player_area));
        mSwitchPlayer.setChecked(false);
        locationEnabled = false;
    }

    private void checkLocationSettings() {
        if (isGpsEnabled(this)) {
            getGPSConfig();
            Logger.log("");
        } else {
            Logger.log("");
            openLocationSettings();
        }
    }

    /**
     * 检查定位服务（GPS或网络）是否打开
     */
    public boolean isGpsEnabled(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {
            boolean provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return provider || networkProvider;
        } else {
            return false;
        }
    }

    /**
     * 跳转GPS设置
     */
    public void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 10006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10006) {
            getGPSConfig();
        }
    }

    @AfterPermissionGranted(55)
    public void getGPSConfig() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(this, perms)) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if (locationClient.isStarted()) {
                        locationClient.stop();
                    } else {
                        locationClient.start();
                    }
                }
            } else {
                PermissionDialogUtil.showPermissionDialog(this, KerryEnvironment.getString(R.string.dy_limit), 55, perms);
            }
        } else {
            //系统小于23的时候，不需要权限申请，直接执行
            if (locationClient.isStarted()) {
                locationClient.stop();
            } else {
                locationClient.start();
            }
        }
    }

    /**
     * 返回上一页结果
     */
    private void returnCityResult() {
        String area = mTxtArea.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("result", area);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 保存城市地址
     */
    private void saveArea() {
        String area = mTxtArea.getText().toString().trim();
        if (StringUtils.isEmpty(area)) {
            area = KerryEnvironment.getString(R.string.player_area);
        }

        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportButton(area);
    }

    @Override
    public void finishWithResult() {
        returnCityResult();
    }
}
