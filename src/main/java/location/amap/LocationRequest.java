/*
 * Carries no data; one instance is created per request and passed to the forwarder.
 */
package location.amap;

public class LocationRequest {
}
