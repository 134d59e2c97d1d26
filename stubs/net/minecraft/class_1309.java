// Stand-in for the game (Minecraft): LivingEntity: health, attributes, damage and death.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = FabricDefaultAttributeRegistry.get(type);
        this.health = method_6063();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public double method_45325(class_6880<?> attribute) { return attributes.getValue(attribute); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    /**
     * Both hands are always empty here because this stub keeps no equipment, whereas the game
     * reads the equipped stacks.
     */
    public class_1799 method_6047() { return class_1799.EMPTY; }
    public class_1799 method_6079() { return class_1799.EMPTY; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }

    /** Lowers health; at 0 the ALLOW_DEATH listeners decide, and if all allow the entity dies. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        method_6033(health - amount);
        if (health <= 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
            method_6078(source);
            die();
        }
        return true;
    }

    protected void die() {
        method_31472();
    }

    public void method_6078(class_1282 source) {
    }

    /**
     * Ignores knockback resistance and lifts even an airborne entity, whereas the game scales
     * strength by resistance and lifts only on the ground.
     */
    public void method_6005(double strength, double x, double z) {
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        class_243 v = method_18798();
        method_18800(v.field_1352 / 2 - push.field_1352, Math.min(0.4, v.field_1351 / 2 + strength), v.field_1350 / 2 - push.field_1350);
    }

    protected void method_6087(class_1297 entity) {
    }

    /** True when no block stands between the two entities' eyes. */
    public boolean method_6057(class_1297 other) {
        return class_1675.firstBlock(method_37908(), eyes(this), eyes(other)) == null;
    }

    private static class_243 eyes(class_1297 entity) {
        return entity.method_19538().method_1031(0, entity.getType().getDimensions().height() * 0.85, 0);
    }
}
