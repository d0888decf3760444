/*
 * Holds a fuse for one entity: each tick it counts burning ticks and, once the count reaches
 * fuseTime, blows the entity up, calls method_31472 on it and runs onExplode so the owner can drop
 * the fuse. The destruction switch is not stored here but lives on the ExplosiveCows instance, so
 * every fuse shares it. The setters return this for chaining.
 */
package org.obvonor;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class ExplosiveEntities {
    private final class_1309 entity;
    private final Runnable onExplode;

    private int fuseSpeed = 0;
    private int currentFuseTime = 0;

    /**
     * These are defaults; the cow fuse overrides them with 35 and 3.
     */
    private int fuseTime = 30;
    private float power = 3F;

    public ExplosiveEntities(class_1309 entity, Runnable onExplode) {
        this.entity = entity;
        this.onExplode = onExplode;
    }

    public int getFuseSpeed() {
        return fuseSpeed;
    }

    public ExplosiveEntities setFuseSpeed(int val) {
        fuseSpeed = val;

        return this;
    }

    public int getFuseTime() {
        return fuseTime;
    }

    public ExplosiveEntities setFuseTime(int val) {
        fuseTime = val;

        return this;
    }

    public float getPower() {
        return power;
    }

    public ExplosiveEntities setPower(float val) {
        power = val;

        return this;
    }

    public boolean getDestruction() {
        return ExplosiveCows.getInstance().isDestructionEnabled();
    }

    public ExplosiveEntities setDestruction(boolean val) {
        ExplosiveCows.getInstance().setDestruction(val);

        return this;
    }

    public void tick() {
        if (entity.method_5805()) {
            // The fuse only burns while the entity is on fire
            if (entity.method_5809()) {
                setFuseSpeed(1);
            } else {
                setFuseSpeed(0);
                // When the fire goes out, progress resets, so a new run always counts from zero.
                currentFuseTime = 0;
            }

            int speed = this.getFuseSpeed();
            // The sound plays only on the first burning tick of a run, while the counter is still
            // zero.
            if (speed > 0 && currentFuseTime == 0) {
                entity.method_5783(class_3417.field_15057, 1F, 0.5F);
            }

            currentFuseTime += speed;
            // With speed 1 and fuseTime 30, the counter reaches 30 on the 30th consecutive burning
            // tick.
            if (currentFuseTime >= getFuseTime()) {
                explodeEntity();
            }
        }
    }

    public void spawnFlame() {
        // The cast assumes the entity's world is a class_3218; any other world type throws
        // ClassCastException.
        class_3218 serverWorld = (class_3218) entity.method_73183();

        serverWorld.method_65096(class_2398.field_11240, entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 200, 0.5D, 0.5D, 0.5D, 0.1D);
    }

    public void explodeEntity() {
        ExplosiveCows.LOGGER.info("World Destruction is " + (getDestruction() ? "enabled" : "disabled"));

        // The shared flag picks which of the two explosion modes is passed as the last argument.
        entity.method_73183().method_8437(entity, entity.method_23317(), entity.method_23318(), entity.method_23321(), getPower(), getDestruction() ? class_1937.class_7867.field_40890 : class_1937.class_7867.field_40888);

        spawnFlame();

        entity.method_31472();
        onExplode.run();
    }
}
