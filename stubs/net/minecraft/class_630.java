// Stand-in for the game (Minecraft): ModelPart: draws each cuboid's six faces through the MatrixStack (translations only).
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_630 {
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;
    private final class_5603 transform;
    public float field_3654;
    public float field_3675;
    public float field_3674;

    class_630(List<float[]> cuboids, Map<String, class_630> children, class_5603 transform) {
        this.cuboids = cuboids;
        this.children = children;
        this.transform = transform;
        this.field_3654 = transform.pitch();
        this.field_3675 = transform.yaw();
        this.field_3674 = transform.roll();
    }

    /**
     * The pitch, yaw and roll fields are never applied here, and light and overlay are ignored,
     * unlike the game, which rotates each part by them and passes both on.
     */
    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        matrices.method_22903();
        matrices.method_46416(transform.pivotX() / 16, transform.pivotY() / 16, transform.pivotZ() / 16);
        float[] at = matrices.peek();
        for (float[] c : cuboids) {
            // Each face: one axis fixed at its min or max, the four corners of the other two.
            for (int face = 0; face < 6; face++) {
                for (int corner = 0; corner < 4; corner++) {
                    float[] p = new float[3];
                    int axis = face / 2;
                    for (int a = 0, bit = 0; a < 3; a++) {
                        boolean max = a == axis ? face % 2 == 1 : ((corner >> bit++) & 1) == 1;
                        p[a] = at[a] + (c[a] + (max ? c[a + 3] : 0)) / 16;
                    }
                    vertices.vertex(p[0], p[1], p[2]);
                }
            }
        }
        for (class_630 child : children.values()) child.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
    }
}
