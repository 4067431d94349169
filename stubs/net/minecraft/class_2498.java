// Stand-in for Minecraft 1.17's BlockSoundGroup (intermediary class_2498).
package net.minecraft;

public class class_2498 {
    private final float volume;
    private final float pitch;
    private final class_3414 placeSound;

    /**
     * Keeps only the place sound; Minecraft's groups hold five.
     */
    public class_2498(float volume, float pitch, class_3414 placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
    }

    public class_3414 method_10598() {
        return placeSound;
    }

    public float method_10597() {
        return volume;
    }

    public float method_10599() {
        return pitch;
    }
}
