/*
 * Adds an optional fuse to each class_1429, arms it for class_10730 instances that take damage
 * while method_5809 holds, and advances it on every mobTick.
 */
package org.obvonor.mixin;

import net.minecraft.class_10730;
import net.minecraft.class_1282;
import net.minecraft.class_1429;
import net.minecraft.class_3218;

import org.obvonor.ExplosiveEntities;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1429.class)
public class AnimalEntityMixin {
    @Unique
    private ExplosiveEntities fuse = null;

    @Inject(method = "applyDamage", at = @At(value = "HEAD"))
    protected void applyDamage(class_3218 world, class_1282 source, float amount, CallbackInfo ci) {
        if ((Object) this instanceof class_10730 cow) {
            if (fuse == null && cow.method_5809()) {
                // The callback clears the field after the explosion so later damage can arm a new
                // fuse; until then the null check ignores further damage.
                fuse = new ExplosiveEntities(cow, () -> {
                    fuse = null;
                }).setFuseTime(35).setPower(3F);
            }
        }
    }

    @Inject(method = "mobTick", at = @At(value = "HEAD"))
    public void mobTick(class_3218 world, CallbackInfo ci) {
        if (fuse != null) {
            // Once armed, the fuse keeps ticking after the fire goes out, so re-ignition restarts
            // the countdown without new damage.
            fuse.tick();
        }
    }
}
