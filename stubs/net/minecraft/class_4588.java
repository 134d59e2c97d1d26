// Stand-in for the game (Minecraft): VertexConsumer, where drawn vertices go.
package net.minecraft;

public interface class_4588 {
    void vertex(float x, float y, float z);
}
