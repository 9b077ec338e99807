/*
 * Holds a single Android Context, exposed read-only as context.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import android.content.Context

class ContextHolder(val context: Context)
