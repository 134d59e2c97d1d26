// Stand-in for the game (Minecraft): VertexConsumerProvider, a buffer for each render layer.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Lets a renderer that draws no ModelPart say what it drew. */
    void note(String drawn);
}
