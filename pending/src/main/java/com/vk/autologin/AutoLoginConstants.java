package com.vk.autologin;

public final class AutoLoginConstants {
   /**
    * Single companion instance, created once when the class loads.
    */
   public static final AutoLoginConstants$Companion Companion = new AutoLoginConstants$Companion();
}
