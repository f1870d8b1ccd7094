// Stand-in of Minecraft 1.21.1 (intermediary names): DamageType, read from data/<namespace>/damage_type/*.json.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_8110(String msgId) {
    public class_8110(JsonObject json) {
        this(json.get("message_id").getAsString());
    }
}
