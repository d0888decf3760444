/*
 * Runs before the original interactMob of class_1430. When the hand holds class_1802.field_8884,
 * it plays a sound at the player, calls method_5639(5.0F) on the cow and returns
 * class_1269.field_5812. Setting the return value on this cancellable callback skips the original
 * method; any other item falls through untouched.
 */
package org.obvonor.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1430;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1430.class)
public class AbstractCowEntityMixin {
    @Inject(method = "interactMob", at = @At(value = "HEAD"), cancellable = true)
    public void interactMob(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 heldItem = player.method_5998(hand);

        if (heldItem.method_31574(class_1802.field_8884)) {
            player.method_73183().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15145, class_3419.field_15248, 1.0F, 1.0F);

            // The double cast is needed because this class is not declared as a subtype of the
            // target.
            class_1430 entity = (class_1430) (Object) this;

            entity.method_5639(5.0F);

            cir.setReturnValue(class_1269.field_5812);
        }
    }
}
