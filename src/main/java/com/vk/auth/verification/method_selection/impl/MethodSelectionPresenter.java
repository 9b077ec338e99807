/*
 * Keeps a map from each of eight registration factor names to its availability, all starting at
 * GONE, and reports it to the registration funnel tracker for the primary factor choice screen.
 * The constructor reports once right away with an empty list. collectRegistrationFields works only
 * in the Loaded state: it overwrites map entries from the loaded method items and then reports
 * every entry. notifyResult tracks on each call, then either runs the caller's callback in the
 * Loaded and Empty states or logs an event chosen by the Command subtype.
 */
package com.vk.auth.verification.method_selection.impl;

import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes;
import com.vk.auth.verification.method_selection.api.VerificationMethodItem;
import com.vk.auth.verification.method_selection.api.VerificationMethodItem.DetailedMethodItem;
import com.vk.registration.funnels.RegistrationFunnel;
import com.vk.registration.funnels.RegistrationFunnelsTracker;
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen;
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem;
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem.Name;
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

public final class MethodSelectionPresenter {
    /**
     * Shared across calls, entries here are only overwritten, never removed or reset, so the map
     * always holds the eight keys and a factor absent from later data keeps its earlier
     * availability.
     */
    public final HashMap<Name, TypeAvailability> availabilities;
    public MethodSelectionState state;
    public VerificationMethodTypes selectedMethodType;

    public MethodSelectionPresenter() {
        MethodSelectionState.Empty emptyState = MethodSelectionState.Empty.INSTANCE;
        this.state = emptyState;
        Pair[] availabilityArr = new Pair[]{
                new Pair<>(Name.PASSKEY, TypeAvailability.GONE),
                new Pair<>(Name.APP, TypeAvailability.GONE),
                new Pair<>(Name.ECOSYSTEM_PUSH, TypeAvailability.GONE),
                new Pair<>(Name.SMS, TypeAvailability.GONE),
                new Pair<>(Name.CALL_RESET, TypeAvailability.GONE),
                new Pair<>(Name.EMAIL, TypeAvailability.GONE),
                new Pair<>(Name.RESERVE_CODE, TypeAvailability.GONE),
                new Pair<>(Name.PASSWORD, TypeAvailability.GONE)
        };
        this.availabilities = MapsKt.hashMapOf(availabilityArr);
        // Flag 6 has bit 4 set, so the VERIFICATION_FLOW field is appended when the funnel has
        // one; because the state is still Empty, the PrimaryFactorChoiceAction is invoked right
        // after tracking.
        notifyResult$default(this, new PrimaryFactorChoiceAction(), 6);
    }

    /**
     * Starts from a fresh empty list and turns bit 4 of i into the append flag: 6 gives true and 2
     * gives false, while other bits are ignored.
     */
    public static void notifyResult$default(MethodSelectionPresenter methodSelectionPresenter, Function0 function0, int i) {
        ArrayList arrayList = new ArrayList();
        methodSelectionPresenter.notifyResult(function0, arrayList, (i & 4) != 0);
    }

    public final void collectRegistrationFields(Function0<Unit> function0) {
        MethodSelectionState methodSelectionState = this.state;
        // Outside the Loaded state there is no item data, so nothing is tracked and the callback
        // is not run.
        if (!(methodSelectionState instanceof MethodSelectionState.Loaded)) {
            return;
        }

        ArrayList arrayList = new ArrayList();
        HashMap<Name, TypeAvailability> hashMap = this.availabilities;

        // Each detailed subtype maps to one fixed key, and a later item of the same subtype
        // replaces the earlier value; RestoreType or unmatched items leave the map as it is.
        for (VerificationMethodItem verificationMethodItem : (Iterable<VerificationMethodItem>) ((MethodSelectionState.Loaded) methodSelectionState).getData()) {
            if (verificationMethodItem instanceof DetailedMethodItem.AppGeneratorType) {
                hashMap.put(Name.APP, AvailabilityMapper.toAvailability((DetailedMethodItem) verificationMethodItem));
            } else if (verificationMethodItem instanceof DetailedMethodItem.EmailType) {
                hashMap.put(Name.EMAIL, AvailabilityMapper.toAvailability((DetailedMethodItem) verificationMethodItem));
            } else if (verificationMethodItem instanceof DetailedMethodItem.PasskeyType) {
                hashMap.put(Name.PASSKEY, AvailabilityMapper.toAvailability((DetailedMethodItem) verificationMethodItem));
            } else if (verificationMethodItem instanceof DetailedMethodItem.PasswordType) {
                hashMap.put(Name.PASSWORD, AvailabilityMapper.toAvailability((DetailedMethodItem) verificationMethodItem));
            } else if (verificationMethodItem instanceof DetailedMethodItem.PushType) {
                hashMap.put(Name.ECOSYSTEM_PUSH, AvailabilityMapper.toAvailability((DetailedMethodItem) verificationMethodItem));
            } else if (verificationMethodItem instanceof DetailedMethodItem.ReserveType) {
                hashMap.put(Name.RESERVE_CODE, AvailabilityMapper.toAvailability((DetailedMethodItem) verificationMethodItem));
            } else if (verificationMethodItem instanceof DetailedMethodItem.Sms) {
                hashMap.put(Name.SMS, AvailabilityMapper.toAvailability((DetailedMethodItem) verificationMethodItem));
            } else if (verificationMethodItem instanceof DetailedMethodItem.CallReset) {
                hashMap.put(Name.CALL_RESET, AvailabilityMapper.toAvailability((DetailedMethodItem) verificationMethodItem));
            } else if (verificationMethodItem instanceof VerificationMethodItem.RestoreType) {
                // Restore items have no availability entry
            }
        }

        // Emits one field per map entry, eight in all, in HashMap order, which need not match the
        // order in which the keys were declared.
        Iterator<Map.Entry<Name, TypeAvailability>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Name, TypeAvailability> next = iterator.next();
            arrayList.add(next.getValue().toRegistrationField(next.getKey()));
        }

        // Passes false, so VERIFICATION_FLOW is not added; because the state was Loaded above,
        // notifyResult then runs the callback.
        notifyResult(function0, arrayList, false);
    }

    public final void notifyResult(Function0<Unit> function0, ArrayList<RegistrationFieldItem> arrayList, boolean z) {
        RegistrationFunnel funnel = RegistrationFunnel.INSTANCE;
        Name name = Name.VERIFICATION_FLOW;
        // The field is appended only when the funnel has it and z is true, and it goes into the
        // caller's own list.
        RegistrationFieldItem findField = funnel.findField(name);
        if (findField != null) {
            if (z) {
                arrayList.add(findField);
            }
        }

        EventType eventType = EventType.ALERT_SMS_ALREADY_SEND;
        // Tracking happens before the state check, so it runs in every state, including the
        // Command states that skip the callback.
        RegistrationFunnelsTracker.INSTANCE.trackScreenItems(EventScreen.PRIMARY_FACTOR_CHOICE, arrayList);

        MethodSelectionState methodSelectionState = this.state;
        if (methodSelectionState instanceof MethodSelectionState.Loaded
                || methodSelectionState instanceof MethodSelectionState.Empty) {
            function0.invoke();
            return;
        }

        // Command states never run function0; each subtype reports a different event instead, and
        // states of any other type do nothing further.
        if (methodSelectionState instanceof MethodSelectionState.Command) {
            MethodSelectionState.Command command = (MethodSelectionState.Command) methodSelectionState;
            if (command instanceof MethodSelectionState.Command.SubmitCommand) {
                RegistrationFunnelsTracker.INSTANCE.trackEvent(eventType, null);
            } else if (command instanceof MethodSelectionState.Command.RetryCommand) {
                funnel.trackNoAvailableFactorsAlert();
            } else if (command instanceof MethodSelectionState.Command.CancelCommand) {
                funnel.trackScreenLoadingFailed(funnel);
            } else if (command instanceof MethodSelectionState.Command.ClickCommand) {
                errortracking.ErrorTracker.INSTANCE.track(command.getEvent());
            }
        }
    }
}
