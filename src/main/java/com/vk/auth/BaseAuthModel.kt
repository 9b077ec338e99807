/*
 * Base auth model that keeps the application context, serves fixed patterns and numbers, and
 * detects the default country from the country repository. The same country list is also loaded
 * asynchronously through CountriesCallable.
 */
package com.vk.auth

import android.content.Context
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.AuthModel
import auth.countries.CountryRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern

abstract class BaseAuthModel(context: Context) : AuthModel {

    val context: Context
    private val phonePattern: Pattern
    private val shortPhonePattern: Pattern
    private val minCodeLength: Int
    private val maxCodeLength: Int

    init {
        // Only the application context is kept, so the model does not hold an activity.
        this.context = context.applicationContext
        // Alternatives of exactly 8, 6 or 4 digits; with matches(), a 5- or 7-digit string fails.
        this.phonePattern = Pattern.compile("\\d{8}|\\d{6}|\\d{4}")
        this.shortPhonePattern = Pattern.compile("\\d{8}")
        this.minCodeLength = 4
        this.maxCodeLength = 6
        val emailAdsAcceptance = AuthModel.EmailAdsAcceptance.UNKNOWN
    }

    /**
     * Loads the full country list and detects the country from it, on the calling thread.
     */
    override fun getDefaultCountry(): Country {
        val context = context
        return CountryRepository.detectCountry(context, CountryRepository.getCountries(context))
    }

    /**
     * Returns minCodeLength, which is 4.
     */
    override fun getCodeLength(): Int {
        return minCodeLength
    }

    override fun getEmailPattern(): Pattern {
        return phonePattern
    }

    override fun getLoginPattern(): Pattern {
        return  shortPhonePattern
    }

    /**
     * Countries are loaded off the main thread and delivered on it. The result is wrapped by
     * Observable.
     */
    override fun observeUpdates(): Observable<List<Country>> {
        val countriesTask = Observable.fromCallable(CountriesCallable(this))
        return Observable.wrap(
            countriesTask
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Returns maxCodeLength, which is 6.
     */
    override fun getMaxAttempts(): Int = maxCodeLength
}
