// Stand-in for the game (Minecraft): BossBar, a name and a percent.
package net.minecraft;

public class class_1259 {
    private final class_2561 name;
    private float percent = 1.0f;

    protected class_1259(class_2561 name) {
        this.name = name;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return name.getString() + " " + Math.round(percent * 100) + "%";
    }

    public enum class_1260 { field_5784 }

    public enum class_1261 { field_5795 }
}
