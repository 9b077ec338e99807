package androidx.privacysandbox.ads.adservices.java.internal

/**
 * The project's observer object that BaseBottomSheetFragment holds (no such class in
 * ads-adservices-java); nothing reads or calls it.
 */
class BottomSheetObserver
