// Stand-in for the game (Minecraft): Item; toString() is its registry id, as in the game.
package net.minecraft;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean method_7885(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1309 miner) {
        return true;
    }

    public boolean method_58405(class_1799 stack, class_2680 state) {
        return false;
    }

    public float method_58404(class_1799 stack, class_2680 state) {
        return 1.0f;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * The key is ignored here, whereas the game's item constructor needs it set.
         */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }
    }
}
