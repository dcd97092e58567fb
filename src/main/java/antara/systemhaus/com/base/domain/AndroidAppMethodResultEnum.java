/*
 * How a profiled entrance ended, as passed to AppProfileEntranceView.finish.
 */
package antara.systemhaus.com.base.domain;

public enum AndroidAppMethodResultEnum {
    SUCCESS,
    ERROR
}
