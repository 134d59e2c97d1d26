// Stand-in for the game (Minecraft): ProjectileEntity; onCollision hands an entity hit to onEntityHit.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    protected void method_7488(class_239 hit) {
        if (hit.method_17783() == class_239.class_240.ENTITY) method_7454((class_3966) hit);
    }

    protected void method_7454(class_3966 hit) {
    }
}
