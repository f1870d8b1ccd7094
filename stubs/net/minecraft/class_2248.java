// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: Block.
package net.minecraft;

import java.util.Set;

/**
 * Tags are set at construction; Minecraft loads block tags from data packs.
 */
public class class_2248 {
    final String name;
    final boolean solid;
    final boolean water;
    final boolean blastProof;
    final Set<class_6862<class_2248>> tags;
    private final class_2680 defaultState = new class_2680(this);

    @SafeVarargs
    public class_2248(String name, boolean solid, boolean water, boolean blastProof, class_6862<class_2248>... tags) {
        this.name = name;
        this.solid = solid;
        this.water = water;
        this.blastProof = blastProof;
        this.tags = Set.of(tags);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
