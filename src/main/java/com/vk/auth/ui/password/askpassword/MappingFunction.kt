/*
 * One Function1 stands for four unrelated mappings, chosen by kind and applied to an untyped
 * receiver and input through unchecked casts. Kind 0 gives an Observable of accounts to the
 * ask-password presenter's handleAuth and returns Unit. Kind 1 tests whether a verification method
 * item matches the method selector's selected type. Kind 2 turns a groups-by-id response into a
 * list of short group infos, and any other kind turns a survey DTO into SurveyData. A receiver or
 * input of the wrong type for the kind fails at its cast.
 */
package com.vk.auth.ui.password.askpassword

import account.AuthAccount
import com.vk.api.generated.groups.dto.GroupsGroupFullDto
import com.vk.auth.verification.method_selection.api.VerificationMethodItem
import com.vk.auth.verification.method_selection.impl.MethodSelectorPresenter
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorMapper
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import groups.dto.GroupsGetByIdObjectResponseDto
import io.reactivex.rxjava3.core.Observable
import survey.SurveyData
import survey.dto.SurveyDto
import web.group.WebGroupInfo
import web.group.WebGroupShortInfo

// kind selects which receiver and mapping this function stands for
class MappingFunction<T:Any, R : Any>(val receiver: Any, val kind:Int) : Function1<T, R>{

   override fun invoke(p: T): R {
       return when (kind) {
        0     -> {
              (receiver as VkAskPasswordPresenter).handleAuth(p as Observable<AuthAccount>)
              Unit as R
          }
          1   -> {
              val methodItem = p as VerificationMethodItem
              val detailedMethodItem = if (methodItem is VerificationMethodItem.DetailedMethodItem) {p as VerificationMethodItem.DetailedMethodItem} else {null}
              val receiver = receiver as MethodSelectorPresenter
              // The result is true only when the selected type is supported and the item is a
              // detailed item whose mapped type equals it. A plain item maps to null, which never
              // equals a non-null selected type.
              val supportedMethodTypes = receiver.supportedMethodTypes
              ((receiver.selectedMethodType in supportedMethodTypes) && ((if (detailedMethodItem != null) {MethodSelectorMapper.map(detailedMethodItem)} else {null}) == receiver.selectedMethodType)) as R
          }
          2     -> {
              val groupsByIdResponse = p as GroupsGetByIdObjectResponseDto
              // A response with no group list fails the whole mapping with
              // IllegalArgumentException instead of yielding an empty list.
              val groupsFullDtoList = groupsByIdResponse.groups ?: throw IllegalArgumentException("There isn't group in response")
              // Each missing field falls back to 0 or an empty string. The photo gets three square
              // sizes: 50, 100 and 200. For example, a group with only photo100 set gets the URLs
              // empty, photo100, empty.
              val arraylist = (groupsFullDtoList as Iterable<GroupsGroupFullDto>).map { item ->
                   WebGroupShortInfo(info = WebGroupInfo((item.isClosed?.value ?: 0), (item.name ?: ""), (item.photo100 ?: ""), item.id.value),
                                                   description = (item.status ?: ""),
                                                   isClosed = (item.isClosed?.value ?: 0),
                                                   type = (item.type?.value ?: ""),
                                                   isMember = (item.isMember?.value ?: 0),
                                                   screenName = (item.screenName ?: ""),
                                                   membersCount = (item.membersCount ?: 0),
                                                   photo = WebImage(listOf(WebImageSize(item.photo50 ?: "", 50, 50),
                                                                              WebImageSize(item.photo100 ?: "", 100, 100),
                                                                              WebImageSize(item.photo200 ?: "", 200, 200)))
                   )
              }
              arraylist as R
          }
          else  -> {
              (p as SurveyDto).let {
                  // Any kind other than 0, 1 or 2 lands here, so an unexpected kind is read as a
                  // survey mapping.
                  SurveyData(it.text, it.isEnabled) as R
              }
          }
      }
   }
}
