// Stand-in for Minecraft's animal: fire damage every 20 burning ticks, then the mob tick.
package net.minecraft;

public class class_1429 extends class_1309 {
    public class_1429(class_3218 world) { super(world); }
    protected void applyDamage(class_3218 world, class_1282 source, float amount) {}
    protected void mobTick(class_3218 world) {}

    public void tick() {
        if (method_5809()) {
            if (fireTicks % 20 == 0) {
                applyDamage(world, null, 1F);
            }
            fireTicks--;
        }
        mobTick(world);
    }
}
