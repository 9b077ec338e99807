/*
 * Empty marker interface in the community picker package, declaring no members.
 */
package com.vk.superapp.browser.internal.ui.communitypicker;

public interface CommunityPickerTag {
}
