// Stand-in for Fabric API's PacketSender: nothing of the mod answers through it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
