// Stand-in for ByteDance AppLog's IExposureConfig (not served by any registry here): the contract of
// exposure-tracking settings.
package unnamed;

public interface ExposureConfig {
}
