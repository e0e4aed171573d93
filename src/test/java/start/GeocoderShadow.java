package start;

import android.location.Address;
import android.location.Geocoder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the phone's geocoder under the start host: Robolectric's Geocoder answers only what a test sets
 * on each instance, so this one answers every instance with the place the host gave the phone's position
 * (Host.position: province and city); with none given it knows no place. Registered on start.Session.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    /** The province and city of the phone's position, or null. */
    static String[] place;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (place != null && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAdminArea(place[0]);
            address.setLocality(place[1]);
            address.setAddressLine(0, place[0] + place[1]);
            found.add(address);
        }
        return found;
    }
}
