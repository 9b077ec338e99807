/*
 * The fragment component implements this interface to fill CommonSuccessFragment's fields, and
 * inject casts the component to it.
 */
package games.my.cloud.base.common_screens;

public interface CommonSuccessFragment_GeneratedInjector {
    void injectCommonSuccessFragment(CommonSuccessFragment commonSuccessFragment);
}
