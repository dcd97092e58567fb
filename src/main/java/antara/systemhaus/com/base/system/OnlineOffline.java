/*
 * Network state as App.getOnlineOfflineStatus reports it: connected or not.
 */
package antara.systemhaus.com.base.system;

public enum OnlineOffline {
    ONLINE,
    OFFLINE
}
