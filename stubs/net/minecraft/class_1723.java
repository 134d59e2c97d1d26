// Stand-in for the game (Minecraft): PlayerScreenHandler, which holds the crafting grid.
package net.minecraft;

public class class_1723 {
    private final class_8566 craftingInput = new class_8566(4);

    public class_8566 method_29281() {
        return craftingInput;
    }
}
