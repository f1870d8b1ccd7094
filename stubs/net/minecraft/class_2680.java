// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: BlockState (one per block).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    /**
     * Any solid block gives a full cube here; Minecraft shapes vary per block.
     */
    public class_265 method_26220(class_1922 world, class_2338 pos) { return new class_265(!block.solid); }
    public boolean method_26216(class_1922 world, class_2338 pos) { return block.solid; }
    public boolean method_26164(class_6862<class_2248> tag) { return block.tags.contains(tag); }
    public class_3610 method_26227() { return new class_3610(!block.water); }

    @Override
    public String toString() {
        return block.name;
    }
}
