// Stand-in for Minecraft 1.17's MutableText (intermediary class_5250): its own content, then what was appended.
package net.minecraft;

public abstract class class_5250 implements class_2561 {
    private final StringBuilder appended = new StringBuilder();
    private class_124 formatting;

    protected abstract String content();

    protected abstract class_5250 copyContent();

    public class_5250 method_27693(String text) {
        appended.append(text);
        return this;
    }

    /**
     * Keeps only the last formatting, where Minecraft merges each one into the style.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return content() + appended;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = copyContent();
        copy.appended.append(appended);
        copy.formatting = formatting;
        return copy;
    }

    @Override
    public String toString() {
        return getString();
    }
}
