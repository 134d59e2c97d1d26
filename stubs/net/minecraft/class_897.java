// Stand-in for the game (Minecraft): EntityRenderer: a render state filled from the entity, then drawn.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public void updateRenderState(T entity, S state, float tickDelta) {
    }

    public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
