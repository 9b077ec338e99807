/*
 * Declares the member-injection call that a component offers for CancelQueueDialog.
 */
package games.my.cloud.featureroot;

public interface CancelQueueDialog_GeneratedInjector {
    void injectCancelQueueDialog(CancelQueueDialog cancelQueueDialog);
}
