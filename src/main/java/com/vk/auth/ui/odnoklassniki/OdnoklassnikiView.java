/*
 * Marker view interface that extends BaseAuthView and adds no methods of its own.
 */
package com.vk.auth.ui.odnoklassniki;

import com.vk.auth.base.BaseAuthView;

public interface OdnoklassnikiView extends BaseAuthView {
}
