/*
 * Defines the native side of a WebView bridge: page script sends each request as JSON text, and
 * native code answers through typed reply callbacks. A request enters through one of the
 * @JavascriptInterface VKWebApp methods. The static handler of the same name in BridgeHandlers
 * parses it with HelperUtils.fromJson2, runs the params class's static normalize and then
 * validate, and passes the result to the matching reply method inside a JsParsedRequest. An
 * exception from any of those steps becomes a JsParsedRequest.Failure sent to the same reply
 * method, and the raw text is kept in both outcomes. BridgeHandlers has no fields, so handlers
 * share no state. The only required order is the one inside each handler, and the device-motion
 * and gyroscope change events have empty handlers and no reply method.
 */
package app.jsbridge2;

import android.webkit.JavascriptInterface;

import com.vk.superapp.base.js.bridge.JsParsedRequest;
import com.vk.superapp.common.js.bridge.api.events.GetPersonalCard$Parameters;
import com.vk.superapp.common.js.bridge.api.events.MakeInAppPurchase$Parameters;
import com.vk.superapp.common.js.bridge.api.events.OpenPayForm$Parameters;
import com.vk.superapp.common.js.bridge.api.events.ShowCommunityWidgetPreviewBox$Parameters;
import com.vk.superapp.common.js.bridge.api.events.ShowOrderBox$Parameters;
import com.vk.superapp.common.js.bridge.api.events.ShowStoryBox$Parameters;
import com.vk.superapp.common.js.bridge.api.events.ShowSubscriptionBox$Parameters;

import app.support2.HelperUtils;

import params.AccelerometerStartParams;
import params.AccelerometerStopParams;
import params.ActionDoneParams;
import params.AddToCommunityParams;
import params.AddToFavoritesParams;
import app.bridge.params.AppItemsParams;
import params.CheckAllowedScopesParams;
import params.ConversionHitParams;
import params.CopyTextParams;
import app.bridge.params.CountOffsetParams;
import app.bridge.params.CookieParams;
import app.bridge.params.DefaultRequestIdParams;
import params.DownloadFileParams;
import params.GameInstalledParams;
import params.GetClientLogsAvailabilityParams;
import params.GetClientLogsParams;
import params.GetCommunityTokenParams;
import params.GetCookiesParams;
import params.GetCustomConfigParams;
import params.GetEmailParams;
import params.GroupCreatedParams;
import app.bridge.params.GroupFragmentParams;
import app.bridge.params.GroupIdsParams;
import app.bridge.params.GroupOwnerRequestParams;
import app.bridge.params.GroupRequestIdParams;
import app.bridge.params.GroupRequestParams;
import app.bridge.params.GroupSubscribeParams;
import params.GyroscopeStartParams;
import params.GyroscopeStopParams;
import app.bridge.params.HistoryParams;
import params.InstallBundleParams;
import params.JoinGroupParams;
import params.KeepScreenOnParams;
import params.LeaveGroupParams;
import app.bridge.params.LevelParams;
import app.bridge.params.LinkRequestParams;
import app.bridge.params.ListsParams;
import params.LoadAdsParams;
import params.LocationChangedParams;
import app.bridge.params.LoginScreenParams;
import params.LogoutParams;
import app.bridge.params.MultiListsParams;
import params.OpenAppParams;
import params.OpenExternalLinkParams;
import app.bridge.params.OwnerRequestParams;
import app.bridge.params.PayloadRequestParams;
import app.bridge.params.PreferredIconSizeParams;
import app.bridge.params.RefreshRateParams;
import params.ReportFormParams;
import app.bridge.params.RequestIdArgs;
import app.bridge.params.RequestIdBasicParams;
import app.bridge.params.RequestIdBaseParams;
import app.bridge.params.RequestIdBody;
import app.bridge.params.RequestIdCodeParams;
import app.bridge.params.RequestIdCompactParams;
import app.bridge.params.RequestIdDefaultParams;
import app.bridge.params.RequestIdFallbackParams;
import app.bridge.params.RequestIdKeyParams;
import app.bridge.params.RequestIdLegacyParams;
import app.bridge.params.RequestIdOnlyParams;
import app.bridge.params.GetPhoneNumberParams;
import app.bridge.params.AddToHomeScreenInfoParams;
import app.bridge.params.PermissionsChangedParams;
import app.bridge.params.RequestIdOptions;
import app.bridge.params.RequestIdParams;
import app.bridge.params.GetPermissionsParams;
import app.bridge.params.AddToHomeScreenParams;
import app.bridge.params.AudioTrackChangedParams;
import app.bridge.params.DenyNotificationsParams;
import app.bridge.params.RequestIdPayload;
import app.bridge.params.RequestIdPlainParams;
import app.bridge.params.RequestIdQuery;
import app.bridge.params.RequestIdSimpleParams;
import app.bridge.params.RequestIdTokenParams;
import app.bridge.params.AudioUnpausedParams;
import app.bridge.params.RequestIdValueParams;
import app.bridge.params.RecommendParams;
import params.RetargetingPixelParams;
import params.SecureTokenSetParams;
import params.SendPayloadParams;
import params.SetLocationParams;
import params.ShareParams;
import params.ShowActionMenuParams;
import params.ShowArticleBoxParams;
import app.bridge.params.ShowHudRequestParams;
import params.ShowImagesParams;
import params.ShowInviteBoxParams;
import params.ShowLeaderBoardBoxParams;
import params.ShowRequestBoxParams;
import params.ShowSlidesSheetParams;
import app.bridge.params.SizeRequestParams;
import app.bridge.params.StickerStoryParams;
import app.bridge.params.TokenParams;
import app.bridge.params.TopSpeedRequestParams;
import app.bridge.params.TranslateTextsParams;
import app.bridge.params.UrlRequestParams;
import app.bridge.params.UserIdsParams;
import params.UsersSearchParams;

/**
 * Contract between page script in a WebView and the native side. Each VKWebApp method takes the
 * page's request as raw JSON text, and each reply method later receives that same request either
 * parsed into a typed params object or wrapped as a failure. BridgeHandlers below connects the two
 * halves, one handler per bridge method.
 */
public interface WebAppBridge {

    /**
     * Handled by BridgeHandlers.VKWebAppAccelerometerStart, the template handler, which parses
     * into AccelerometerStartParams and answers through replyAccelerometerStart. Handlers call the
     * reply synchronously, so a reply runs on the same thread as the call that delivered the
     * request. For calls from page script, Android uses a WebView background thread rather than
     * the main thread.
     */
    @JavascriptInterface
    void VKWebAppAccelerometerStart(String request);

    /**
     * BridgeHandlers.VKWebAppAccelerometerStop parses this text into AccelerometerStopParams and
     * answers through replyAccelerometerStop. Start and stop use separate params classes.
     */
    @JavascriptInterface
    void VKWebAppAccelerometerStop(String request);

    /**
     * BridgeHandlers.VKWebAppActionDone turns this text into ActionDoneParams and passes it to
     * replyActionDone.
     */
    @JavascriptInterface
    void VKWebAppActionDone(String request);

    /**
     * The matching handler parses into AddToCommunityParams from the params package and answers
     * through replyAddToCommunity.
     */
    @JavascriptInterface
    void VKWebAppAddToCommunity(String request);

    /**
     * BridgeHandlers.VKWebAppAddToFavorites parses into AddToFavoritesParams and answers through
     * replyAddToFavorites.
     */
    @JavascriptInterface
    void VKWebAppAddToFavorites(String request);

    /**
     * The handler parses into AddToHomeScreenParams from app.bridge.params and answers through
     * replyAddToHomeScreen.
     */
    @JavascriptInterface
    void VKWebAppAddToHomeScreen(String request);

    /**
     * Parsed into AddToHomeScreenInfoParams, a class separate from the one AddToHomeScreen uses,
     * and answered through replyAddToHomeScreenInfo.
     */
    @JavascriptInterface
    void VKWebAppAddToHomeScreenInfo(String request);

    /**
     * The handler parses into RequestIdPlainParams, so the params class name does not follow this
     * method's name. Look up the handler before changing what this request may contain.
     */
    @JavascriptInterface
    void VKWebAppAddToMenu(String request);

    /**
     * Parsed into RequestIdCompactParams and answered through replyAllowATT. CheckATT parses the
     * same kind of request into a different class.
     */
    @JavascriptInterface
    void VKWebAppAllowATT(String request);

    /**
     * BridgeHandlers.VKWebAppAllowCamera parses into RequestIdBaseParams and answers through
     * replyAllowCamera.
     */
    @JavascriptInterface
    void VKWebAppAllowCamera(String request);

    /**
     * Parsed into GroupSubscribeParams and answered through replyAllowMessagesFromGroup.
     */
    @JavascriptInterface
    void VKWebAppAllowMessagesFromGroup(String request);

    /**
     * Parsed into RequestIdDefaultParams and answered through replyAllowNotifications.
     * DenyNotifications has its own class and reply.
     */
    @JavascriptInterface
    void VKWebAppAllowNotifications(String request);

    /**
     * Parsed into RequestIdTokenParams and answered through replyAudioPaused.
     */
    @JavascriptInterface
    void VKWebAppAudioPaused(String request);

    /**
     * Parsed into RequestIdValueParams and answered through replyAudioStopped.
     */
    @JavascriptInterface
    void VKWebAppAudioStopped(String request);

    /**
     * A change event that, unlike the motion and gyroscope change events, is parsed into
     * AudioTrackChangedParams and answered through replyAudioTrackChanged.
     */
    @JavascriptInterface
    void VKWebAppAudioTrackChanged(String request);

    /**
     * Parsed into AudioUnpausedParams from app.bridge.params and answered through
     * replyAudioUnpaused.
     */
    @JavascriptInterface
    void VKWebAppAudioUnpaused(String request);

    /**
     * BridgeHandlers.VKWebAppCheckATT parses into RequestIdKeyParams and answers through
     * replyCheckATT.
     */
    @JavascriptInterface
    void VKWebAppCheckATT(String request);

    /**
     * Parsed into CheckAllowedScopesParams and answered through replyCheckAllowedScopes.
     */
    @JavascriptInterface
    void VKWebAppCheckAllowedScopes(String request);

    /**
     * Parsed into ConversionHitParams from the params package and answered through
     * replyConversionHit.
     */
    @JavascriptInterface
    void VKWebAppConversionHit(String request);

    /**
     * Parsed into CopyTextParams, and replyCopyText receives either those params or a Failure.
     */
    @JavascriptInterface
    void VKWebAppCopyText(String request);

    /**
     * The handler parses into PayloadRequestParams and answers through replyCreateHash.
     */
    @JavascriptInterface
    void VKWebAppCreateHash(String request);

    /**
     * Parsed into DenyNotificationsParams and answered through replyDenyNotifications.
     */
    @JavascriptInterface
    void VKWebAppDenyNotifications(String request);

    /**
     * BridgeHandlers.VKWebAppDeviceMotionChanged has an empty body, and no
     * replyDeviceMotionChanged exists. Text arriving here is never parsed, normalized or
     * validated, and it leads to no reply call.
     */
    @JavascriptInterface
    void VKWebAppDeviceMotionChanged(String request);

    /**
     * Parsed into RefreshRateParams and answered through replyDeviceMotionStart.
     */
    @JavascriptInterface
    void VKWebAppDeviceMotionStart(String request);

    /**
     * Parsed into RequestIdBody and answered through replyDeviceMotionStop.
     */
    @JavascriptInterface
    void VKWebAppDeviceMotionStop(String request);

    /**
     * BridgeHandlers.VKWebAppDisableSwipeBack parses into RequestIdArgs and answers through
     * replyDisableSwipeBack.
     */
    @JavascriptInterface
    void VKWebAppDisableSwipeBack(String request);

    /**
     * Parsed into OwnerRequestParams and answered through replyDonutSubscriptionPaid.
     */
    @JavascriptInterface
    void VKWebAppDonutSubscriptionPaid(String request);

    /**
     * Parsed into DownloadFileParams from the params package and answered through
     * replyDownloadFile.
     */
    @JavascriptInterface
    void VKWebAppDownloadFile(String request);

    /**
     * Parsed into RequestIdParams and answered through replyEnableSwipeBack.
     */
    @JavascriptInterface
    void VKWebAppEnableSwipeBack(String request);

    /**
     * Parsed into RequestIdOnlyParams and answered through replyFlashGetInfo.
     */
    @JavascriptInterface
    void VKWebAppFlashGetInfo(String request);

    /**
     * Parsed into LevelParams and answered through replyFlashSetLevel.
     */
    @JavascriptInterface
    void VKWebAppFlashSetLevel(String request);

    /**
     * Parsed into LoginScreenParams and answered through replyForceLogout. VKWebAppLogout is a
     * separate path with its own class.
     */
    @JavascriptInterface
    void VKWebAppForceLogout(String request);

    /**
     * BridgeHandlers.VKWebAppFriendsSearch parses into ListsParams and answers through
     * replyFriendsSearch.
     */
    @JavascriptInterface
    void VKWebAppFriendsSearch(String request);

    /**
     * Parsed into RequestIdFallbackParams and answered through replyGameInstallShowed.
     */
    @JavascriptInterface
    void VKWebAppGameInstallShowed(String request);

    /**
     * Parsed into GameInstalledParams and answered through replyGameInstalled.
     */
    @JavascriptInterface
    void VKWebAppGameInstalled(String request);

    /**
     * Parsed into GetClientLogsParams and answered through replyGetClientLogs.
     */
    @JavascriptInterface
    void VKWebAppGetClientLogs(String request);

    /**
     * Parsed into GetClientLogsAvailabilityParams and answered through
     * replyGetClientLogsAvailability. Its handler does not depend on the GetClientLogs handler.
     */
    @JavascriptInterface
    void VKWebAppGetClientLogsAvailability(String request);

    /**
     * Parsed into GetCommunityTokenParams and answered through replyGetCommunityToken.
     */
    @JavascriptInterface
    void VKWebAppGetCommunityToken(String request);

    /**
     * Parsed into GetCookiesParams and answered through replyGetCookies. Setting a cookie goes
     * through VKWebAppSetCookie and CookieParams.
     */
    @JavascriptInterface
    void VKWebAppGetCookies(String request);

    /**
     * Parsed into GetCustomConfigParams and answered through replyGetCustomConfig.
     */
    @JavascriptInterface
    void VKWebAppGetCustomConfig(String request);

    /**
     * Parsed into GetEmailParams and answered through replyGetEmail.
     */
    @JavascriptInterface
    void VKWebAppGetEmail(String request);

    /**
     * Parsed into MultiListsParams and answered through replyGetFriends.
     */
    @JavascriptInterface
    void VKWebAppGetFriends(String request);

    /**
     * Parsed into GroupIdsParams and answered through replyGetGroupInfo.
     */
    @JavascriptInterface
    void VKWebAppGetGroupInfo(String request);

    /**
     * Parsed into GetPermissionsParams and answered through replyGetPermissions.
     */
    @JavascriptInterface
    void VKWebAppGetPermissions(String request);

    /**
     * Parsed into GetPersonalCard$Parameters from the common events package and answered through
     * replyGetPersonalCard.
     */
    @JavascriptInterface
    void VKWebAppGetPersonalCard(String request);

    /**
     * Parsed into GetPhoneNumberParams and answered through replyGetPhoneNumber.
     */
    @JavascriptInterface
    void VKWebAppGetPhoneNumber(String request);

    /**
     * Parsed into AppItemsParams and answered through replyGetPurchaseBundles.
     */
    @JavascriptInterface
    void VKWebAppGetPurchaseBundles(String request);

    /**
     * Parsed into UserIdsParams and answered through replyGetUserInfo.
     */
    @JavascriptInterface
    void VKWebAppGetUserInfo(String request);

    /**
     * Parsed into GroupCreatedParams and answered through replyGroupCreated.
     */
    @JavascriptInterface
    void VKWebAppGroupCreated(String request);

    /**
     * BridgeHandlers.VKWebAppGyroscopeChanged has an empty body, and no replyGyroscopeChanged
     * exists. Like the device-motion change event, this request is dropped without parsing or
     * reply.
     */
    @JavascriptInterface
    void VKWebAppGyroscopeChanged(String request);

    /**
     * Parsed into GyroscopeStartParams and answered through replyGyroscopeStart.
     */
    @JavascriptInterface
    void VKWebAppGyroscopeStart(String request);

    /**
     * Parsed into GyroscopeStopParams and answered through replyGyroscopeStop.
     */
    @JavascriptInterface
    void VKWebAppGyroscopeStop(String request);

    /**
     * Parsed into InstallBundleParams and answered through replyInstallBundle.
     */
    @JavascriptInterface
    void VKWebAppInstallBundle(String request);

    /**
     * Parsed into JoinGroupParams and answered through replyJoinGroup. Leaving a group uses
     * LeaveGroupParams.
     */
    @JavascriptInterface
    void VKWebAppJoinGroup(String request);

    /**
     * Parsed into KeepScreenOnParams and answered through replyKeepScreenOn.
     */
    @JavascriptInterface
    void VKWebAppKeepScreenOn(String request);

    /**
     * Parsed into LeaveGroupParams and answered through replyLeaveGroup.
     */
    @JavascriptInterface
    void VKWebAppLeaveGroup(String request);

    /**
     * Parsed into LoadAdsParams and answered through replyLoadAds.
     */
    @JavascriptInterface
    void VKWebAppLoadAds(String request);

    /**
     * A change event that is still parsed into LocationChangedParams, validated and answered
     * through replyLocationChanged.
     */
    @JavascriptInterface
    void VKWebAppLocationChanged(String request);

    /**
     * Parsed into LogoutParams and answered through replyLogout.
     */
    @JavascriptInterface
    void VKWebAppLogout(String request);

    /**
     * Parsed into MakeInAppPurchase$Parameters from the common events package and answered through
     * replyMakeInAppPurchase.
     */
    @JavascriptInterface
    void VKWebAppMakeInAppPurchase(String request);

    /**
     * Parsed into OpenAppParams and answered through replyOpenApp.
     */
    @JavascriptInterface
    void VKWebAppOpenApp(String request);

    /**
     * Parsed into RequestIdBasicParams and answered through replyOpenCodeReader.
     */
    @JavascriptInterface
    void VKWebAppOpenCodeReader(String request);

    /**
     * Parsed into RequestIdSimpleParams and answered through replyOpenContacts.
     */
    @JavascriptInterface
    void VKWebAppOpenContacts(String request);

    /**
     * Parsed into RequestIdLegacyParams and answered through replyOpenDebugSettings.
     */
    @JavascriptInterface
    void VKWebAppOpenDebugSettings(String request);

    /**
     * Parsed into OpenExternalLinkParams and answered through replyOpenExternalLink. OpenSystemUrl
     * validates links through a different class.
     */
    @JavascriptInterface
    void VKWebAppOpenExternalLink(String request);

    /**
     * Parsed into GroupRequestIdParams and answered through replyOpenLiveCoverCamera.
     */
    @JavascriptInterface
    void VKWebAppOpenLiveCoverCamera(String request);

    /**
     * Parsed into UrlRequestParams and answered through replyOpenP2P.
     */
    @JavascriptInterface
    void VKWebAppOpenP2P(String request);

    /**
     * Parsed into OpenPayForm$Parameters from the common events package and answered through
     * replyOpenPayForm.
     */
    @JavascriptInterface
    void VKWebAppOpenPayForm(String request);

    /**
     * Parsed into ReportFormParams and answered through replyOpenReportForm.
     */
    @JavascriptInterface
    void VKWebAppOpenReportForm(String request);

    /**
     * Parsed into LinkRequestParams and answered through replyOpenSystemUrl.
     */
    @JavascriptInterface
    void VKWebAppOpenSystemUrl(String request);

    /**
     * Parsed into GroupOwnerRequestParams and answered through replyOpenWallPost.
     */
    @JavascriptInterface
    void VKWebAppOpenWallPost(String request);

    /**
     * A change event that is parsed into PermissionsChangedParams and answered through
     * replyPermissionsChanged.
     */
    @JavascriptInterface
    void VKWebAppPermissionsChanged(String request);

    /**
     * Parsed into RecommendParams and answered through replyRecommend.
     */
    @JavascriptInterface
    void VKWebAppRecommend(String request);

    /**
     * Parsed into SizeRequestParams and answered through replyResizeWindow.
     */
    @JavascriptInterface
    void VKWebAppResizeWindow(String request);

    /**
     * Parsed into ShowHudRequestParams and answered through replyRestoreInAppPurchases. It shares
     * no class with MakeInAppPurchase.
     */
    @JavascriptInterface
    void VKWebAppRestoreInAppPurchases(String request);

    /**
     * Parsed into RetargetingPixelParams and answered through replyRetargetingPixel.
     */
    @JavascriptInterface
    void VKWebAppRetargetingPixel(String request);

    /**
     * Parsed into TopSpeedRequestParams and answered through replyScroll.
     */
    @JavascriptInterface
    void VKWebAppScroll(String request);

    /**
     * Parsed into RequestIdCodeParams and answered through replyScrollTop.
     */
    @JavascriptInterface
    void VKWebAppScrollTop(String request);

    /**
     * First of the five secure-token entries. BridgeHandlers.VKWebAppSecureTokenGet parses into
     * DefaultRequestIdParams and answers through replySecureTokenGet.
     */
    @JavascriptInterface
    void VKWebAppSecureTokenGet(String request);

    /**
     * Parsed into RequestIdPayload and answered through replySecureTokenGetInfo.
     */
    @JavascriptInterface
    void VKWebAppSecureTokenGetInfo(String request);

    /**
     * Parsed into RequestIdQuery and answered through replySecureTokenRemove.
     */
    @JavascriptInterface
    void VKWebAppSecureTokenRemove(String request);

    /**
     * Parsed into RequestIdOptions and answered through replySecureTokenRequestAccess.
     */
    @JavascriptInterface
    void VKWebAppSecureTokenRequestAccess(String request);

    /**
     * Parsed into SecureTokenSetParams from the params package and answered through
     * replySecureTokenSet.
     */
    @JavascriptInterface
    void VKWebAppSecureTokenSet(String request);

    /**
     * Parsed into PreferredIconSizeParams and answered through replySelectSbpBank.
     */
    @JavascriptInterface
    void VKWebAppSelectSbpBank(String request);

    /**
     * Parsed into SendPayloadParams and answered through replySendPayload.
     */
    @JavascriptInterface
    void VKWebAppSendPayload(String request);

    /**
     * Parsed into GroupFragmentParams and answered through replySendToClient.
     */
    @JavascriptInterface
    void VKWebAppSendToClient(String request);

    /**
     * Parsed into CookieParams and answered through replySetCookie.
     */
    @JavascriptInterface
    void VKWebAppSetCookie(String request);

    /**
     * Parsed into SetLocationParams and answered through replySetLocation. It shares nothing with
     * the LocationChanged event path.
     */
    @JavascriptInterface
    void VKWebAppSetLocation(String request);

    /**
     * Parsed into TokenParams and answered through replySetPaymentToken.
     */
    @JavascriptInterface
    void VKWebAppSetPaymentToken(String request);

    /**
     * Parsed into HistoryParams and answered through replySetSwipeSettings. The enable and disable
     * swipe-back entries use other classes.
     */
    @JavascriptInterface
    void VKWebAppSetSwipeSettings(String request);

    /**
     * Parsed into ShareParams and answered through replyShare.
     */
    @JavascriptInterface
    void VKWebAppShare(String request);

    /**
     * Parsed into ShowActionMenuParams and answered through replyShowActionMenu.
     */
    @JavascriptInterface
    void VKWebAppShowActionMenu(String request);

    /**
     * Parsed into ShowArticleBoxParams and answered through replyShowArticleBox.
     */
    @JavascriptInterface
    void VKWebAppShowArticleBox(String request);

    /**
     * Parsed into ShowCommunityWidgetPreviewBox$Parameters from the common events package and
     * answered through replyShowCommunityWidgetPreviewBox.
     */
    @JavascriptInterface
    void VKWebAppShowCommunityWidgetPreviewBox(String request);

    /**
     * Parsed into ShowImagesParams and answered through replyShowImages.
     */
    @JavascriptInterface
    void VKWebAppShowImages(String request);

    /**
     * Parsed into ShowInviteBoxParams and answered through replyShowInviteBox.
     */
    @JavascriptInterface
    void VKWebAppShowInviteBox(String request);

    /**
     * Parsed into ShowLeaderBoardBoxParams and answered through replyShowLeaderBoardBox.
     */
    @JavascriptInterface
    void VKWebAppShowLeaderBoardBox(String request);

    /**
     * Parsed into ShowOrderBox$Parameters from the common events package and answered through
     * replyShowOrderBox.
     */
    @JavascriptInterface
    void VKWebAppShowOrderBox(String request);

    /**
     * Parsed into ShowRequestBoxParams and answered through replyShowRequestBox.
     */
    @JavascriptInterface
    void VKWebAppShowRequestBox(String request);

    /**
     * Parsed into ShowSlidesSheetParams and answered through replyShowSlidesSheet.
     */
    @JavascriptInterface
    void VKWebAppShowSlidesSheet(String request);

    /**
     * Parsed into ShowStoryBox$Parameters from the common events package and answered through
     * replyShowStoryBox.
     */
    @JavascriptInterface
    void VKWebAppShowStoryBox(String request);

    /**
     * Parsed into ShowSubscriptionBox$Parameters from the common events package and answered
     * through replyShowSubscriptionBox.
     */
    @JavascriptInterface
    void VKWebAppShowSubscriptionBox(String request);

    /**
     * Parsed into CountOffsetParams and answered through replyStorageGetKeys.
     */
    @JavascriptInterface
    void VKWebAppStorageGetKeys(String request);

    /**
     * Parsed into StickerStoryParams and answered through replySubscribeStoryApp.
     */
    @JavascriptInterface
    void VKWebAppSubscribeStoryApp(String request);

    /**
     * Parsed into TranslateTextsParams and answered through replyTranslate.
     */
    @JavascriptInterface
    void VKWebAppTranslate(String request);

    /**
     * Parsed into GroupRequestParams and answered through replyUpdateCommunityPage.
     */
    @JavascriptInterface
    void VKWebAppUpdateCommunityPage(String request);

    /**
     * Parsed into UsersSearchParams and answered through replyUsersSearch. FriendsSearch goes
     * through ListsParams instead.
     */
    @JavascriptInterface
    void VKWebAppUsersSearch(String request);

    void replyGroupCreated(JsParsedRequest<GroupCreatedParams> result);

    /**
     * Called from BridgeHandlers.VKWebAppAddToMenu with either validated RequestIdPlainParams or a
     * Failure, plus the raw text in both cases.
     */
    void replyAddToMenu(JsParsedRequest<RequestIdPlainParams> result);

    /**
     * Called from VKWebAppDeviceMotionStart. Success carries RefreshRateParams that already passed
     * validate.
     */
    void replyDeviceMotionStart(JsParsedRequest<RefreshRateParams> result);

    /**
     * Called from VKWebAppScroll with TopSpeedRequestParams or a Failure.
     */
    void replyScroll(JsParsedRequest<TopSpeedRequestParams> result);

    /**
     * Called from VKWebAppAudioStopped with RequestIdValueParams or a Failure.
     */
    void replyAudioStopped(JsParsedRequest<RequestIdValueParams> result);

    /**
     * The classes holding only a request id, such as RequestIdOnlyParams, PermissionsChangedParams and
     * RequestIdParams, are separate types. One cannot stand in for
     * another, because the generic parameter would no longer match the handler's parse target.
     */
    void replyPermissionsChanged(JsParsedRequest<PermissionsChangedParams> result);

    /**
     * Called from VKWebAppSelectSbpBank with PreferredIconSizeParams or a Failure. The type
     * argument must match the handler's fromJson2 class.
     */
    void replySelectSbpBank(JsParsedRequest<PreferredIconSizeParams> result);

    /**
     * Called from VKWebAppShowStoryBox with ShowStoryBox$Parameters or a Failure.
     */
    void replyShowStoryBox(JsParsedRequest<ShowStoryBox$Parameters> result);

    /**
     * Called from VKWebAppOpenApp with OpenAppParams or a Failure.
     */
    void replyOpenApp(JsParsedRequest<OpenAppParams> result);

    /**
     * Called from VKWebAppShowLeaderBoardBox with ShowLeaderBoardBoxParams or a Failure.
     */
    void replyShowLeaderBoardBox(JsParsedRequest<ShowLeaderBoardBoxParams> result);

    /**
     * Called from VKWebAppFriendsSearch with ListsParams or a Failure.
     */
    void replyFriendsSearch(JsParsedRequest<ListsParams> result);

    /**
     * Called from VKWebAppCheckAllowedScopes with CheckAllowedScopesParams or a Failure.
     */
    void replyCheckAllowedScopes(JsParsedRequest<CheckAllowedScopesParams> result);

    /**
     * Called from VKWebAppGyroscopeStop. No reply exists for the gyroscope change event.
     */
    void replyGyroscopeStop(JsParsedRequest<GyroscopeStopParams> result);

    /**
     * Called from VKWebAppSecureTokenSet with SecureTokenSetParams or a Failure.
     */
    void replySecureTokenSet(JsParsedRequest<SecureTokenSetParams> result);

    /**
     * Called from VKWebAppSendToClient with GroupFragmentParams or a Failure.
     */
    void replySendToClient(JsParsedRequest<GroupFragmentParams> result);

    /**
     * Called from VKWebAppShowImages with ShowImagesParams or a Failure.
     */
    void replyShowImages(JsParsedRequest<ShowImagesParams> result);

    /**
     * Called from VKWebAppAccelerometerStop with AccelerometerStopParams or a Failure.
     */
    void replyAccelerometerStop(JsParsedRequest<AccelerometerStopParams> result);

    /**
     * Called from VKWebAppOpenExternalLink with OpenExternalLinkParams or a Failure.
     */
    void replyOpenExternalLink(JsParsedRequest<OpenExternalLinkParams> result);

    /**
     * Called from VKWebAppOpenDebugSettings with RequestIdLegacyParams or a Failure.
     */
    void replyOpenDebugSettings(JsParsedRequest<RequestIdLegacyParams> result);

    /**
     * Called from VKWebAppGetPurchaseBundles with AppItemsParams or a Failure.
     */
    void replyGetPurchaseBundles(JsParsedRequest<AppItemsParams> result);

    /**
     * Called from VKWebAppLeaveGroup with LeaveGroupParams or a Failure.
     */
    void replyLeaveGroup(JsParsedRequest<LeaveGroupParams> result);

    /**
     * Called from VKWebAppShowCommunityWidgetPreviewBox with its $Parameters class or a Failure.
     */
    void replyShowCommunityWidgetPreviewBox(JsParsedRequest<ShowCommunityWidgetPreviewBox$Parameters> result);

    /**
     * Called from VKWebAppSendPayload with SendPayloadParams or a Failure.
     */
    void replySendPayload(JsParsedRequest<SendPayloadParams> result);

    /**
     * Called from VKWebAppFlashGetInfo with RequestIdOnlyParams or a Failure.
     */
    void replyFlashGetInfo(JsParsedRequest<RequestIdOnlyParams> result);

    /**
     * Called from VKWebAppTranslate with TranslateTextsParams or a Failure.
     */
    void replyTranslate(JsParsedRequest<TranslateTextsParams> result);

    /**
     * Called from VKWebAppResizeWindow with SizeRequestParams or a Failure.
     */
    void replyResizeWindow(JsParsedRequest<SizeRequestParams> result);

    /**
     * Called from VKWebAppRecommend with RecommendParams or a Failure.
     */
    void replyRecommend(JsParsedRequest<RecommendParams> result);

    /**
     * Called from VKWebAppGameInstalled with GameInstalledParams or a Failure.
     */
    void replyGameInstalled(JsParsedRequest<GameInstalledParams> result);

    /**
     * Called from VKWebAppGetCommunityToken with GetCommunityTokenParams or a Failure.
     */
    void replyGetCommunityToken(JsParsedRequest<GetCommunityTokenParams> result);

    /**
     * Called from VKWebAppOpenCodeReader with RequestIdBasicParams or a Failure.
     */
    void replyOpenCodeReader(JsParsedRequest<RequestIdBasicParams> result);

    /**
     * Called from VKWebAppAllowMessagesFromGroup with GroupSubscribeParams or a Failure.
     */
    void replyAllowMessagesFromGroup(JsParsedRequest<GroupSubscribeParams> result);

    /**
     * Called from VKWebAppDisableSwipeBack with RequestIdArgs or a Failure.
     */
    void replyDisableSwipeBack(JsParsedRequest<RequestIdArgs> result);

    /**
     * Called from VKWebAppGameInstallShowed with RequestIdFallbackParams or a Failure.
     */
    void replyGameInstallShowed(JsParsedRequest<RequestIdFallbackParams> result);

    /**
     * Called from VKWebAppSubscribeStoryApp with StickerStoryParams or a Failure.
     */
    void replySubscribeStoryApp(JsParsedRequest<StickerStoryParams> result);

    /**
     * Called from VKWebAppGetPermissions with GetPermissionsParams or a Failure.
     */
    void replyGetPermissions(JsParsedRequest<GetPermissionsParams> result);

    /**
     * Called from VKWebAppLocationChanged, the change event that does get parsed and answered.
     */
    void replyLocationChanged(JsParsedRequest<LocationChangedParams> result);

    /**
     * Called from VKWebAppSetPaymentToken with TokenParams or a Failure.
     */
    void replySetPaymentToken(JsParsedRequest<TokenParams> result);

    /**
     * Called from VKWebAppSecureTokenGetInfo with RequestIdPayload or a Failure.
     */
    void replySecureTokenGetInfo(JsParsedRequest<RequestIdPayload> result);

    /**
     * Called from VKWebAppLoadAds with LoadAdsParams or a Failure.
     */
    void replyLoadAds(JsParsedRequest<LoadAdsParams> result);

    /**
     * Called from VKWebAppSecureTokenGet with DefaultRequestIdParams or a Failure.
     */
    void replySecureTokenGet(JsParsedRequest<DefaultRequestIdParams> result);

    /**
     * Called from VKWebAppInstallBundle with InstallBundleParams or a Failure.
     */
    void replyInstallBundle(JsParsedRequest<InstallBundleParams> result);

    /**
     * Called from VKWebAppCopyText with CopyTextParams or a Failure.
     */
    void replyCopyText(JsParsedRequest<CopyTextParams> result);

    /**
     * Called from VKWebAppGetClientLogs with GetClientLogsParams or a Failure.
     */
    void replyGetClientLogs(JsParsedRequest<GetClientLogsParams> result);

    /**
     * Called from VKWebAppGetClientLogsAvailability with its own params class or a Failure.
     */
    void replyGetClientLogsAvailability(JsParsedRequest<GetClientLogsAvailabilityParams> result);

    /**
     * Called from VKWebAppEnableSwipeBack with RequestIdParams or a Failure.
     */
    void replyEnableSwipeBack(JsParsedRequest<RequestIdParams> result);

    /**
     * Called from VKWebAppRestoreInAppPurchases with ShowHudRequestParams or a Failure.
     */
    void replyRestoreInAppPurchases(JsParsedRequest<ShowHudRequestParams> result);

    /**
     * Called from VKWebAppShowInviteBox with ShowInviteBoxParams or a Failure.
     */
    void replyShowInviteBox(JsParsedRequest<ShowInviteBoxParams> result);

    /**
     * Called from VKWebAppAudioUnpaused with AudioUnpausedParams or a Failure.
     */
    void replyAudioUnpaused(JsParsedRequest<AudioUnpausedParams> result);

    /**
     * Called from VKWebAppShowRequestBox with ShowRequestBoxParams or a Failure.
     */
    void replyShowRequestBox(JsParsedRequest<ShowRequestBoxParams> result);

    /**
     * Called from VKWebAppUsersSearch with UsersSearchParams or a Failure.
     */
    void replyUsersSearch(JsParsedRequest<UsersSearchParams> result);

    /**
     * Called from VKWebAppGetCookies with GetCookiesParams or a Failure.
     */
    void replyGetCookies(JsParsedRequest<GetCookiesParams> result);

    /**
     * Called from VKWebAppSetSwipeSettings with HistoryParams or a Failure.
     */
    void replySetSwipeSettings(JsParsedRequest<HistoryParams> result);

    /**
     * Called from VKWebAppSetCookie with CookieParams or a Failure.
     */
    void replySetCookie(JsParsedRequest<CookieParams> result);

    /**
     * Called from VKWebAppMakeInAppPurchase with MakeInAppPurchase$Parameters or a Failure.
     */
    void replyMakeInAppPurchase(JsParsedRequest<MakeInAppPurchase$Parameters> result);

    /**
     * Called from VKWebAppStorageGetKeys with CountOffsetParams or a Failure.
     */
    void replyStorageGetKeys(JsParsedRequest<CountOffsetParams> result);

    /**
     * Called from VKWebAppCreateHash with PayloadRequestParams or a Failure.
     */
    void replyCreateHash(JsParsedRequest<PayloadRequestParams> result);

    /**
     * Called from VKWebAppShowSubscriptionBox with ShowSubscriptionBox$Parameters or a Failure.
     */
    void replyShowSubscriptionBox(JsParsedRequest<ShowSubscriptionBox$Parameters> result);

    /**
     * Called from VKWebAppOpenPayForm with OpenPayForm$Parameters or a Failure.
     */
    void replyOpenPayForm(JsParsedRequest<OpenPayForm$Parameters> result);

    /**
     * Called from VKWebAppUpdateCommunityPage with GroupRequestParams or a Failure.
     */
    void replyUpdateCommunityPage(JsParsedRequest<GroupRequestParams> result);

    /**
     * Called from VKWebAppShare with ShareParams or a Failure.
     */
    void replyShare(JsParsedRequest<ShareParams> result);

    /**
     * Called from VKWebAppOpenLiveCoverCamera with GroupRequestIdParams or a Failure.
     */
    void replyOpenLiveCoverCamera(JsParsedRequest<GroupRequestIdParams> result);

    /**
     * Called from VKWebAppShowOrderBox with ShowOrderBox$Parameters or a Failure.
     */
    void replyShowOrderBox(JsParsedRequest<ShowOrderBox$Parameters> result);

    /**
     * Called from VKWebAppOpenReportForm with ReportFormParams or a Failure.
     */
    void replyOpenReportForm(JsParsedRequest<ReportFormParams> result);

    /**
     * Called from VKWebAppCheckATT with RequestIdKeyParams or a Failure.
     */
    void replyCheckATT(JsParsedRequest<RequestIdKeyParams> result);

    /**
     * Called from VKWebAppGyroscopeStart with GyroscopeStartParams or a Failure.
     */
    void replyGyroscopeStart(JsParsedRequest<GyroscopeStartParams> result);

    /**
     * Called from VKWebAppOpenContacts with RequestIdSimpleParams or a Failure.
     */
    void replyOpenContacts(JsParsedRequest<RequestIdSimpleParams> result);

    /**
     * Called from VKWebAppAllowNotifications with RequestIdDefaultParams or a Failure.
     */
    void replyAllowNotifications(JsParsedRequest<RequestIdDefaultParams> result);

    /**
     * Called from VKWebAppOpenSystemUrl with LinkRequestParams or a Failure.
     */
    void replyOpenSystemUrl(JsParsedRequest<LinkRequestParams> result);

    /**
     * Called from VKWebAppShowSlidesSheet with ShowSlidesSheetParams or a Failure.
     */
    void replyShowSlidesSheet(JsParsedRequest<ShowSlidesSheetParams> result);

    /**
     * Called from the template handler VKWebAppAccelerometerStart. It is the reply that can see a
     * second call when its success path throws.
     */
    void replyAccelerometerStart(JsParsedRequest<AccelerometerStartParams> result);

    /**
     * Called from VKWebAppAddToCommunity with AddToCommunityParams or a Failure.
     */
    void replyAddToCommunity(JsParsedRequest<AddToCommunityParams> result);

    /**
     * Called from VKWebAppConversionHit with ConversionHitParams or a Failure.
     */
    void replyConversionHit(JsParsedRequest<ConversionHitParams> result);

    /**
     * Called from VKWebAppDeviceMotionStop with RequestIdBody or a Failure.
     */
    void replyDeviceMotionStop(JsParsedRequest<RequestIdBody> result);

    /**
     * Called from VKWebAppScrollTop with RequestIdCodeParams or a Failure.
     */
    void replyScrollTop(JsParsedRequest<RequestIdCodeParams> result);

    /**
     * Called from VKWebAppGetEmail with GetEmailParams or a Failure.
     */
    void replyGetEmail(JsParsedRequest<GetEmailParams> result);

    /**
     * Called from VKWebAppGetCustomConfig with GetCustomConfigParams or a Failure.
     */
    void replyGetCustomConfig(JsParsedRequest<GetCustomConfigParams> result);

    /**
     * Called from VKWebAppShowArticleBox with ShowArticleBoxParams or a Failure.
     */
    void replyShowArticleBox(JsParsedRequest<ShowArticleBoxParams> result);

    /**
     * Called from VKWebAppDenyNotifications with DenyNotificationsParams or a Failure.
     */
    void replyDenyNotifications(JsParsedRequest<DenyNotificationsParams> result);

    /**
     * Called from VKWebAppSetLocation with SetLocationParams or a Failure.
     */
    void replySetLocation(JsParsedRequest<SetLocationParams> result);

    /**
     * Called from VKWebAppKeepScreenOn with KeepScreenOnParams or a Failure.
     */
    void replyKeepScreenOn(JsParsedRequest<KeepScreenOnParams> result);

    /**
     * Called from VKWebAppRetargetingPixel with RetargetingPixelParams or a Failure.
     */
    void replyRetargetingPixel(JsParsedRequest<RetargetingPixelParams> result);

    /**
     * Called from VKWebAppAddToHomeScreenInfo with AddToHomeScreenInfoParams or a Failure.
     */
    void replyAddToHomeScreenInfo(JsParsedRequest<AddToHomeScreenInfoParams> result);

    /**
     * Called from VKWebAppDonutSubscriptionPaid with OwnerRequestParams or a Failure.
     */
    void replyDonutSubscriptionPaid(JsParsedRequest<OwnerRequestParams> result);

    /**
     * Called from VKWebAppFlashSetLevel with LevelParams or a Failure.
     */
    void replyFlashSetLevel(JsParsedRequest<LevelParams> result);

    /**
     * Called from VKWebAppActionDone with ActionDoneParams or a Failure.
     */
    void replyActionDone(JsParsedRequest<ActionDoneParams> result);

    /**
     * Called from VKWebAppSecureTokenRemove with RequestIdQuery or a Failure.
     */
    void replySecureTokenRemove(JsParsedRequest<RequestIdQuery> result);

    /**
     * Called from VKWebAppAudioPaused with RequestIdTokenParams or a Failure.
     */
    void replyAudioPaused(JsParsedRequest<RequestIdTokenParams> result);

    /**
     * Called from VKWebAppGetUserInfo with UserIdsParams or a Failure.
     */
    void replyGetUserInfo(JsParsedRequest<UserIdsParams> result);

    /**
     * Called from VKWebAppShowActionMenu with ShowActionMenuParams or a Failure.
     */
    void replyShowActionMenu(JsParsedRequest<ShowActionMenuParams> result);

    /**
     * Called from VKWebAppAudioTrackChanged with AudioTrackChangedParams or a Failure.
     */
    void replyAudioTrackChanged(JsParsedRequest<AudioTrackChangedParams> result);

    /**
     * Called from VKWebAppForceLogout with LoginScreenParams or a Failure.
     */
    void replyForceLogout(JsParsedRequest<LoginScreenParams> result);

    /**
     * Called from VKWebAppLogout with LogoutParams or a Failure.
     */
    void replyLogout(JsParsedRequest<LogoutParams> result);

    /**
     * Called from VKWebAppAllowATT with RequestIdCompactParams or a Failure.
     */
    void replyAllowATT(JsParsedRequest<RequestIdCompactParams> result);

    /**
     * Called from VKWebAppGetFriends with MultiListsParams or a Failure.
     */
    void replyGetFriends(JsParsedRequest<MultiListsParams> result);

    /**
     * Called from VKWebAppSecureTokenRequestAccess with RequestIdOptions or a Failure.
     */
    void replySecureTokenRequestAccess(JsParsedRequest<RequestIdOptions> result);

    /**
     * Called from VKWebAppOpenWallPost with GroupOwnerRequestParams or a Failure.
     */
    void replyOpenWallPost(JsParsedRequest<GroupOwnerRequestParams> result);

    /**
     * Called from VKWebAppAddToFavorites with AddToFavoritesParams or a Failure.
     */
    void replyAddToFavorites(JsParsedRequest<AddToFavoritesParams> result);

    /**
     * Called from VKWebAppGetGroupInfo with GroupIdsParams or a Failure.
     */
    void replyGetGroupInfo(JsParsedRequest<GroupIdsParams> result);

    /**
     * Called from VKWebAppDownloadFile with DownloadFileParams or a Failure.
     */
    void replyDownloadFile(JsParsedRequest<DownloadFileParams> result);

    /**
     * Called from VKWebAppOpenP2P with UrlRequestParams or a Failure.
     */
    void replyOpenP2P(JsParsedRequest<UrlRequestParams> result);

    /**
     * Called from VKWebAppAllowCamera with RequestIdBaseParams or a Failure.
     */
    void replyAllowCamera(JsParsedRequest<RequestIdBaseParams> result);

    /**
     * Called from VKWebAppJoinGroup with JoinGroupParams or a Failure.
     */
    void replyJoinGroup(JsParsedRequest<JoinGroupParams> result);

    /**
     * Called from VKWebAppGetPersonalCard with GetPersonalCard$Parameters or a Failure.
     */
    void replyGetPersonalCard(JsParsedRequest<GetPersonalCard$Parameters> result);

    /**
     * Called from VKWebAppGetPhoneNumber with GetPhoneNumberParams or a Failure.
     */
    void replyGetPhoneNumber(JsParsedRequest<GetPhoneNumberParams> result);

    /**
     * Called from VKWebAppAddToHomeScreen with AddToHomeScreenParams or a Failure.
     */
    void replyAddToHomeScreen(JsParsedRequest<AddToHomeScreenParams> result);


    /**
     * Static companions to the bridge methods, each with the same name plus a leading bridge
     * argument. Every handler except the two empty change events runs the same steps in the same
     * order: parse the JSON into the params class, normalize, validate, then send one reply
     * through the matching reply method. Replies always carry the raw request text, so the reply
     * side has the original input in both outcomes. When a params class changes, the class passed
     * to fromJson2, the normalize and validate calls, and the reply's type argument all have to
     * change together; the compiler catches a mismatch only in the reply call.
     */
    final class BridgeHandlers {
        /**
         * Template for all handlers below. Any Exception thrown from parsing, normalizing or
         * validating becomes a failure reply instead of escaping to page script.
         */
        @JavascriptInterface
        public static void VKWebAppAccelerometerStart(WebAppBridge bridge, String request) {
            // The try also covers the success reply. If replyAccelerometerStart throws an
            // Exception after it has started acting, the catch calls it a second time with a
            // Failure. A reply implementation can therefore see two calls for one request, and it
            // should not throw after it has done its work.
            try {
                // normalize runs on fromJson2's result before validate, so validate only ever sees
                // normalized values. Swapping the two would let validate reject input that
                // normalize would have repaired. Malformed or empty request text ends in the
                // failure reply through whatever fromJson2 throws.
                AccelerometerStartParams params = AccelerometerStartParams.normalize(HelperUtils.fromJson2(request, AccelerometerStartParams.class));
                // The handler ignores any result from validate. Validation can only stop the
                // success reply by throwing, and the catch turns that into the failure reply.
                AccelerometerStartParams.validate(params);
                // Reached only when parsing, normalizing and validating all finished without
                // throwing. The params object and the untouched request text travel together.
                bridge.replyAccelerometerStart(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                // Only Exception is caught, so an Error thrown by parsing or by the reply escapes
                // with no reply sent. If this failure reply itself throws, that exception also
                // leaves the handler and goes to the WebView caller.
                bridge.replyAccelerometerStart(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Runs the template steps with AccelerometerStopParams. Start and stop parse different
         * classes, so a field shared by both needs changes in both normalize and validate methods.
         */
        @JavascriptInterface
        public static void VKWebAppAccelerometerStop(WebAppBridge bridge, String request) {
            try {
                AccelerometerStopParams params = AccelerometerStopParams.normalize(HelperUtils.fromJson2(request, AccelerometerStopParams.class));
                AccelerometerStopParams.validate(params);
                bridge.replyAccelerometerStop(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                // Parse errors and validation rejections both reach this line and produce the same
                // kind of Failure reply. Only the wrapped exception tells them apart.
                bridge.replyAccelerometerStop(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Same steps as the template, with ActionDoneParams. The failure reply still passes the
         * raw text to replyActionDone.
         */
        @JavascriptInterface
        public static void VKWebAppActionDone(WebAppBridge bridge, String request) {
            try {
                ActionDoneParams params = ActionDoneParams.normalize(HelperUtils.fromJson2(request, ActionDoneParams.class));
                ActionDoneParams.validate(params);
                bridge.replyActionDone(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyActionDone(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with AddToCommunityParams. Here the diamond in each JsParsedRequest takes
         * its type from replyAddToCommunity's parameter.
         */
        @JavascriptInterface
        public static void VKWebAppAddToCommunity(WebAppBridge bridge, String request) {
            try {
                AddToCommunityParams params = AddToCommunityParams.normalize(HelperUtils.fromJson2(request, AddToCommunityParams.class));
                AddToCommunityParams.validate(params);
                bridge.replyAddToCommunity(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAddToCommunity(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with AddToFavoritesParams, ending in replyAddToFavorites on either
         * branch.
         */
        @JavascriptInterface
        public static void VKWebAppAddToFavorites(WebAppBridge bridge, String request) {
            try {
                AddToFavoritesParams params = AddToFavoritesParams.normalize(HelperUtils.fromJson2(request, AddToFavoritesParams.class));
                AddToFavoritesParams.validate(params);
                bridge.replyAddToFavorites(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAddToFavorites(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses AddToHomeScreenParams, the type replyAddToHomeScreen declares; change both sides together.
         */
        @JavascriptInterface
        public static void VKWebAppAddToHomeScreen(WebAppBridge bridge, String request) {
            try {
                AddToHomeScreenParams params = AddToHomeScreenParams.normalize(HelperUtils.fromJson2(request, AddToHomeScreenParams.class));
                AddToHomeScreenParams.validate(params);
                bridge.replyAddToHomeScreen(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                // The Failure constructor does not depend on the params class, so this line
                // compiles whatever class the try block parses. Only the success reply above
                // checks the type.
                bridge.replyAddToHomeScreen(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses AddToHomeScreenInfoParams, which is not interchangeable with the other RequestIdOnly
         * classes.
         */
        @JavascriptInterface
        public static void VKWebAppAddToHomeScreenInfo(WebAppBridge bridge, String request) {
            try {
                AddToHomeScreenInfoParams params = AddToHomeScreenInfoParams.normalize(HelperUtils.fromJson2(request, AddToHomeScreenInfoParams.class));
                AddToHomeScreenInfoParams.validate(params);
                bridge.replyAddToHomeScreenInfo(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAddToHomeScreenInfo(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdPlainParams, to match replyAddToMenu's type argument.
         */
        @JavascriptInterface
        public static void VKWebAppAddToMenu(WebAppBridge bridge, String request) {
            try {
                RequestIdPlainParams params = RequestIdPlainParams.normalize(HelperUtils.fromJson2(request, RequestIdPlainParams.class));
                RequestIdPlainParams.validate(params);
                bridge.replyAddToMenu(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAddToMenu(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdCompactParams. replyAllowATT is the only reply that accepts it.
         */
        @JavascriptInterface
        public static void VKWebAppAllowATT(WebAppBridge bridge, String request) {
            try {
                RequestIdCompactParams params = RequestIdCompactParams.normalize(HelperUtils.fromJson2(request, RequestIdCompactParams.class));
                RequestIdCompactParams.validate(params);
                bridge.replyAllowATT(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAllowATT(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdBaseParams, to match replyAllowCamera.
         */
        @JavascriptInterface
        public static void VKWebAppAllowCamera(WebAppBridge bridge, String request) {
            try {
                RequestIdBaseParams params = RequestIdBaseParams.normalize(HelperUtils.fromJson2(request, RequestIdBaseParams.class));
                RequestIdBaseParams.validate(params);
                bridge.replyAllowCamera(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAllowCamera(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses GroupSubscribeParams even though the method name speaks of messages. It must match
         * replyAllowMessagesFromGroup.
         */
        @JavascriptInterface
        public static void VKWebAppAllowMessagesFromGroup(WebAppBridge bridge, String request) {
            try {
                GroupSubscribeParams params = GroupSubscribeParams.normalize(HelperUtils.fromJson2(request, GroupSubscribeParams.class));
                GroupSubscribeParams.validate(params);
                bridge.replyAllowMessagesFromGroup(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAllowMessagesFromGroup(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdDefaultParams. The deny counterpart uses DenyNotificationsParams, so the two
         * notification handlers do not share a type.
         */
        @JavascriptInterface
        public static void VKWebAppAllowNotifications(WebAppBridge bridge, String request) {
            try {
                RequestIdDefaultParams params = RequestIdDefaultParams.normalize(HelperUtils.fromJson2(request, RequestIdDefaultParams.class));
                RequestIdDefaultParams.validate(params);
                bridge.replyAllowNotifications(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAllowNotifications(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Each of the four audio handlers parses into a different class: RequestIdTokenParams
         * here, RequestIdValueParams for stopped, AudioTrackChangedParams for track changes and
         * AudioUnpausedParams for unpaused. They cannot be merged without changing the reply
         * signatures.
         */
        @JavascriptInterface
        public static void VKWebAppAudioPaused(WebAppBridge bridge, String request) {
            try {
                RequestIdTokenParams params = RequestIdTokenParams.normalize(HelperUtils.fromJson2(request, RequestIdTokenParams.class));
                RequestIdTokenParams.validate(params);
                bridge.replyAudioPaused(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAudioPaused(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdValueParams, paired with replyAudioStopped.
         */
        @JavascriptInterface
        public static void VKWebAppAudioStopped(WebAppBridge bridge, String request) {
            try {
                RequestIdValueParams params = RequestIdValueParams.normalize(HelperUtils.fromJson2(request, RequestIdValueParams.class));
                RequestIdValueParams.validate(params);
                bridge.replyAudioStopped(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAudioStopped(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses AudioTrackChangedParams, paired with replyAudioTrackChanged. Unlike the device-motion and
         * gyroscope change events, this change event is parsed and always gets a reply.
         */
        @JavascriptInterface
        public static void VKWebAppAudioTrackChanged(WebAppBridge bridge, String request) {
            try {
                AudioTrackChangedParams params = AudioTrackChangedParams.normalize(HelperUtils.fromJson2(request, AudioTrackChangedParams.class));
                AudioTrackChangedParams.validate(params);
                bridge.replyAudioTrackChanged(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAudioTrackChanged(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses AudioUnpausedParams, paired with replyAudioUnpaused.
         */
        @JavascriptInterface
        public static void VKWebAppAudioUnpaused(WebAppBridge bridge, String request) {
            try {
                AudioUnpausedParams params = AudioUnpausedParams.normalize(HelperUtils.fromJson2(request, AudioUnpausedParams.class));
                AudioUnpausedParams.validate(params);
                bridge.replyAudioUnpaused(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyAudioUnpaused(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdKeyParams. The ATT pair does not share a type, because AllowATT uses
         * RequestIdCompactParams.
         */
        @JavascriptInterface
        public static void VKWebAppCheckATT(WebAppBridge bridge, String request) {
            try {
                RequestIdKeyParams params = RequestIdKeyParams.normalize(HelperUtils.fromJson2(request, RequestIdKeyParams.class));
                RequestIdKeyParams.validate(params);
                bridge.replyCheckATT(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyCheckATT(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with CheckAllowedScopesParams. normalize must return that class, since
         * its result is assigned to a variable of that type.
         */
        @JavascriptInterface
        public static void VKWebAppCheckAllowedScopes(WebAppBridge bridge, String request) {
            try {
                CheckAllowedScopesParams params = CheckAllowedScopesParams.normalize(HelperUtils.fromJson2(request, CheckAllowedScopesParams.class));
                CheckAllowedScopesParams.validate(params);
                bridge.replyCheckAllowedScopes(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyCheckAllowedScopes(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ConversionHitParams. Nothing is cached between calls, so each
         * request is parsed afresh.
         */
        @JavascriptInterface
        public static void VKWebAppConversionHit(WebAppBridge bridge, String request) {
            try {
                ConversionHitParams params = ConversionHitParams.normalize(HelperUtils.fromJson2(request, ConversionHitParams.class));
                ConversionHitParams.validate(params);
                bridge.replyConversionHit(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyConversionHit(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with CopyTextParams, replying through replyCopyText.
         */
        @JavascriptInterface
        public static void VKWebAppCopyText(WebAppBridge bridge, String request) {
            try {
                CopyTextParams params = CopyTextParams.normalize(HelperUtils.fromJson2(request, CopyTextParams.class));
                CopyTextParams.validate(params);
                bridge.replyCopyText(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyCopyText(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses PayloadRequestParams, to match replyCreateHash.
         */
        @JavascriptInterface
        public static void VKWebAppCreateHash(WebAppBridge bridge, String request) {
            try {
                PayloadRequestParams params = PayloadRequestParams.normalize(HelperUtils.fromJson2(request, PayloadRequestParams.class));
                PayloadRequestParams.validate(params);
                bridge.replyCreateHash(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyCreateHash(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses DenyNotificationsParams, paired with replyDenyNotifications.
         */
        @JavascriptInterface
        public static void VKWebAppDenyNotifications(WebAppBridge bridge, String request) {
            try {
                DenyNotificationsParams params = DenyNotificationsParams.normalize(HelperUtils.fromJson2(request, DenyNotificationsParams.class));
                DenyNotificationsParams.validate(params);
                bridge.replyDenyNotifications(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyDenyNotifications(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        // Change events need no handling here.
        @JavascriptInterface
        public static void VKWebAppDeviceMotionChanged(WebAppBridge bridge, String request) {}

        /**
         * Uses RefreshRateParams. Start and stop differ in type, since stop parses RequestIdBody.
         */
        @JavascriptInterface
        public static void VKWebAppDeviceMotionStart(WebAppBridge bridge, String request) {
            try {
                RefreshRateParams params = RefreshRateParams.normalize(HelperUtils.fromJson2(request, RefreshRateParams.class));
                RefreshRateParams.validate(params);
                bridge.replyDeviceMotionStart(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyDeviceMotionStart(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdBody, paired with replyDeviceMotionStop.
         */
        @JavascriptInterface
        public static void VKWebAppDeviceMotionStop(WebAppBridge bridge, String request) {
            try {
                RequestIdBody params = RequestIdBody.normalize(HelperUtils.fromJson2(request, RequestIdBody.class));
                RequestIdBody.validate(params);
                bridge.replyDeviceMotionStop(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyDeviceMotionStop(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdArgs, while EnableSwipeBack uses RequestIdParams. The swipe-back pair does
         * not share a params class.
         */
        @JavascriptInterface
        public static void VKWebAppDisableSwipeBack(WebAppBridge bridge, String request) {
            try {
                RequestIdArgs params = RequestIdArgs.normalize(HelperUtils.fromJson2(request, RequestIdArgs.class));
                RequestIdArgs.validate(params);
                bridge.replyDisableSwipeBack(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyDisableSwipeBack(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses OwnerRequestParams, to match replyDonutSubscriptionPaid.
         */
        @JavascriptInterface
        public static void VKWebAppDonutSubscriptionPaid(WebAppBridge bridge, String request) {
            try {
                OwnerRequestParams params = OwnerRequestParams.normalize(HelperUtils.fromJson2(request, OwnerRequestParams.class));
                OwnerRequestParams.validate(params);
                bridge.replyDonutSubscriptionPaid(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyDonutSubscriptionPaid(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with DownloadFileParams from the params package, replying through
         * replyDownloadFile.
         */
        @JavascriptInterface
        public static void VKWebAppDownloadFile(WebAppBridge bridge, String request) {
            try {
                DownloadFileParams params = DownloadFileParams.normalize(HelperUtils.fromJson2(request, DownloadFileParams.class));
                DownloadFileParams.validate(params);
                bridge.replyDownloadFile(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyDownloadFile(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdParams, the unnumbered class, paired with replyEnableSwipeBack.
         */
        @JavascriptInterface
        public static void VKWebAppEnableSwipeBack(WebAppBridge bridge, String request) {
            try {
                RequestIdParams params = RequestIdParams.normalize(HelperUtils.fromJson2(request, RequestIdParams.class));
                RequestIdParams.validate(params);
                bridge.replyEnableSwipeBack(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyEnableSwipeBack(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdOnlyParams, the unnumbered one, while FlashSetLevel uses LevelParams.
         */
        @JavascriptInterface
        public static void VKWebAppFlashGetInfo(WebAppBridge bridge, String request) {
            try {
                RequestIdOnlyParams params = RequestIdOnlyParams.normalize(HelperUtils.fromJson2(request, RequestIdOnlyParams.class));
                RequestIdOnlyParams.validate(params);
                bridge.replyFlashGetInfo(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyFlashGetInfo(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses LevelParams, to match replyFlashSetLevel.
         */
        @JavascriptInterface
        public static void VKWebAppFlashSetLevel(WebAppBridge bridge, String request) {
            try {
                LevelParams params = LevelParams.normalize(HelperUtils.fromJson2(request, LevelParams.class));
                LevelParams.validate(params);
                bridge.replyFlashSetLevel(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyFlashSetLevel(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses LoginScreenParams, while plain logout uses LogoutParams. The two logout paths have
         * separate types and replies.
         */
        @JavascriptInterface
        public static void VKWebAppForceLogout(WebAppBridge bridge, String request) {
            try {
                LoginScreenParams params = LoginScreenParams.normalize(HelperUtils.fromJson2(request, LoginScreenParams.class));
                LoginScreenParams.validate(params);
                bridge.replyForceLogout(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyForceLogout(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses ListsParams. GetFriends uses MultiListsParams, so the two friend handlers differ in
         * type.
         */
        @JavascriptInterface
        public static void VKWebAppFriendsSearch(WebAppBridge bridge, String request) {
            try {
                ListsParams params = ListsParams.normalize(HelperUtils.fromJson2(request, ListsParams.class));
                ListsParams.validate(params);
                bridge.replyFriendsSearch(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyFriendsSearch(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdFallbackParams. Its companion GameInstalled uses GameInstalledParams.
         */
        @JavascriptInterface
        public static void VKWebAppGameInstallShowed(WebAppBridge bridge, String request) {
            try {
                RequestIdFallbackParams params = RequestIdFallbackParams.normalize(HelperUtils.fromJson2(request, RequestIdFallbackParams.class));
                RequestIdFallbackParams.validate(params);
                bridge.replyGameInstallShowed(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGameInstallShowed(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GameInstalledParams. It shares no class with GameInstallShowed.
         */
        @JavascriptInterface
        public static void VKWebAppGameInstalled(WebAppBridge bridge, String request) {
            try {
                GameInstalledParams params = GameInstalledParams.normalize(HelperUtils.fromJson2(request, GameInstalledParams.class));
                GameInstalledParams.validate(params);
                bridge.replyGameInstalled(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGameInstalled(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GetClientLogsParams.
         */
        @JavascriptInterface
        public static void VKWebAppGetClientLogs(WebAppBridge bridge, String request) {
            try {
                GetClientLogsParams params = GetClientLogsParams.normalize(HelperUtils.fromJson2(request, GetClientLogsParams.class));
                GetClientLogsParams.validate(params);
                bridge.replyGetClientLogs(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetClientLogs(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GetClientLogsAvailabilityParams, which is separate from
         * GetClientLogsParams even though the two entries sit side by side.
         */
        @JavascriptInterface
        public static void VKWebAppGetClientLogsAvailability(WebAppBridge bridge, String request) {
            try {
                GetClientLogsAvailabilityParams params = GetClientLogsAvailabilityParams.normalize(HelperUtils.fromJson2(request, GetClientLogsAvailabilityParams.class));
                GetClientLogsAvailabilityParams.validate(params);
                bridge.replyGetClientLogsAvailability(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetClientLogsAvailability(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GetCommunityTokenParams, replying through replyGetCommunityToken.
         */
        @JavascriptInterface
        public static void VKWebAppGetCommunityToken(WebAppBridge bridge, String request) {
            try {
                GetCommunityTokenParams params = GetCommunityTokenParams.normalize(HelperUtils.fromJson2(request, GetCommunityTokenParams.class));
                GetCommunityTokenParams.validate(params);
                bridge.replyGetCommunityToken(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetCommunityToken(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GetCookiesParams. Writing a cookie goes through the SetCookie
         * handler and CookieParams.
         */
        @JavascriptInterface
        public static void VKWebAppGetCookies(WebAppBridge bridge, String request) {
            try {
                GetCookiesParams params = GetCookiesParams.normalize(HelperUtils.fromJson2(request, GetCookiesParams.class));
                GetCookiesParams.validate(params);
                bridge.replyGetCookies(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetCookies(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GetCustomConfigParams.
         */
        @JavascriptInterface
        public static void VKWebAppGetCustomConfig(WebAppBridge bridge, String request) {
            try {
                GetCustomConfigParams params = GetCustomConfigParams.normalize(HelperUtils.fromJson2(request, GetCustomConfigParams.class));
                GetCustomConfigParams.validate(params);
                bridge.replyGetCustomConfig(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetCustomConfig(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GetEmailParams, replying through replyGetEmail.
         */
        @JavascriptInterface
        public static void VKWebAppGetEmail(WebAppBridge bridge, String request) {
            try {
                GetEmailParams params = GetEmailParams.normalize(HelperUtils.fromJson2(request, GetEmailParams.class));
                GetEmailParams.validate(params);
                bridge.replyGetEmail(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetEmail(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses MultiListsParams, to match replyGetFriends.
         */
        @JavascriptInterface
        public static void VKWebAppGetFriends(WebAppBridge bridge, String request) {
            try {
                MultiListsParams params = MultiListsParams.normalize(HelperUtils.fromJson2(request, MultiListsParams.class));
                MultiListsParams.validate(params);
                bridge.replyGetFriends(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetFriends(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses GroupIdsParams, to match replyGetGroupInfo.
         */
        @JavascriptInterface
        public static void VKWebAppGetGroupInfo(WebAppBridge bridge, String request) {
            try {
                GroupIdsParams params = GroupIdsParams.normalize(HelperUtils.fromJson2(request, GroupIdsParams.class));
                GroupIdsParams.validate(params);
                bridge.replyGetGroupInfo(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetGroupInfo(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses GetPermissionsParams, paired with replyGetPermissions.
         */
        @JavascriptInterface
        public static void VKWebAppGetPermissions(WebAppBridge bridge, String request) {
            try {
                GetPermissionsParams params = GetPermissionsParams.normalize(HelperUtils.fromJson2(request, GetPermissionsParams.class));
                GetPermissionsParams.validate(params);
                bridge.replyGetPermissions(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetPermissions(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Parses into a class from the common events package rather than a local params package.
         * The body still calls static normalize and validate on it, so that class must provide
         * both.
         */
        @JavascriptInterface
        public static void VKWebAppGetPersonalCard(WebAppBridge bridge, String request) {
            try {
                GetPersonalCard$Parameters params = GetPersonalCard$Parameters.normalize(HelperUtils.fromJson2(request, GetPersonalCard$Parameters.class));
                GetPersonalCard$Parameters.validate(params);
                bridge.replyGetPersonalCard(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetPersonalCard(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses GetPhoneNumberParams, paired with replyGetPhoneNumber.
         */
        @JavascriptInterface
        public static void VKWebAppGetPhoneNumber(WebAppBridge bridge, String request) {
            try {
                GetPhoneNumberParams params = GetPhoneNumberParams.normalize(HelperUtils.fromJson2(request, GetPhoneNumberParams.class));
                GetPhoneNumberParams.validate(params);
                bridge.replyGetPhoneNumber(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetPhoneNumber(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Parses into AppItemsParams, so the class name does not follow GetPurchaseBundles; keep
         * it matched with replyGetPurchaseBundles.
         */
        @JavascriptInterface
        public static void VKWebAppGetPurchaseBundles(WebAppBridge bridge, String request) {
            try {
                AppItemsParams params = AppItemsParams.normalize(HelperUtils.fromJson2(request, AppItemsParams.class));
                AppItemsParams.validate(params);
                bridge.replyGetPurchaseBundles(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetPurchaseBundles(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses UserIdsParams, to match replyGetUserInfo.
         */
        @JavascriptInterface
        public static void VKWebAppGetUserInfo(WebAppBridge bridge, String request) {
            try {
                UserIdsParams params = UserIdsParams.normalize(HelperUtils.fromJson2(request, UserIdsParams.class));
                UserIdsParams.validate(params);
                bridge.replyGetUserInfo(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGetUserInfo(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GroupCreatedParams, replying through replyGroupCreated.
         */
        @JavascriptInterface
        public static void VKWebAppGroupCreated(WebAppBridge bridge, String request) {
            try {
                GroupCreatedParams params = GroupCreatedParams.normalize(HelperUtils.fromJson2(request, GroupCreatedParams.class));
                GroupCreatedParams.validate(params);
                bridge.replyGroupCreated(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGroupCreated(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        // Change events need no handling here.
        @JavascriptInterface
        public static void VKWebAppGyroscopeChanged(WebAppBridge bridge, String request) {}

        /**
         * Unlike the empty gyroscope change handler, start runs the full template with
         * GyroscopeStartParams.
         */
        @JavascriptInterface
        public static void VKWebAppGyroscopeStart(WebAppBridge bridge, String request) {
            try {
                GyroscopeStartParams params = GyroscopeStartParams.normalize(HelperUtils.fromJson2(request, GyroscopeStartParams.class));
                GyroscopeStartParams.validate(params);
                bridge.replyGyroscopeStart(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGyroscopeStart(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with GyroscopeStopParams. Start and stop use separate classes.
         */
        @JavascriptInterface
        public static void VKWebAppGyroscopeStop(WebAppBridge bridge, String request) {
            try {
                GyroscopeStopParams params = GyroscopeStopParams.normalize(HelperUtils.fromJson2(request, GyroscopeStopParams.class));
                GyroscopeStopParams.validate(params);
                bridge.replyGyroscopeStop(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyGyroscopeStop(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with InstallBundleParams.
         */
        @JavascriptInterface
        public static void VKWebAppInstallBundle(WebAppBridge bridge, String request) {
            try {
                InstallBundleParams params = InstallBundleParams.normalize(HelperUtils.fromJson2(request, InstallBundleParams.class));
                InstallBundleParams.validate(params);
                bridge.replyInstallBundle(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyInstallBundle(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with JoinGroupParams. The leave path uses LeaveGroupParams.
         */
        @JavascriptInterface
        public static void VKWebAppJoinGroup(WebAppBridge bridge, String request) {
            try {
                JoinGroupParams params = JoinGroupParams.normalize(HelperUtils.fromJson2(request, JoinGroupParams.class));
                JoinGroupParams.validate(params);
                bridge.replyJoinGroup(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyJoinGroup(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with KeepScreenOnParams, replying through replyKeepScreenOn.
         */
        @JavascriptInterface
        public static void VKWebAppKeepScreenOn(WebAppBridge bridge, String request) {
            try {
                KeepScreenOnParams params = KeepScreenOnParams.normalize(HelperUtils.fromJson2(request, KeepScreenOnParams.class));
                KeepScreenOnParams.validate(params);
                bridge.replyKeepScreenOn(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyKeepScreenOn(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with LeaveGroupParams, replying through replyLeaveGroup.
         */
        @JavascriptInterface
        public static void VKWebAppLeaveGroup(WebAppBridge bridge, String request) {
            try {
                LeaveGroupParams params = LeaveGroupParams.normalize(HelperUtils.fromJson2(request, LeaveGroupParams.class));
                LeaveGroupParams.validate(params);
                bridge.replyLeaveGroup(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyLeaveGroup(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with LoadAdsParams.
         */
        @JavascriptInterface
        public static void VKWebAppLoadAds(WebAppBridge bridge, String request) {
            try {
                LoadAdsParams params = LoadAdsParams.normalize(HelperUtils.fromJson2(request, LoadAdsParams.class));
                LoadAdsParams.validate(params);
                bridge.replyLoadAds(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyLoadAds(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Unlike the empty device-motion and gyroscope change handlers, this change event is
         * parsed and validated, and it always produces a reply.
         */
        @JavascriptInterface
        public static void VKWebAppLocationChanged(WebAppBridge bridge, String request) {
            try {
                LocationChangedParams params = LocationChangedParams.normalize(HelperUtils.fromJson2(request, LocationChangedParams.class));
                LocationChangedParams.validate(params);
                bridge.replyLocationChanged(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyLocationChanged(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with LogoutParams. Force logout goes through LoginScreenParams.
         */
        @JavascriptInterface
        public static void VKWebAppLogout(WebAppBridge bridge, String request) {
            try {
                LogoutParams params = LogoutParams.normalize(HelperUtils.fromJson2(request, LogoutParams.class));
                LogoutParams.validate(params);
                bridge.replyLogout(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyLogout(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Parses into MakeInAppPurchase$Parameters from the common events package. That class must
         * offer static normalize and validate like the local params classes.
         */
        @JavascriptInterface
        public static void VKWebAppMakeInAppPurchase(WebAppBridge bridge, String request) {
            try {
                MakeInAppPurchase$Parameters params = MakeInAppPurchase$Parameters.normalize(HelperUtils.fromJson2(request, MakeInAppPurchase$Parameters.class));
                MakeInAppPurchase$Parameters.validate(params);
                bridge.replyMakeInAppPurchase(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyMakeInAppPurchase(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with OpenAppParams, replying through replyOpenApp.
         */
        @JavascriptInterface
        public static void VKWebAppOpenApp(WebAppBridge bridge, String request) {
            try {
                OpenAppParams params = OpenAppParams.normalize(HelperUtils.fromJson2(request, OpenAppParams.class));
                OpenAppParams.validate(params);
                bridge.replyOpenApp(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenApp(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdBasicParams, to match replyOpenCodeReader.
         */
        @JavascriptInterface
        public static void VKWebAppOpenCodeReader(WebAppBridge bridge, String request) {
            try {
                RequestIdBasicParams params = RequestIdBasicParams.normalize(HelperUtils.fromJson2(request, RequestIdBasicParams.class));
                RequestIdBasicParams.validate(params);
                bridge.replyOpenCodeReader(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenCodeReader(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdSimpleParams, to match replyOpenContacts.
         */
        @JavascriptInterface
        public static void VKWebAppOpenContacts(WebAppBridge bridge, String request) {
            try {
                RequestIdSimpleParams params = RequestIdSimpleParams.normalize(HelperUtils.fromJson2(request, RequestIdSimpleParams.class));
                RequestIdSimpleParams.validate(params);
                bridge.replyOpenContacts(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenContacts(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdLegacyParams, to match replyOpenDebugSettings.
         */
        @JavascriptInterface
        public static void VKWebAppOpenDebugSettings(WebAppBridge bridge, String request) {
            try {
                RequestIdLegacyParams params = RequestIdLegacyParams.normalize(HelperUtils.fromJson2(request, RequestIdLegacyParams.class));
                RequestIdLegacyParams.validate(params);
                bridge.replyOpenDebugSettings(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenDebugSettings(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with OpenExternalLinkParams. Link rules checked here do not apply to
         * OpenSystemUrl, which validates through LinkRequestParams.
         */
        @JavascriptInterface
        public static void VKWebAppOpenExternalLink(WebAppBridge bridge, String request) {
            try {
                OpenExternalLinkParams params = OpenExternalLinkParams.normalize(HelperUtils.fromJson2(request, OpenExternalLinkParams.class));
                OpenExternalLinkParams.validate(params);
                bridge.replyOpenExternalLink(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenExternalLink(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses GroupRequestIdParams. This is a different class from GroupRequestParams, which
         * UpdateCommunityPage uses.
         */
        @JavascriptInterface
        public static void VKWebAppOpenLiveCoverCamera(WebAppBridge bridge, String request) {
            try {
                GroupRequestIdParams params = GroupRequestIdParams.normalize(HelperUtils.fromJson2(request, GroupRequestIdParams.class));
                GroupRequestIdParams.validate(params);
                bridge.replyOpenLiveCoverCamera(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenLiveCoverCamera(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses UrlRequestParams, to match replyOpenP2P.
         */
        @JavascriptInterface
        public static void VKWebAppOpenP2P(WebAppBridge bridge, String request) {
            try {
                UrlRequestParams params = UrlRequestParams.normalize(HelperUtils.fromJson2(request, UrlRequestParams.class));
                UrlRequestParams.validate(params);
                bridge.replyOpenP2P(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenP2P(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Parses into OpenPayForm$Parameters from the common events package, with the same
         * normalize and validate order as the local classes.
         */
        @JavascriptInterface
        public static void VKWebAppOpenPayForm(WebAppBridge bridge, String request) {
            try {
                OpenPayForm$Parameters params = OpenPayForm$Parameters.normalize(HelperUtils.fromJson2(request, OpenPayForm$Parameters.class));
                OpenPayForm$Parameters.validate(params);
                bridge.replyOpenPayForm(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenPayForm(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ReportFormParams. The params class name differs slightly from the
         * method name.
         */
        @JavascriptInterface
        public static void VKWebAppOpenReportForm(WebAppBridge bridge, String request) {
            try {
                ReportFormParams params = ReportFormParams.normalize(HelperUtils.fromJson2(request, ReportFormParams.class));
                ReportFormParams.validate(params);
                bridge.replyOpenReportForm(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenReportForm(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses LinkRequestParams. OpenExternalLink has its own OpenExternalLinkParams, so the two
         * link-opening paths validate separately.
         */
        @JavascriptInterface
        public static void VKWebAppOpenSystemUrl(WebAppBridge bridge, String request) {
            try {
                LinkRequestParams params = LinkRequestParams.normalize(HelperUtils.fromJson2(request, LinkRequestParams.class));
                LinkRequestParams.validate(params);
                bridge.replyOpenSystemUrl(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenSystemUrl(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses GroupOwnerRequestParams. This is not the same as OwnerRequestParams, which the
         * donut handler uses.
         */
        @JavascriptInterface
        public static void VKWebAppOpenWallPost(WebAppBridge bridge, String request) {
            try {
                GroupOwnerRequestParams params = GroupOwnerRequestParams.normalize(HelperUtils.fromJson2(request, GroupOwnerRequestParams.class));
                GroupOwnerRequestParams.validate(params);
                bridge.replyOpenWallPost(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyOpenWallPost(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * A change event that, unlike the empty ones, parses into PermissionsChangedParams and always
         * sends a reply.
         */
        @JavascriptInterface
        public static void VKWebAppPermissionsChanged(WebAppBridge bridge, String request) {
            try {
                PermissionsChangedParams params = PermissionsChangedParams.normalize(HelperUtils.fromJson2(request, PermissionsChangedParams.class));
                PermissionsChangedParams.validate(params);
                bridge.replyPermissionsChanged(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyPermissionsChanged(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RecommendParams. This is separate from RequestIdValueParams, which
         * AudioStopped uses.
         */
        @JavascriptInterface
        public static void VKWebAppRecommend(WebAppBridge bridge, String request) {
            try {
                RecommendParams params = RecommendParams.normalize(HelperUtils.fromJson2(request, RecommendParams.class));
                RecommendParams.validate(params);
                bridge.replyRecommend(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyRecommend(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses SizeRequestParams, to match replyResizeWindow.
         */
        @JavascriptInterface
        public static void VKWebAppResizeWindow(WebAppBridge bridge, String request) {
            try {
                SizeRequestParams params = SizeRequestParams.normalize(HelperUtils.fromJson2(request, SizeRequestParams.class));
                SizeRequestParams.validate(params);
                bridge.replyResizeWindow(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyResizeWindow(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses ShowHudRequestParams, to match replyRestoreInAppPurchases.
         */
        @JavascriptInterface
        public static void VKWebAppRestoreInAppPurchases(WebAppBridge bridge, String request) {
            try {
                ShowHudRequestParams params = ShowHudRequestParams.normalize(HelperUtils.fromJson2(request, ShowHudRequestParams.class));
                ShowHudRequestParams.validate(params);
                bridge.replyRestoreInAppPurchases(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyRestoreInAppPurchases(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with RetargetingPixelParams.
         */
        @JavascriptInterface
        public static void VKWebAppRetargetingPixel(WebAppBridge bridge, String request) {
            try {
                RetargetingPixelParams params = RetargetingPixelParams.normalize(HelperUtils.fromJson2(request, RetargetingPixelParams.class));
                RetargetingPixelParams.validate(params);
                bridge.replyRetargetingPixel(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyRetargetingPixel(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses TopSpeedRequestParams, while ScrollTop uses RequestIdCodeParams. The two scroll
         * handlers differ in type.
         */
        @JavascriptInterface
        public static void VKWebAppScroll(WebAppBridge bridge, String request) {
            try {
                TopSpeedRequestParams params = TopSpeedRequestParams.normalize(HelperUtils.fromJson2(request, TopSpeedRequestParams.class));
                TopSpeedRequestParams.validate(params);
                bridge.replyScroll(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyScroll(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdCodeParams, paired with replyScrollTop.
         */
        @JavascriptInterface
        public static void VKWebAppScrollTop(WebAppBridge bridge, String request) {
            try {
                RequestIdCodeParams params = RequestIdCodeParams.normalize(HelperUtils.fromJson2(request, RequestIdCodeParams.class));
                RequestIdCodeParams.validate(params);
                bridge.replyScrollTop(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyScrollTop(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * The five secure-token handlers each parse into a different class: DefaultRequestIdParams
         * here, then RequestIdPayload, RequestIdQuery, RequestIdOptions and SecureTokenSetParams.
         * A shared change to their input has to touch all five.
         */
        @JavascriptInterface
        public static void VKWebAppSecureTokenGet(WebAppBridge bridge, String request) {
            try {
                DefaultRequestIdParams params = DefaultRequestIdParams.normalize(HelperUtils.fromJson2(request, DefaultRequestIdParams.class));
                DefaultRequestIdParams.validate(params);
                bridge.replySecureTokenGet(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySecureTokenGet(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdPayload, paired with replySecureTokenGetInfo.
         */
        @JavascriptInterface
        public static void VKWebAppSecureTokenGetInfo(WebAppBridge bridge, String request) {
            try {
                RequestIdPayload params = RequestIdPayload.normalize(HelperUtils.fromJson2(request, RequestIdPayload.class));
                RequestIdPayload.validate(params);
                bridge.replySecureTokenGetInfo(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySecureTokenGetInfo(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdQuery, paired with replySecureTokenRemove.
         */
        @JavascriptInterface
        public static void VKWebAppSecureTokenRemove(WebAppBridge bridge, String request) {
            try {
                RequestIdQuery params = RequestIdQuery.normalize(HelperUtils.fromJson2(request, RequestIdQuery.class));
                RequestIdQuery.validate(params);
                bridge.replySecureTokenRemove(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySecureTokenRemove(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses RequestIdOptions, paired with replySecureTokenRequestAccess.
         */
        @JavascriptInterface
        public static void VKWebAppSecureTokenRequestAccess(WebAppBridge bridge, String request) {
            try {
                RequestIdOptions params = RequestIdOptions.normalize(HelperUtils.fromJson2(request, RequestIdOptions.class));
                RequestIdOptions.validate(params);
                bridge.replySecureTokenRequestAccess(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySecureTokenRequestAccess(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Last of the five secure-token handlers, using SecureTokenSetParams from the params
         * package while the other four use app.bridge.params classes.
         */
        @JavascriptInterface
        public static void VKWebAppSecureTokenSet(WebAppBridge bridge, String request) {
            try {
                SecureTokenSetParams params = SecureTokenSetParams.normalize(HelperUtils.fromJson2(request, SecureTokenSetParams.class));
                SecureTokenSetParams.validate(params);
                bridge.replySecureTokenSet(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySecureTokenSet(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses PreferredIconSizeParams, to match replySelectSbpBank.
         */
        @JavascriptInterface
        public static void VKWebAppSelectSbpBank(WebAppBridge bridge, String request) {
            try {
                PreferredIconSizeParams params = PreferredIconSizeParams.normalize(HelperUtils.fromJson2(request, PreferredIconSizeParams.class));
                PreferredIconSizeParams.validate(params);
                bridge.replySelectSbpBank(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySelectSbpBank(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with SendPayloadParams, replying through replySendPayload.
         */
        @JavascriptInterface
        public static void VKWebAppSendPayload(WebAppBridge bridge, String request) {
            try {
                SendPayloadParams params = SendPayloadParams.normalize(HelperUtils.fromJson2(request, SendPayloadParams.class));
                SendPayloadParams.validate(params);
                bridge.replySendPayload(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySendPayload(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses GroupFragmentParams, to match replySendToClient. SendPayload has its own
         * SendPayloadParams.
         */
        @JavascriptInterface
        public static void VKWebAppSendToClient(WebAppBridge bridge, String request) {
            try {
                GroupFragmentParams params = GroupFragmentParams.normalize(HelperUtils.fromJson2(request, GroupFragmentParams.class));
                GroupFragmentParams.validate(params);
                bridge.replySendToClient(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySendToClient(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses CookieParams. Reading cookies goes through GetCookiesParams instead.
         */
        @JavascriptInterface
        public static void VKWebAppSetCookie(WebAppBridge bridge, String request) {
            try {
                CookieParams params = CookieParams.normalize(HelperUtils.fromJson2(request, CookieParams.class));
                CookieParams.validate(params);
                bridge.replySetCookie(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySetCookie(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with SetLocationParams. This is independent of the LocationChanged event
         * handler.
         */
        @JavascriptInterface
        public static void VKWebAppSetLocation(WebAppBridge bridge, String request) {
            try {
                SetLocationParams params = SetLocationParams.normalize(HelperUtils.fromJson2(request, SetLocationParams.class));
                SetLocationParams.validate(params);
                bridge.replySetLocation(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySetLocation(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses TokenParams, to match replySetPaymentToken.
         */
        @JavascriptInterface
        public static void VKWebAppSetPaymentToken(WebAppBridge bridge, String request) {
            try {
                TokenParams params = TokenParams.normalize(HelperUtils.fromJson2(request, TokenParams.class));
                TokenParams.validate(params);
                bridge.replySetPaymentToken(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySetPaymentToken(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses HistoryParams, to match replySetSwipeSettings.
         */
        @JavascriptInterface
        public static void VKWebAppSetSwipeSettings(WebAppBridge bridge, String request) {
            try {
                HistoryParams params = HistoryParams.normalize(HelperUtils.fromJson2(request, HistoryParams.class));
                HistoryParams.validate(params);
                bridge.replySetSwipeSettings(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySetSwipeSettings(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ShareParams, replying through replyShare.
         */
        @JavascriptInterface
        public static void VKWebAppShare(WebAppBridge bridge, String request) {
            try {
                ShareParams params = ShareParams.normalize(HelperUtils.fromJson2(request, ShareParams.class));
                ShareParams.validate(params);
                bridge.replyShare(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShare(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ShowActionMenuParams.
         */
        @JavascriptInterface
        public static void VKWebAppShowActionMenu(WebAppBridge bridge, String request) {
            try {
                ShowActionMenuParams params = ShowActionMenuParams.normalize(HelperUtils.fromJson2(request, ShowActionMenuParams.class));
                ShowActionMenuParams.validate(params);
                bridge.replyShowActionMenu(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowActionMenu(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ShowArticleBoxParams.
         */
        @JavascriptInterface
        public static void VKWebAppShowArticleBox(WebAppBridge bridge, String request) {
            try {
                ShowArticleBoxParams params = ShowArticleBoxParams.normalize(HelperUtils.fromJson2(request, ShowArticleBoxParams.class));
                ShowArticleBoxParams.validate(params);
                bridge.replyShowArticleBox(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowArticleBox(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Parses into a $Parameters class from the common events package. Its normalize and
         * validate run in the same order as for the local classes.
         */
        @JavascriptInterface
        public static void VKWebAppShowCommunityWidgetPreviewBox(WebAppBridge bridge, String request) {
            try {
                ShowCommunityWidgetPreviewBox$Parameters params = ShowCommunityWidgetPreviewBox$Parameters.normalize(HelperUtils.fromJson2(request, ShowCommunityWidgetPreviewBox$Parameters.class));
                ShowCommunityWidgetPreviewBox$Parameters.validate(params);
                bridge.replyShowCommunityWidgetPreviewBox(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowCommunityWidgetPreviewBox(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ShowImagesParams, replying through replyShowImages.
         */
        @JavascriptInterface
        public static void VKWebAppShowImages(WebAppBridge bridge, String request) {
            try {
                ShowImagesParams params = ShowImagesParams.normalize(HelperUtils.fromJson2(request, ShowImagesParams.class));
                ShowImagesParams.validate(params);
                bridge.replyShowImages(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowImages(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ShowInviteBoxParams.
         */
        @JavascriptInterface
        public static void VKWebAppShowInviteBox(WebAppBridge bridge, String request) {
            try {
                ShowInviteBoxParams params = ShowInviteBoxParams.normalize(HelperUtils.fromJson2(request, ShowInviteBoxParams.class));
                ShowInviteBoxParams.validate(params);
                bridge.replyShowInviteBox(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowInviteBox(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ShowLeaderBoardBoxParams.
         */
        @JavascriptInterface
        public static void VKWebAppShowLeaderBoardBox(WebAppBridge bridge, String request) {
            try {
                ShowLeaderBoardBoxParams params = ShowLeaderBoardBoxParams.normalize(HelperUtils.fromJson2(request, ShowLeaderBoardBoxParams.class));
                ShowLeaderBoardBoxParams.validate(params);
                bridge.replyShowLeaderBoardBox(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowLeaderBoardBox(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Parses into ShowOrderBox$Parameters from the common events package.
         */
        @JavascriptInterface
        public static void VKWebAppShowOrderBox(WebAppBridge bridge, String request) {
            try {
                ShowOrderBox$Parameters params = ShowOrderBox$Parameters.normalize(HelperUtils.fromJson2(request, ShowOrderBox$Parameters.class));
                ShowOrderBox$Parameters.validate(params);
                bridge.replyShowOrderBox(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowOrderBox(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ShowRequestBoxParams.
         */
        @JavascriptInterface
        public static void VKWebAppShowRequestBox(WebAppBridge bridge, String request) {
            try {
                ShowRequestBoxParams params = ShowRequestBoxParams.normalize(HelperUtils.fromJson2(request, ShowRequestBoxParams.class));
                ShowRequestBoxParams.validate(params);
                bridge.replyShowRequestBox(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowRequestBox(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Template steps with ShowSlidesSheetParams, replying through replyShowSlidesSheet.
         */
        @JavascriptInterface
        public static void VKWebAppShowSlidesSheet(WebAppBridge bridge, String request) {
            try {
                ShowSlidesSheetParams params = ShowSlidesSheetParams.normalize(HelperUtils.fromJson2(request, ShowSlidesSheetParams.class));
                ShowSlidesSheetParams.validate(params);
                bridge.replyShowSlidesSheet(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowSlidesSheet(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Parses into ShowStoryBox$Parameters from the common events package. It is separate from
         * SubscribeStoryApp, which uses StickerStoryParams.
         */
        @JavascriptInterface
        public static void VKWebAppShowStoryBox(WebAppBridge bridge, String request) {
            try {
                ShowStoryBox$Parameters params = ShowStoryBox$Parameters.normalize(HelperUtils.fromJson2(request, ShowStoryBox$Parameters.class));
                ShowStoryBox$Parameters.validate(params);
                bridge.replyShowStoryBox(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowStoryBox(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Parses into ShowSubscriptionBox$Parameters from the common events package.
         */
        @JavascriptInterface
        public static void VKWebAppShowSubscriptionBox(WebAppBridge bridge, String request) {
            try {
                ShowSubscriptionBox$Parameters params = ShowSubscriptionBox$Parameters.normalize(HelperUtils.fromJson2(request, ShowSubscriptionBox$Parameters.class));
                ShowSubscriptionBox$Parameters.validate(params);
                bridge.replyShowSubscriptionBox(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyShowSubscriptionBox(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses CountOffsetParams, to match replyStorageGetKeys.
         */
        @JavascriptInterface
        public static void VKWebAppStorageGetKeys(WebAppBridge bridge, String request) {
            try {
                CountOffsetParams params = CountOffsetParams.normalize(HelperUtils.fromJson2(request, CountOffsetParams.class));
                CountOffsetParams.validate(params);
                bridge.replyStorageGetKeys(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyStorageGetKeys(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses StickerStoryParams, to match replySubscribeStoryApp.
         */
        @JavascriptInterface
        public static void VKWebAppSubscribeStoryApp(WebAppBridge bridge, String request) {
            try {
                StickerStoryParams params = StickerStoryParams.normalize(HelperUtils.fromJson2(request, StickerStoryParams.class));
                StickerStoryParams.validate(params);
                bridge.replySubscribeStoryApp(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replySubscribeStoryApp(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses TranslateTextsParams, to match replyTranslate.
         */
        @JavascriptInterface
        public static void VKWebAppTranslate(WebAppBridge bridge, String request) {
            try {
                TranslateTextsParams params = TranslateTextsParams.normalize(HelperUtils.fromJson2(request, TranslateTextsParams.class));
                TranslateTextsParams.validate(params);
                bridge.replyTranslate(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyTranslate(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Uses GroupRequestParams, to match replyUpdateCommunityPage.
         */
        @JavascriptInterface
        public static void VKWebAppUpdateCommunityPage(WebAppBridge bridge, String request) {
            try {
                GroupRequestParams params = GroupRequestParams.normalize(HelperUtils.fromJson2(request, GroupRequestParams.class));
                GroupRequestParams.validate(params);
                bridge.replyUpdateCommunityPage(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyUpdateCommunityPage(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

        /**
         * Last handler, with the template steps and UsersSearchParams. FriendsSearch searches
         * through ListsParams instead.
         */
        @JavascriptInterface
        public static void VKWebAppUsersSearch(WebAppBridge bridge, String request) {
            try {
                UsersSearchParams params = UsersSearchParams.normalize(HelperUtils.fromJson2(request, UsersSearchParams.class));
                UsersSearchParams.validate(params);
                bridge.replyUsersSearch(new JsParsedRequest<>(params, request));
            } catch (Exception e) {
                bridge.replyUsersSearch(new JsParsedRequest<>(new JsParsedRequest.Failure(e), request));
            }
        }

    }
}
