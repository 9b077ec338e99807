package com.vk.superapp.browser.ui;

import androidx.media3.common.Player;

import b1.ListenerList;

import com.vk.superapp.api.dto.app.WebOrderItem;

import f1.PlayerAnalyticsListener;

import hd.Function;

import io.sentry.K0_2;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import s1.DefaultExtractors;
import s1.Extractor;

import Y0.TrackEntry;

import java.lang.reflect.Constructor;

/**
 * One class serves several callback interfaces. The kind field selects what apply does: 0 reads
 * the order item property, and any other value returns a track entry's value.
 */
public final class MultiHandler implements Function, ListenerList.Event, K0_2.a_2, com.google.common.base.Function,
        DefaultExtractors.ExtensionLoader.ConstructorSupplier {
    public final int kind;

    /**
     * Kind 0 makes apply read the order item property.
     */
    public MultiHandler() {
        kind = 0;
        // reads the shared property instance; the value itself is not used
        OrderItemProperty property = OrderItemProperty.INSTANCE;
    }

    @Override 
    public void a(SentryOptions sentryOptions) {
        // Throws ClassCastException unless the options are Android Sentry options.
        SentryAndroidOptions androidOptions = (SentryAndroidOptions) sentryOptions;
        int flag = io.sentry.android.core.P_2.b;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                return (WebOrderItem) OrderItemProperty.INSTANCE.get(obj);
            default:
                return ((TrackEntry) obj).value;
        }
    }

    @Override 
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // The MIDI extractor is loaded by name, so it is needed only at run time. Throws
        // ClassNotFoundException when that class is absent.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override 
    public void invoke(Object obj) {
        int currentKind = this.kind;
        PlayerAnalyticsListener listener = (PlayerAnalyticsListener) obj;
        // Both branches only null-check the listener, so kind makes no difference here.
        switch (currentKind) {
            case 1:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Only selects kind 2; the event time is not kept.
     */
    public MultiHandler(PlayerAnalyticsListener.EventTime eventTime) {
        this.kind = 2;
    }

    /**
     * Only selects kind 1; neither argument is kept.
     */
    public MultiHandler(PlayerAnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.kind = 1;
    }
}
