// Stand-in for Minecraft's ServerPlayer: a connected player's profile, position, health, food, abilities, items and menus.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public final List<Component> chat = new ArrayList<>();

    private final GameProfile gameProfile;
    private final boolean operator;
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    private final PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
    private ServerLevel level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private float health = 20.0F;
    private boolean removed;
    private int containerCounter;

    public ServerPlayer(ServerLevel level, GameProfile gameProfile, boolean operator) {
        this.level = level;
        this.gameProfile = gameProfile;
        this.operator = operator;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public UUID getUUID() {
        return gameProfile.id();
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, new PermissionSet(operator ? 4 : 0));
    }

    /**
     * Records the message in the chat list instead of sending a packet.
     */
    public void sendSystemMessage(Component message) {
        chat.add(message);
    }

    public ServerLevel level() {
        return level;
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Caps at the maximum but lets negatives through, unlike Minecraft, which clamps between 0
        // and the maximum.
        this.health = Math.min(health, getMaxHealth());
    }

    public float getMaxHealth() {
        // Fixed at 20 here; Minecraft reads the max-health attribute.
        return 20.0F;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /**
     * Empty here; Minecraft sends the abilities to the client.
     */
    public void onUpdateAbilities() {
    }

    public Inventory getInventory() {
        return inventory;
    }

    public PlayerEnderChestContainer getEnderChestInventory() {
        return enderChestInventory;
    }

    public void openMenu(SimpleMenuProvider provider) {
        // Ids rise without bound and the old menu is not closed, unlike Minecraft, which wraps ids
        // at 100 and closes it first.
        containerMenu = provider.menuConstructor().createMenu(++containerCounter, inventory, this);
        connection.send(new ClientboundOpenScreenPacket(containerMenu.containerId, containerMenu.getType(), provider.title()));
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved() {
        removed = true;
    }
}
