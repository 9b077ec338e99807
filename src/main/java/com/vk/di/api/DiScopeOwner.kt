package com.vk.di.api

/** What a DI scope is made for ([di.DiScopeFactory.create]). */
interface DiScopeOwner
