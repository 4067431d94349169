/*
 * Defines a single-stack item that carries its own item inventory through a Forge capability and,
 * while its NBT flag "active" is true, draws nearby dropped items and experience orbs around the
 * player holding it. The capability made in initCapabilities is read back by getInventory. The
 * inventory-tick handler, the tooltip and the block-use handler all reach the bag's contents that
 * way, while the menu opened by openScreen is handed the stack itself. Two NBT values drive
 * behaviour: "active", flipped by changeMagnetToggle, and "CustomModelData", cycled 0, 1, 2 by
 * changeMagnetMode, where 0 pulls only items, 1 only experience and 2 both. Using the bag on a
 * block with an item handler either fills an empty bag from the block or unloads a non-empty bag
 * into it.
 */
package galremex.crimsonsmagnet.items;

import galremex.crimsonsmagnet.CrimsonsMagnet;
import galremex.crimsonsmagnet.bagnet.BagnetCapability;
import galremex.crimsonsmagnet.bagnet.BagnetItemStackHandler;
import galremex.crimsonsmagnet.bagnet.BagnetMenu;
import galremex.crimsonsmagnet.init.initEnchantments;
import galremex.crimsonsmagnet.init.initItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BagnetItem extends Item {
    public BagnetItem() {
        super(new Properties().m_41491_(CreativeModeTab.f_40756_).m_41487_(1));
    }

    /**
     * Forge calls this to attach capabilities to each stack of this item. The BagnetCapability
     * returned here, built from the stack and the given nbt, is what getInventory later finds
     * under ITEM_HANDLER_CAPABILITY.
     */
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new BagnetCapability(stack, nbt);
    }
    
    // xx Common functions
    private static BagnetItemStackHandler getInventory(ItemStack bag) {
        // Returns the stack's item handler cast to BagnetItemStackHandler, so the capability from
        // initCapabilities must supply that type. Returns null when the stack exposes no item
        // handler; the tooltip and m_6225_ check for that before use.
        if (bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).isPresent())
            return  (BagnetItemStackHandler) bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().get();
            
        return null;
    }

    /**
     * Reads the stack held in handIn. When worldIn.f_46443_ is set it returns at once through
     * m_19098_ and changes nothing, so the toggle, its message and the screen happen only when
     * that flag is clear.
     */
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn,
                                                             @NotNull InteractionHand handIn) {
        ItemStack itemStack = playerIn.m_21120_(handIn);
        
        if (worldIn.f_46443_)  
            return InteractionResultHolder.m_19098_(itemStack);
        
        // Without m_6144_ the use flips the "active" flag; with it the bag's menu opens instead,
        // so the same click has two meanings.
        if (!playerIn.m_6144_()) {
            changeMagnetToggle(playerIn, itemStack);
            return InteractionResultHolder.m_19090_(itemStack);
        }
        
        openScreen(playerIn, itemStack);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    /**
     * Advances the mode stored under "CustomModelData" by one and wraps 3 back to 0, giving the
     * cycle 0, 1, 2, 0. A stack with no stored value reads as 0 and becomes 1.
     */
    public static void changeMagnetMode(Player player, ItemStack itemStack) {
        int magnetMode = itemStack.m_41784_().m_128451_("CustomModelData") + 1;
        if (magnetMode == 3) magnetMode = 0;
        
        String modeString;
        
        // Picks the status message key for the new mode: 1 maps to magnet1, 2 to magnet2 and 0 to
        // the plain magnet key. The stack's m_41786_ is passed as the message argument.
        switch (magnetMode) {
            case 1:
                modeString = "tip.crimsonsmagnet.magnet1";
                break;
            
            case 2:
                modeString = "tip.crimsonsmagnet.magnet2";
                break;
            
            default:
                modeString = "tip.crimsonsmagnet.magnet";
                break;
        }

        player.m_5661_(new TranslatableComponent(modeString, itemStack.m_41786_()), true);

        player.f_19853_.m_5594_(null, player.m_142538_(), SoundEvents.f_12210_,
                SoundSource.PLAYERS, 1f, 0.9f);

        // The new mode is written last, after the message and sound, and it is what m_6883_ reads
        // to choose between items, experience or both.
        itemStack.m_41783_().m_128405_("CustomModelData", magnetMode);
    }

    /**
     * Flips the "active" flag and writes it back. A missing flag reads as false, so the first call
     * sets it true. It then shows the active or inactive message and plays the same sound at pitch
     * 0.9 when turning on and 0.1 when turning off.
     */
    public static void changeMagnetToggle(Player player, ItemStack itemStack) {
        boolean active = !itemStack.m_41784_().m_128471_("active");

        itemStack.m_41783_().m_128379_("active", active);

        player.m_5661_(new TranslatableComponent("tip.crimsonsmagnet." + (active ? "active" : "inactive"),
                itemStack.m_41786_()), true);

        player.f_19853_.m_5594_(null, player.m_142538_(), SoundEvents.f_12210_,
                SoundSource.PLAYERS, 1f, active ? 0.9f : 0.1f);
    }

    /**
     * Reports the "active" flag, so the result follows changeMagnetToggle directly.
     */
    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return itemStack.m_41784_().m_128471_("active");
    }

    /**
     * Called with the stack, its holder and its slot. Nothing happens when worldIn.f_46443_ is
     * set, when the holder is not a Player, or when "active" is false.
     */
    @Override
    public void m_6883_(@NotNull ItemStack itemStack, Level worldIn, @NotNull Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.f_46443_)
            return;

        // Needs a Player to target
        if (!(entityIn instanceof Player playerIn))
            return;
        
        if (itemStack.m_41784_().m_128471_("active")) {
            double x = entityIn.m_20185_();
            double y = entityIn.m_20186_();
            double z = entityIn.m_20189_();

            boolean shouldBreak = false;
            // Mode 0 pulls only items, mode 1 only experience orbs and mode 2 both, because the
            // item pass skips mode 1 and the orb pass skips mode 0.
            int magnetMode = itemStack.m_41783_().m_128451_("CustomModelData");

            // The search box is not symmetric. With a pull radius of 8 it spans x-8 to x+9 and z-8
            // to z+9, which is 17 wide, but y-8 to y+8, which is 16 tall.
            int r = CrimsonsMagnet.CONFIGURATION.pullRadius.get();
            AABB area = new AABB(x - r, y - r, z - r, x + r + 1, y + r, z + r + 1);
            // One inventory lookup is shared by the item and orb passes, so both fill the same
            // bag.
            BagnetItemStackHandler bagnetINV = getInventory(itemStack);

            // Item Stuff
            if (magnetMode != 1) {
                List<ItemEntity> items = worldIn.m_45976_(ItemEntity.class, area);

                if (items.size() != 0) {
                    for (ItemEntity itemIE : items) {
                        
                        // Particle Trail
                        ((ServerLevel) worldIn).m_8767_(ParticleTypes.f_123759_, itemIE.m_20185_(), itemIE.m_20186_(),
                                itemIE.m_20189_(),  2, 0.0, 0.0, 0.0, 0.0);
                        
                        // Any pulled entity whose m_20280_ to the player exceeds 1.5 marks the
                        // tick, so m_41754_(5) runs once at the end no matter how many entities
                        // were that far.
                        if (itemIE.m_20280_(playerIn) > 1.5)
                            shouldBreak = true;

                        // Returns Empty if bagnetINV can take all. Otherwise any un-inserted is returned.
                        ItemStack returned = ItemHandlerHelper.insertItemStacked(bagnetINV, itemIE.m_32055_(), false);
                        
                        // A fully stored drop is discarded. Otherwise the leftover count is put
                        // back on the entity, m_32061_ and m_6123_ are applied with the player,
                        // and the entity is moved onto the player's coordinates while m_6084_
                        // holds.
                        if (returned.m_41619_()) {
                            itemIE.m_142687_(Entity.RemovalReason.DISCARDED);
                        } else {
                            itemIE.m_32045_(returned);
                            itemIE.m_32061_();
                            itemIE.m_6123_(playerIn);

                            if (itemIE.m_6084_())
                                itemIE.m_6034_(x, y, z);
                        }
                    }
                }
            }

            // xp stuff
            if (magnetMode != 0) {
                // Orbs take one of two paths. With the SOLIDIFYXP enchantment they become items in
                // the bag; without it they repair mending gear and then go to the player.
                List<ExperienceOrb> orbs = worldIn.m_45976_(ExperienceOrb.class, area);
                if (orbs.size() > 0) {
                    worldIn.m_6263_(null, x, y, z, SoundEvents.f_11871_,
                            SoundSource.PLAYERS, 1f, 1f);
                    
                    // Solidify XP Enchant
                    if (EnchantmentHelper.m_44843_(initEnchantments.SOLIDIFYXP.get(), itemStack) > 0) {
                        // Each orb becomes a stack of the XP item whose count equals the orb's
                        // f_20770_, so an orb of 7 gives 7 items. The ItemEntity is only a carrier
                        // and enters the world through m_7967_ only when the bag cannot take
                        // everything.
                        for (ExperienceOrb orb : orbs) {
                            
                            // Particle Trail
                            ((ServerLevel) worldIn).m_8767_(ParticleTypes.f_123759_, orb.m_20185_(), orb.m_20186_(),
                                    orb.m_20189_(),  2, 0.0, 0.0, 0.0, 0.0);
                            
                            if (orb.m_20280_(playerIn) > 1.5)
                                shouldBreak = true;

                            ItemEntity itemIE = new ItemEntity(worldIn, x, y, z, new ItemStack(initItems.XP.get(), orb.f_20770_));
                            // Returns Empty if bagnetINV can take all. Otherwise any un-inserted is returned.
                            ItemStack returned = ItemHandlerHelper.insertItemStacked(bagnetINV, itemIE.m_32055_(), false);
                            
                            if (returned.m_41619_()) {
                                itemIE.m_142687_(Entity.RemovalReason.DISCARDED);
                            } else {
                                itemIE.m_32045_(returned);
                                worldIn.m_7967_(itemIE);
                                itemIE.m_32061_();
                                itemIE.m_6123_(playerIn);
                            }
                            
                            // The orb is discarded in both branches, so its experience either sits
                            // in the bag or lies as an XP item at the player.
                            orb.m_142687_(Entity.RemovalReason.DISCARDED);
                        }
                        // Clearing the list leaves the mending pass below with no orbs, so
                        // solidified experience is not also given to the player.
                        orbs.clear();
                    }

                    // Absorbs XP pickup into any items with MENDING enchant (Vanilla)
                    if (orbs.size() > 0) {
                        // Check what items currently have mending enchantment
                        List<ItemStack> mendingStack = new ArrayList<>();
                        // Only slots 36 to 40 of the player's inventory, five slots, are checked.
                        // A stack joins the list only if it has Enchantments.f_44962_ and m_41768_
                        // is true.
                        for(int a=36; a < 41; a++) {
                            ItemStack stacks = playerIn.m_150109_().m_8020_(a);
    
                            if (EnchantmentHelper.m_44843_(Enchantments.f_44962_, stacks) > 0) {
                                if (stacks.m_41768_())
                                    mendingStack.add(stacks);
                            }
                        }
                        
                        for (ExperienceOrb orb : orbs) {
                            
                            // Particle Trail
                            ((ServerLevel) worldIn).m_8767_(ParticleTypes.f_123759_, orb.m_20185_(), orb.m_20186_(),
                                    orb.m_20189_(),  2, 0.0, 0.0, 0.0, 0.0);
                            
                            if (orb.m_20280_(playerIn) > 1.5)
                                shouldBreak = true;

                            // If any have Mending apply xp to them instead of filling the experience bar.
                            if (mendingStack.size() > 0) {
                                // r is reused here as a random index into the mending list. The
                                // search area was already built from the radius, so the radius is
                                // no longer needed at this point.
                                r = worldIn.f_46441_.nextInt(mendingStack.size());
                                ItemStack stacks = mendingStack.get(r);

                                // The repair amount is the orb value times the stack's repair
                                // ratio, capped at its m_41773_, and the orb loses half that
                                // amount, rounded down. For example, an orb of 10 with ratio 2.0
                                // and m_41773_ 15 repairs 15 and keeps 10 - 7 = 3.
                                int i = Math.min((int)(orb.f_20770_ * stacks.getXpRepairRatio()), stacks.m_41773_());
                                orb.f_20770_ -= (i / 2);

                                stacks.m_41721_(stacks.m_41773_() - i);
                                // A stack whose m_41773_ reaches 0 leaves the list, so later orbs
                                // pick among the rest. Once the list is empty, orbs go straight to
                                // the player.
                                if (stacks.m_41773_() == 0) {
                                    mendingStack.remove(r);
                                }
                            }

                            // Whatever remains of the orb is given through m_6756_, and the orb is
                            // then discarded whether or not anything remained.
                            if (orb.f_20770_ > 0) {
                                playerIn.m_6756_(orb.f_20770_);
                            }
                            orb.m_142687_(Entity.RemovalReason.DISCARDED);
                        }
                    }
                }
            }
            
            if (shouldBreak)
                itemStack.m_41754_(5);
        }
    }

    // xx TOOLTIP
    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level,
                      @NotNull List<Component> list, @NotNull TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);

        // Adds up to five lines, one per non-empty slot in slot order, each showing the stack name
        // followed by " x" and the count. b counts every non-empty slot, not just the ones shown.
        BagnetItemStackHandler INV = getInventory(itemStack);
        if (INV == null) return;
        
        int b = 0;
        for (int a = 0; a < INV.getSlots(); a++) {
            ItemStack itemStack1 = INV.getStackInSlot(a);
            if (!itemStack1.m_41619_()) {
                if (b < 5) {
                    MutableComponent component = itemStack1.m_41786_().m_6881_();
                    component.m_130946_(" x").m_130946_(String.valueOf(itemStack1.m_41613_()));

                    list.add(component);
                }
                b++;
            }
        }

        // With eight non-empty slots, five lines are shown and the shulker box "more" line reports
        // 3.
        if (b > 5) {
            list.add(new TranslatableComponent("container.shulkerBox.more", b - 5)
                    .m_130940_(ChatFormatting.ITALIC));
        }
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        // When f_46443_ is set, or there is no player, the call is consumed and nothing changes.
        if (context.m_43725_().f_46443_)
            return InteractionResult.CONSUME;

        if (context.m_43723_() == null)
            return InteractionResult.CONSUME;

        ItemStack itemStack = context.m_43722_();
        
        BagnetItemStackHandler backpackINV = getInventory(itemStack);
        
        if (backpackINV != null) {
            // Only a block entity that exposes an item handler on the clicked face is a target.
            // Anything else falls through to the in-hand behaviour at the end.
            BlockEntity te = context.m_43725_().m_7702_(context.m_8083_());

            if (te != null) {
                if (te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, context.m_43719_()).isPresent()) {
                    IItemHandler outputINV = te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, context.m_43719_()).orElse(null);
                    BlockState state = context.m_43725_().m_8055_(context.m_8083_());
                    // The message names the block by default, and switches to the block entity's
                    // own name when it is Nameable and m_8077_ is true.
                    Object name = state.m_60734_().m_49954_();
                    if (te instanceof Nameable teName) {
                        if (teName.m_8077_())
                            name = teName.m_7770_();
                    }

                    // The direction depends only on whether the bag is empty. An empty bag loads
                    // from the block, a bag holding anything unloads into it, and the message
                    // arguments swap order to match.
                    if (backpackINV.isEmpty()) {
                        context.m_43723_().m_5661_(new TranslatableComponent("tip.crimsonsmagnet.ttb", name, itemStack.m_41786_()), true);
                        for (int a = 0; a < outputINV.getSlots(); a++) {
                            // Only what the block lets be extracted (a simulated extract, which
                            // leaves the block untouched) is offered; the count that actually went
                            // into the bag is extracted afterwards. For example, 64 offered with
                            // 40 taken means 40 are extracted.
                            ItemStack stack = outputINV.extractItem(a, outputINV.getStackInSlot(a).m_41613_(), true);

                            int si = stack.m_41613_();
                            // Each offered stack is tried against the bag's slots in order until
                            // nothing is left. si keeps the offered count so the difference can be
                            // extracted afterwards.
                            for (int b = 0; b < backpackINV.getSlots(); b++) {
                                stack = backpackINV.insertItem(b, stack, false);

                                if (stack.m_41619_())
                                    break;
                            }
                            if (si != stack.m_41613_()) {
                                outputINV.extractItem(a, si - stack.m_41613_(), false);
                            }
                        }
                        context.m_43725_().m_5594_(null, context.m_8083_(), SoundEvents.f_12642_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    } else {
                        context.m_43723_().m_5661_(new TranslatableComponent("tip.crimsonsmagnet.ttb", itemStack.m_41786_(), name), true);
                        // Each bag slot is pushed into the block's slots in order, and whatever
                        // the block refused is written back to that slot. A slot the block fully
                        // accepts ends up empty.
                        for (int a = 0; a < backpackINV.getSlots(); a++) {
                            ItemStack stack = backpackINV.getStackInSlot(a);

                            for (int b = 0; b < outputINV.getSlots(); b++) {
                                stack = outputINV.insertItem(b, stack, false);

                                if (stack.m_41619_())
                                    break;
                            }

                            backpackINV.setStackInSlot(a, stack);
                        }

                        // The unload sound uses the clicked block's own sound type, with volume (v
                        // + 1) / 2 and pitch scaled by 0.8. A volume of 1.0 therefore stays 1.0.
                        SoundType soundtype = state.getSoundType(context.m_43725_(), context.m_8083_(), context.m_43723_());
                        context.m_43725_().m_5594_(null, context.m_8083_(), soundtype.m_56777_(),
                                SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Without a suitable block entity the click acts as a use in hand, toggling the magnet or
        // opening the screen, and always reports SUCCESS.
        m_7203_(context.m_43725_(), context.m_43723_(), context.m_43724_());
        return InteractionResult.SUCCESS;
    }

    /**
     * Plays a sound at the player, then opens a menu through Forge's NetworkHooks. The cast needs
     * a ServerPlayer, so this must run on the server, and the player's position is sent along as
     * the extra data.
     */
    public static void openScreen(Player playerIn, ItemStack itemStack) {
        playerIn.f_19853_.m_5594_(null, playerIn.m_142538_(), SoundEvents.f_12642_, SoundSource.PLAYERS, 1f, 1f);
        NetworkHooks.openGui((ServerPlayer) playerIn, new MenuProvider() {
                    @Override
                    public @NotNull Component m_5446_() {
                        return itemStack.m_41786_();
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int syncID, @NotNull Inventory playerInventory, @NotNull Player player) {
                        // The menu is titled with the stack's name, and BagnetMenu receives the
                        // stack itself rather than the handler returned by getInventory.
                        return new BagnetMenu(syncID, playerInventory, itemStack);
                    }
                }, playerIn.m_142538_()
        );
    }
}
