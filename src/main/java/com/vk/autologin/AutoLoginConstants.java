package com.vk.autologin;

public final class AutoLoginConstants {
   /**
    * Single companion instance, created once when the class loads.
    */
   public static final AutoLoginConstants$Companion Companion = new AutoLoginConstants$Companion();
}

/**
 * The companion object's class of {@link AutoLoginConstants}; it declares no members.
 */
final class AutoLoginConstants$Companion {
}
