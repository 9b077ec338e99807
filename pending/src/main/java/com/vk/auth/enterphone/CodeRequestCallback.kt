package com.vk.auth.enterphone

import authflow.AuthFlow.AuthResult

import com.vk.auth.commonerror.delegate.CommonErrorDelegate

import io.sentry.instrumentation.file.a_2.a_3
import io.sentry.instrumentation.file.f_2

import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

// Shared by two callbacks: a single-byte read on a file stream, and resubmitting the phone on a result.
class CodeRequestCallback(
    @JvmField val stream: Any?,
    @JvmField val result: Serializable?
) : CommonErrorDelegate.ResultCallback, a_3 {
    override fun call(): Any? {
        val readRes: Int = (this.stream as f_2).a.read()
        (this.result as AtomicInteger).set(readRes)
        // Returns 1 if a byte was read and 0 at end of stream; the raw read result, -1 at the end,
        // is kept in the AtomicInteger.
        return if (readRes != -1) 1 else 0
    }

    override fun onAuthResult(authResult: AuthResult) {
        val presenter = this.stream as EnterPhonePresenter
        val phone = this.result as String
        // Resubmits the same phone with the presenter's current submit options.
        presenter.submitPhone(phone, null, presenter.submitOptions, authResult.value)
    }
}
