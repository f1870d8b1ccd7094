/*
 * Holds one chunk's stress state: a stress value clamped to 0..MAX_STRESS, unbounded stability and
 * disturbance values, a last-update tick, a water flag and a set of packed long positions.
 * decayDisturbance lowers disturbance by the ticks elapsed since lastUpdate. serializeNBT and
 * deserializeNBT round-trip the whole state through a class_2487 tag under the KEY_ constants.
 */
package com.cynolia.strata;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.class_2487;
import net.minecraft.class_2501;

public class ChunkStressData {

    /**
     * Upper bound applied by setStress, and by addStress because it goes through setStress.
     */
    public static final float MAX_STRESS = 100.0f;

    private float stress;
    private float stability;
    private float disturbance;
    private long lastUpdate;
    private boolean hasTouchedWater;

    private final LongSet playerPlacedBlocks = new LongOpenHashSet();

    private static final String KEY_STRESS = "stress";
    private static final String KEY_STABILITY = "stability";
    private static final String KEY_DISTURBANCE = "disturbance";
    private static final String KEY_LAST_UPDATE = "lastUpdate";
    private static final String KEY_HAS_TOUCHED_WATER = "hasTouchedWater";
    private static final String KEY_PLAYER_PLACED = "playerPlacedBlocks";

    public ChunkStressData() {}

    public float getStress() { return stress; }
    /**
     * Clamps to [0, MAX_STRESS]: setStress(130) stores 100 and setStress(-5) stores 0.
     */
    public void setStress(float stress) { this.stress = Math.max(0.0f, Math.min(MAX_STRESS, stress)); }
    public void addStress(float delta) { setStress(this.stress + delta); }

    public float getStability() { return stability; }
    public void setStability(float stability) { this.stability = stability; }

    public float getDisturbance() { return disturbance; }
    public void setDisturbance(float disturbance) { this.disturbance = disturbance; }
    /**
     * Unlike stress, disturbance is not bounded here; only decayDisturbance floors it at zero.
     */
    public void addDisturbance(float delta) { this.disturbance += delta; }

    public long getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(long lastUpdate) { this.lastUpdate = lastUpdate; }

    public boolean hasTouchedWater() { return hasTouchedWater; }
    public void setHasTouchedWater(boolean hasTouchedWater) { this.hasTouchedWater = hasTouchedWater; }

    /**
     * Returns the field itself, so a caller's additions and removals change what serializeNBT
     * writes.
     */
    public LongSet getPlayerPlacedBlocks() { return playerPlacedBlocks; }

    /**
     * Subtracts decayRate for each tick since lastUpdate, floored at zero: with disturbance 10,
     * decayRate 0.5, lastUpdate 100 and currentGameTime 112, the 12 ticks remove 6 and leave 4.
     * lastUpdate is not advanced here, so the caller sets it, or the same interval is subtracted
     * again on the next call.
     */
    public void decayDisturbance(long currentGameTime, float decayRate) {
        // No decay when time has not moved forward.
        if (currentGameTime <= this.lastUpdate) return;

        long elapsedTicks = currentGameTime - this.lastUpdate;
        this.disturbance = Math.max(0.0f, this.disturbance - (decayRate * elapsedTicks));
    }

    public class_2487 serializeNBT() {
        class_2487 tag = new class_2487();
        tag.method_10548(KEY_STRESS, this.stress);
        tag.method_10548(KEY_STABILITY, this.stability);
        tag.method_10548(KEY_DISTURBANCE, this.disturbance);
        tag.method_10544(KEY_LAST_UPDATE, this.lastUpdate);
        tag.method_10556(KEY_HAS_TOUCHED_WATER, this.hasTouchedWater);

        // The set is written only when it is non-empty; deserializeNBT treats an absent key as an
        // empty set.
        if (!this.playerPlacedBlocks.isEmpty()) {
            tag.method_10566(KEY_PLAYER_PLACED, new class_2501(this.playerPlacedBlocks.toLongArray()));
        }

        return tag;
    }

    public void deserializeNBT(class_2487 nbt) {
        // Assigned directly rather than through setStress, so a stored value is not clamped again.
        this.stress = nbt.method_10583(KEY_STRESS);
        this.stability = nbt.method_10583(KEY_STABILITY);
        this.disturbance = nbt.method_10583(KEY_DISTURBANCE);
        this.lastUpdate = nbt.method_10537(KEY_LAST_UPDATE);
        this.hasTouchedWater = nbt.method_10577(KEY_HAS_TOUCHED_WATER);

        // Cleared first so that reusing an instance keeps no positions from its earlier state.
        this.playerPlacedBlocks.clear();
        if (nbt.method_10545(KEY_PLAYER_PLACED)) {
            long[] values = nbt.method_10565(KEY_PLAYER_PLACED);
            for (long value : values) {
                this.playerPlacedBlocks.add(value);
            }
        }
    }

    @Override
    public String toString() {
        return "ChunkStressData[stress=" + stress + ", stability=" + stability +
                ", disturbance=" + disturbance + ", lastUpdate=" + lastUpdate +
                ", playerPlacedBlocks=" + playerPlacedBlocks.size() + "]";
    }
}
