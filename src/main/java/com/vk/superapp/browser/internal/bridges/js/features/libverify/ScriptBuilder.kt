package com.vk.superapp.browser.internal.bridges.js.features.libverify

/** A verification state the page hears of (VKWebAppLibverifyChangeState), as LibVerifyState writes it. */
abstract class ScriptBuilder : LibVerifyState(), HourTariff
