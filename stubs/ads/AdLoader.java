package ads;

/**
 * Stand-in for the ad service's loader (the ad service is not rebuilt): no ad is ever loaded, so
 * no unit is ready.
 */
public class AdLoader {

    public boolean isReady(AdUnits unit) {
        return false;
    }
}
