package bannermodel

/** An action-menu banner with nothing to show (the reply's banner has no title). */
class EmptyActionBanner
