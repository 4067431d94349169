/*
 * A five-slot inventory block entity that acts as a collecting hopper, run from func_73660_a.
 * Every 20th call it does three things in order: it pushes its stacks into the item handler of the
 * neighbour it faces, pulls loose item entities lying in a box above it, and turns experience orbs
 * in that box into stacks of initItems.XP. Items, showArea and the custom name are saved to the
 * compound tag. showArea also travels in the packet that onDataPacket hands to handleUpdateTag.
 * The menu is a HopperContainer over this same inventory.
 */
package galremex.crimsonsmagnet.blocks;

import galremex.crimsonsmagnet.CrimsonsMagnet;
import galremex.crimsonsmagnet.init.initItems;
import galremex.crimsonsmagnet.init.initTiles;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.HopperBlock;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.HopperContainer;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.HopperTileEntity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.INameable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class HagnetTileEntity extends TileEntity implements ITickableTileEntity, IInventory, INameable, INamedContainerProvider {
    /**
     * Five slots, each starting empty; the set, split and remove calls below replace elements, so
     * the list keeps five entries.
     */
    private NonNullList<ItemStack> items = NonNullList.func_191197_a(5, ItemStack.field_190927_a);
    /**
     * Counts calls to func_73660_a between work cycles; it runs from 0 up to 20, then resets.
     */
    private int ticks = 0;
    public boolean showArea;
    /**
     * Null means no custom name is set, and the display name falls back to the translation key.
     */
    private ITextComponent name;

    public HagnetTileEntity() {
        super(initTiles.HAGNET_TILE.get());
    }

    @Nonnull
    @Override
    public CompoundNBT func_189517_E_() {
        // Adds showArea to whatever the superclass puts in the tag; items and name are not
        // included.
        CompoundNBT nbt = super.func_189517_E_();
        nbt.func_74757_a("showArea", showArea);
        return nbt;
    }

    @Override
    public void func_230337_a_(@Nonnull BlockState state, @Nonnull CompoundNBT compound) {
        super.func_230337_a_(state, compound);
        // Rebuilds five empty slots before reading, so no stack from earlier state stays in a slot
        // the compound does not set.
        items = NonNullList.func_191197_a(5, ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, items);
        // Only a CustomName entry of tag type 8 is read; without one, name keeps whatever value it
        // already had.
        if (compound.func_150297_b("CustomName", 8)) {
            name = ITextComponent.Serializer.func_240643_a_(compound.func_74779_i("CustomName"));
        }
        showArea = compound.func_74767_n("showArea");
    }

    @Override
    @Nonnull
    public CompoundNBT func_189515_b(@Nonnull CompoundNBT compound) {
        // Writes items, showArea and the optional name before handing the compound to the
        // superclass.
        ItemStackHelper.func_191282_a(compound, this.items);
        compound.func_74757_a("showArea", showArea);
        if (this.name != null) {
            compound.func_74778_a("CustomName", ITextComponent.Serializer.func_150696_a(this.name));
        }
        return super.func_189515_b(compound);
    }

    @Override
    public void func_73660_a() {
        // Returns before ticks advances, so no counting or work happens under these conditions.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return;

        this.ticks++;

        boolean isChanged = false;
        // Work runs once per 20 counted calls: calls 1 to 19 only increment, and call 20 resets to
        // 0 and does the cycle.
        if (this.ticks == 20) {
            this.ticks = 0;

            // The push target is the block next to this one in the facing stored in the block
            // state's HopperBlock.field_176430_a property.
            Direction direction = this.func_195044_w().func_177229_b(HopperBlock.field_176430_a);
            TileEntity te = this.field_145850_b.func_175625_s(field_174879_c.func_177972_a(direction));
            // The capability is checked for presence before being fetched, so orElse(null) is not
            // reached with an empty result.
            if (te != null && te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d()).isPresent()) {
                IItemHandler teHandler= te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d()).orElse(null);

                for (int index = 0; index < this.items.size(); index++) {
                    // Validity is tested against slot 0 of the target only. insertItem is not
                    // simulated, and its returned remainder replaces the slot; for example, 64
                    // items with room for 40 leave 24.
                    if (teHandler.isItemValid(0, this.items.get(index)))
                        this.items.set(index, ItemHandlerHelper.insertItem(teHandler, this.items.get(index), false));
                }
                // Set whenever a handler exists, even if nothing moved.
                isChanged = true;
            }

            int radius = CrimsonsMagnet.CONFIGURATION.pullRadiusHopper.get();
            double x = field_174879_c.func_177958_n();
            double y = field_174879_c.func_177956_o();
            double z = field_174879_c.func_177952_p();
            // With radius 3 at (10,64,10), the box spans x and z from 7 to 14 and y from 64.5 to
            // 66. That centres it on the block and covers from half a block above it to two blocks
            // above.
            AxisAlignedBB area = new AxisAlignedBB(x - radius, y + 0.5, z - radius, x + radius + 1, y + 2.0d, z + radius + 1);

            List<ItemEntity> itemEntities = field_145850_b.func_217357_a(ItemEntity .class, area);
            if (itemEntities.size() != 0) {
                // Each entity is handed to the hopper's own pickup routine with this inventory as
                // the receiver.
                for (ItemEntity item : itemEntities) HopperTileEntity.func_200114_a(this, item );
                isChanged = true;
            }

            List<ExperienceOrbEntity> orbs = field_145850_b.func_217357_a(ExperienceOrbEntity.class, area);
            if (orbs.size() != 0) {
                for (ExperienceOrbEntity orb : orbs) {
                    // The orb's field_70530_e becomes the count of an XP item stack.
                    ItemStack stackXP = new ItemStack(initItems.XP.get(), orb.field_70530_e);
                    // keep only what could not be inserted
                    stackXP = HopperTileEntity.func_174918_a(null, this, stackXP, null);

                    // The leftover count is written back. An orb worth 10 whose stack fits only 6
                    // stays in the world worth 4, and it is removed only when nothing is left.
                    orb.field_70530_e = stackXP.func_190916_E();
                    if (orb.field_70530_e == 0) orb.func_70106_y();
                }
                isChanged = true;
            }
            // Marks the block entity changed only if some step above ran.
            if (isChanged) this.func_70296_d();
        }
    }

    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        // Applies the received tag through the same read used for saved data.
        this.func_230337_a_(state, tag);
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        // The packet carries exactly the compound built by func_189517_E_, tagged with type number
        // 1.
        return new SUpdateTileEntityPacket(field_174879_c, 1, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
        // Applies the packet's compound against the block state currently held here.
        handleUpdateTag(this.func_195044_w(), packet.func_148857_g());
    }

    public void blockUpdates() {
        // Passes the current state as both old and new, so listeners are notified without the
        // state changing.
        if (this.field_145850_b != null) this.field_145850_b.func_184138_a(field_174879_c, this.func_195044_w(), this.func_195044_w(), 3);
    }

    @Override
    public int func_70302_i_() {
        return this.items.size();
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack item : this.items) {
            if (!item.func_190926_b()) return false;
        }
        return true;
    }

    @Nonnull
    @Override
    public ItemStack func_70301_a(int slot) {
        return this.items.get(slot);
    }

    @Nonnull
    @Override
    public ItemStack func_70298_a(int slot, int quantity) {
        return ItemStackHelper.func_188382_a(this.items, slot, quantity);
    }

    @Nonnull
    @Override
    public ItemStack func_70304_b(int slot) {
        return ItemStackHelper.func_188383_a(this.items, slot);
    }

    @Override
    public void func_70299_a(int slot, @Nonnull ItemStack itemStack) {
        this.items.set(slot, itemStack);
    }

    @Override
    public int func_70297_j_() {
        return IInventory.super.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(@Nonnull PlayerEntity player) {
        // Any player is accepted.
        return true;
    }

    @Override
    public void func_174888_l() {
        items.clear();
    }

    @Nonnull
    @Override
    public ITextComponent func_200200_C_() {
        // The custom name wins; otherwise the block's translation key is used.
        return this.name != null ? this.name : new TranslationTextComponent("block.crimsonsmagnet.hagnet");
    }

    @Nonnull
    @Override
    public ITextComponent func_145748_c_() {
        return this.func_200200_C_();
    }

    @Nullable
    @Override
    public Container createMenu(int syncId, @Nonnull PlayerInventory playerInventory, @Nonnull PlayerEntity player) {
        // The list's fixed size of five matches the five slots a HopperContainer lays out.
        return new HopperContainer(syncId, playerInventory, this);
    }

    public void setCustomName(ITextComponent textComponent) {
        this.name = textComponent;
    }

    @Nullable
    @Override
    public ITextComponent func_200201_e() {
        return this.name;
    }
}
