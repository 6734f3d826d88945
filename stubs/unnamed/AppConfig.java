// Stand-in for the AppLog SDK's configuration: device id, user id, SDK version, ssid.
package unnamed;

public interface AppConfig {
    String getDid();

    String getUserId();

    String getSdkVersion();

    String getSsid();
}
