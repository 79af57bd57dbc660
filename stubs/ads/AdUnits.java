package ads;

/**
 * Stand-in for the ad service's ad units (the ad service is not rebuilt): the units the app asks
 * about.
 */
public enum AdUnits {
    MANAGER
}
