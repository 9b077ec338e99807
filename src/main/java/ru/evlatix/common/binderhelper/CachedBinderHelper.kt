package ru.evlatix.common.binderhelper

import android.os.IInterface

/**
 * A [BinderHelper] that keeps its binding across calls and lets it go some time after the last one.
 */
interface CachedBinderHelper<BinderInterface : IInterface> : BinderHelper<BinderInterface>
