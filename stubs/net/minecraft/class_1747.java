// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block) {
        this.block = block;
    }

    /** Places the item's block where the context points, if nothing solid is there. */
    public class_1269 method_7712(class_1750 context) {
        // Unlike Minecraft, no stack shrinks here.
        class_1937 world = context.method_8045();
        if (world.method_8320(context.method_8037()).method_26216(world, context.method_8037())) return class_1269.field_5814;
        world.method_8652(context.method_8037(), block.method_9564(), 11);
        return class_1269.field_21466;
    }
}
