// Stands in for the Baidu location SDK's client (a native SDK not on Maven Central): fixes come
// from the platform's LocationManager (the last known position of the GPS or network provider) and
// the address from the platform's Geocoder; with no permission or no position the listeners get a
// failed fix. start() only asks for the start: isStarted() says true once the
// client has started, on the main looper's next turn.
package com.baidu.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean starting;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!starting) {
                return;
            }
            started = true;
            BDLocation location = fix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (starting) {
            return;
        }
        starting = true;
        handler.post(locate);
    }

    public void stop() {
        starting = false;
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation fix() {
        BDLocation result = new BDLocation();
        boolean fine = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !(fine || coarse)) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        Location position = null;
        int type = BDLocation.TypeNone;
        try {
            if (fine && (option.openGps || option.locationMode != LocationClientOption.LocationMode.Battery_Saving)) {
                position = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                type = BDLocation.TypeGpsLocation;
            }
            if (position == null && option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
                position = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            position = null;
        }
        if (position == null) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        result.setLocType(type);
        // The platform's coordinates are passed on as they are and the option's coorType is never
        // read, whereas the SDK converts the fix to the coordinate system it was asked for.
        result.setPosition(position.getLatitude(), position.getLongitude());
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(position.getLatitude(), position.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    result.setAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                            a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                }
            } catch (IOException | IllegalArgumentException e) {
                // The fix stands without an address.
            }
        }
        return result;
    }
}
