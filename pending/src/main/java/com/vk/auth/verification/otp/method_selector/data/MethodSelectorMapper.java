package com.vk.auth.verification.otp.method_selector.data;

import com.vk.auth.verification.method_selection.api.VerificationMethodItem.DetailedMethodItem;

import zd.h_2;

public final class MethodSelectorMapper {
   /**
    * Maps each detailed method item subclass to its verification type. Null matches no branch and
    * ends in the throw below.
    */
   public static final VerificationMethodTypes map(DetailedMethodItem item) {
      VerificationMethodTypes types;
      if (item instanceof DetailedMethodItem.EmailItem) {
         types = VerificationMethodTypes.EMAIL;
      } else if (item instanceof DetailedMethodItem.SmsItem) {
         types = VerificationMethodTypes.SMS;
      } else if (item instanceof DetailedMethodItem.CallResetItem) {
         types = VerificationMethodTypes.CALLRESET;
      } else if (item instanceof DetailedMethodItem.AppGeneratorItem) {
         types = VerificationMethodTypes.CODEGEN;
      } else if (item instanceof DetailedMethodItem.ReserveItem) {
         types = VerificationMethodTypes.RESERVE_CODE;
      } else if (item instanceof DetailedMethodItem.PushItem) {
         types = VerificationMethodTypes.PUSH;
      } else if (item instanceof DetailedMethodItem.PasswordItem) {
         types = VerificationMethodTypes.PASSWORD;
      } else {
         if (!(item instanceof DetailedMethodItem.PasskeyItem)) {
            // A new item subclass must get its own branch here, or mapping it throws.
            throw new h_2();
         }

         types = VerificationMethodTypes.PASSKEY;
      }

      return types;
   }
}
