// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: DebugHud (the F3 screen).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_340 {
    private final class_310 client;

    public class_340(class_310 client) {
        this.client = client;
    }

    /** The debug screen's left text. */
    public List<String> method_1835() {
        List<String> lines = new ArrayList<>();
        lines.add("Minecraft 1.21.1 (stand-in)");
        if (client.field_1724 != null) {
            lines.add("Block: " + client.field_1724.method_24515());
            lines.add("Chunk: " + client.field_1724.method_31476());
        }
        return lines;
    }
}
