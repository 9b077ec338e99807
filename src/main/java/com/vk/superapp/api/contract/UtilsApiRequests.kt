package com.vk.superapp.api.contract

import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable
import parsing.SuperappResponseParser
import requests.configureRequest
import requests.toApiCommand

/**
 * Each method builds a fresh ApiRequest per call; nothing is cached between calls.
 */
class UtilsApiRequests {
    /**
     * Метод для проверки имени пользователя на допустимость. При вызове метода следует передать имя
     * пользователя одним из двух способов: фамилия и имя в параметрах first_name и last_name,
     * полное имя - в параметре full_name.
     * @param fullName the Name of user
     */
    fun checkUserName(
        fullName: String
    ): Observable<Boolean> {
        val request = ApiRequest(
        method = "utils.checkUserName",
        mapper = SuperappResponseParser(12),
        )
    
        // Only full_name is sent, the alternative to the first_name and last_name pair.
        fullName?.let { request.addParam("full_name", it) }
        // The request is wrapped and configured through SuperappBridgeHelper before it becomes an
        // Observable.
        val command = toApiCommand(request)
        configureRequest(command)
        return command.toObservable(null).map(VkUtilsOkFlagCheck)
    }
    
    /**
     * Метод для проверки имени пользователя на допустимость. При вызове метода следует передать имя
     * пользователя одним из двух способов: фамилия и имя в параметрах first_name и last_name, полное
     * имя - в параметре full_name.
     * @param firstName the First name of user
     * @param lastName the Last name of user
     */
    fun checkUserNameParts(
        firstName: String?,
        lastName: String?
    ): Observable<Boolean> {
        val request = ApiRequest(
        method = "utils.checkUserName",
        mapper = SuperappResponseParser(12),
        )
    
        // Each part is added only when non-null, so with both null neither name param is sent.
        firstName?.let { request.addParam("first_name", it) }
        lastName?.let { request.addParam("last_name", it) }
        val command = toApiCommand(request)
        configureRequest(command)
        return command.toObservable(null).map(VkUtilsOkCheck)
    }
    
    /**
     * Возвращает определившийся пол пользователя по имени или определение пола.
     * @param firstName the First name of user
     * @param lastName the Last name of user
     */
    fun guessUserSex(
        firstName: String,
        lastName: String
    ): Observable<VkGender> {
        val request = ApiRequest(
        method = "utils.guessUserSex",
        mapper = UtilsGuessUserSexResponseDtoMapper(),
        )
    
        // Both parts are always sent, even when empty.
        request.addParam("first_name", firstName)
        request.addParam("last_name", lastName)
        val command = toApiCommand(request)
        configureRequest(command)
        return command.toObservable(null).map(GuessUserSexMapper)
    }
}
