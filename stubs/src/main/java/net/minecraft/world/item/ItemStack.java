// Stand-in for Minecraft's ItemStack: an item name, a count, a damage and a maximum damage (0: not damageable).
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 0, 0);

    private final String item;
    private int count;
    private int damage;
    private final int maxDamage;

    public ItemStack(String item, int count, int damage, int maxDamage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
        this.maxDamage = maxDamage;
    }

    public boolean isEmpty() {
        // Only the count is checked; Minecraft also treats air as empty.
        return count <= 0;
    }

    public int getCount() {
        return count;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public boolean isDamaged() {
        return damage > 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        // Not clamped here, unlike Minecraft.
        this.damage = damage;
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(item, taken, damage, maxDamage);
    }
}
