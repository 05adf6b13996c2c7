package clean;

/**
 * Posted by WifiSafeActivity when coarse location is granted, so the SSID can be read again.
 */
public class LocationPermissionGrantedEvent {
}
