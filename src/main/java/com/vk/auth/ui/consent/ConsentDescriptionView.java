/*
 * View contract that receives the consent description text as one string.
 */
package com.vk.auth.ui.consent;

public interface ConsentDescriptionView {

    void setConsentDescription(String description);
}
