/*
 * Converts a detailed verification method item from the method selection API into its
 * VerificationMethodTypes constant, with one instanceof branch per item subtype.
 */
package com.vk.auth.verification.otp.method_selector.data;

import com.vk.auth.verification.method_selection.api.VerificationMethodItem.DetailedMethodItem;

import kotlin.NoWhenBranchMatchedException;

public final class MethodSelectorMapper {
   /**
    * Each of the eight known subtypes maps to exactly one constant. Any other subtype throws
    * NoWhenBranchMatchedException, and so does a null item, since instanceof is false for null.
    */
   public static final VerificationMethodTypes map(DetailedMethodItem item) {
      VerificationMethodTypes types;
      if (item instanceof DetailedMethodItem.EmailType) {
         types = VerificationMethodTypes.EMAIL;
      } else if (item instanceof DetailedMethodItem.Sms) {
         types = VerificationMethodTypes.SMS;
      } else if (item instanceof DetailedMethodItem.CallReset) {
         types = VerificationMethodTypes.CALLRESET;
      } else if (item instanceof DetailedMethodItem.AppGeneratorType) {
         types = VerificationMethodTypes.CODEGEN;
      } else if (item instanceof DetailedMethodItem.ReserveType) {
         types = VerificationMethodTypes.RESERVE_CODE;
      } else if (item instanceof DetailedMethodItem.PushType) {
         types = VerificationMethodTypes.PUSH;
      } else if (item instanceof DetailedMethodItem.PasswordType) {
         types = VerificationMethodTypes.PASSWORD;
      } else {
         // A new item subtype needs its own branch above; otherwise it reaches this point and
         // throws.
         if (!(item instanceof DetailedMethodItem.PasskeyType)) {
            throw new NoWhenBranchMatchedException();
         }

         types = VerificationMethodTypes.PASSKEY;
      }

      return types;
   }
}
